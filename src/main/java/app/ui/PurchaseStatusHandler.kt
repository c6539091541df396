/*
 * Maps each purchase validation status from BillingClientLifecycle onto
 * PurchaseDetectedDialogFragment's UI. While sign-in is requested it shows progress and disables
 * the button. Both waiting states schedule a PurchaseStatusTask 20 seconds later, LAUNCH_FLOW
 * either restores the purchase or dismisses the dialog, and FINISHED returns the UI to idle. Being
 * a function type, the handler can be passed wherever a status callback is expected; null and any
 * other status do nothing.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.billing.BillingClientLifecycle
import com.garsanor.subx.vo.Edition
import app.drawer.DrawerActions

class PurchaseStatusHandler constructor(private val owner: PurchaseDetectedDialogFragment) : (BillingClientLifecycle.PurchaseValidationStatus?) -> Unit {

    override fun invoke(status: BillingClientLifecycle.PurchaseValidationStatus?) {
        when (status) {
            BillingClientLifecycle.PurchaseValidationStatus.SIGN_IN_REQUESTED -> {
                owner.binding24.progress.visibility = View.VISIBLE
                // The dimmed, disabled button is set back to alpha 1.0 and enabled only in the
                // FINISHED branch.
                owner.binding24.button.alpha = 0.67f
                owner.binding24.button.isEnabled = false
            }

            BillingClientLifecycle.PurchaseValidationStatus.WAITING_NEW_USER_DETAILS,
            BillingClientLifecycle.PurchaseValidationStatus.WAITING_USER_DETAILS -> {
                if (status == BillingClientLifecycle.PurchaseValidationStatus.WAITING_NEW_USER_DETAILS) {
                    // The message appears only for a new account and only if the owner has a view
                    // model, which must be a DrawerActions.
                    owner.viewModel?.let {
                        (it as DrawerActions).showMessage(owner.getString(R.string.DRAWER_SIGN_IN_EMAIL_REGISTER_ACCOUNT_CREATED_PENDING_PURCHASE))
                    }
                }
                // Posting to the main looper runs the task on the UI thread; 60_000 / 3 gives a
                // delay of 20_000 ms. The posted task is not cancelled here, so it keeps a
                // reference to owner until it runs.
                Handler(Looper.getMainLooper()).postDelayed(PurchaseStatusTask(owner, 0),
                    60_000L / 3) // 20 seconds delay
            }

            BillingClientLifecycle.PurchaseValidationStatus.LAUNCH_FLOW -> {
                // The status is set to FINISHED before either outcome, so it ends up marked
                // complete whether the purchase is restored or the dialog is dismissed.
                owner.billingLifecycle.lastPurchaseValidationStatus.value =
                    BillingClientLifecycle.PurchaseValidationStatus.FINISHED
                // Only the STANDARD edition restores the purchase; any other edition value shows
                // the already-pro message and closes the dialog.
                if ((owner.requireActivity() as MainActivity).viewModel.edition.value == Edition.STANDARD)
                    owner.restorePurchase()
                else {
                    (owner.requireActivity() as MainActivity).deepLinkHandler.showMessage(owner.getString(R.string.DRAWER_SIGN_IN_EMAIL_ALREADY_PRO_ACCOUNT))
                    owner.dialog?.dismiss()
                }
            }

            BillingClientLifecycle.PurchaseValidationStatus.FINISHED -> {
                owner.binding24.progress.visibility = View.GONE
                owner.binding24.button.alpha = 1.0f
                owner.binding24.button.isEnabled = true
                // Resetting to null makes any later call with this value a no-op in this handler.
                owner.billingLifecycle.lastPurchaseValidationStatus.value = null
            }

            else -> Unit
        }
    }
}
