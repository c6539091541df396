/*
 * Reacts to restore-purchase status for a PurchaseDetectedDialogFragment. STARTED shows the
 * progress bar and dims and disables the button. FINISHED posts a PurchaseStatusTask on the main
 * looper after 2000 ms. Null and any other status do nothing.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import com.garsanor.subx.billing.BillingClientLifecycle.RestorePurchaseStatus

class RestorePurchaseHandler(private val fragment : PurchaseDetectedDialogFragment) : (RestorePurchaseStatus?) -> Unit {
    override fun invoke(it: RestorePurchaseStatus?) {
        when(it) {
            RestorePurchaseStatus.FINISHED -> Handler(Looper.getMainLooper()).postDelayed(PurchaseStatusTask(this@RestorePurchaseHandler.fragment, 1), 2000L)
            RestorePurchaseStatus.STARTED -> {
                this@RestorePurchaseHandler.fragment.getBinding24().progress.visibility = View.VISIBLE
                this@RestorePurchaseHandler.fragment.getBinding24().button.alpha = 0.67F
                this@RestorePurchaseHandler.fragment.getBinding24().button.isEnabled = false
            }
            else -> {}
        }
    }
}
