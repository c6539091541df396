/*
 * Mirrors restore progress onto the ProFragment's restore controls. STARTED shows
 * progressIndicator and disables actionButton at 0.67 alpha, and FINISHED posts ProDelayedTask
 * with code 1 to the main thread after 2,000 ms.
 */
package app.subscription2

import android.os.Handler
import android.os.Looper
import android.view.View
import com.garsanor.subx.billing.BillingClientLifecycle
import app.subscription2.SubscriptionRunnable as ProDelayedTask

class RestoreStatusObserver(private val fragment: ProFragment) :
    (BillingClientLifecycle.RestorePurchaseStatus?) -> Unit {

    override fun invoke(status: BillingClientLifecycle.RestorePurchaseStatus?) {
        with(fragment) {
            when (status) {
                // A null status, as set in onCreateView before observing, changes nothing.
                null -> Unit

                BillingClientLifecycle.RestorePurchaseStatus.FINISHED -> {
                    Handler(Looper.getMainLooper()).postDelayed(ProDelayedTask(this, 1), 1000 * 2)
                }

                BillingClientLifecycle.RestorePurchaseStatus.STARTED -> {
                    binding.progressIndicator.visibility = View.VISIBLE

                    // Block any restore purchase button clicks until server response received
                    binding.actionButton.alpha = 0.67f
                    binding.actionButton.isEnabled = false
                }

                else -> Unit
            }
        }
    }

}
