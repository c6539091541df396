package app.subscription2

import android.view.View
import com.garsanor.subx.billing.BillingClientLifecycle

/**
 * Delayed steps of the PRO screen. Kind 0 ends a validation that still waits for the user's
 * details 20 s later (FINISHED releases the pending button); kind 1 releases the restore button
 * 2 s after a restore finished.
 */
class ProDelayedTask(private val fragment: ProFragment, private val kind: Int) : Runnable {

    override fun run() {
        with(fragment) {
            if (kind == 0) {
                val status = billingClientLifecycle.lastPurchaseValidationStatus.value
                if (status == BillingClientLifecycle.PurchaseValidationStatus.WAITING_USER_DETAILS ||
                    status == BillingClientLifecycle.PurchaseValidationStatus.WAITING_NEW_USER_DETAILS
                ) {
                    billingClientLifecycle.lastPurchaseValidationStatus.value =
                        BillingClientLifecycle.PurchaseValidationStatus.FINISHED
                }
            } else if (view != null) {
                binding.progressIndicator.visibility = View.GONE
                binding.actionButton.alpha = 1f
                binding.actionButton.isEnabled = true
            }
        }
    }
}
