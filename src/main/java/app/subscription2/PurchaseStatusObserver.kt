/*
 * Maps each purchase-validation status from the billing lifecycle onto the ProFragment's controls
 * and actions. The fragment's pendingAction picks the controls: a purchase shows actionRow and
 * disables mainCard, while a restore shows progressIndicator and dims and disables actionButton.
 * LAUNCH_FLOW sets the status to FINISHED and starts the pending action. FINISHED releases the
 * controls and resets the status to null, and null clears pendingAction, so one run ends with both
 * cleared.
 */
package app.subscription2

import android.os.Handler
import android.os.Looper
import android.view.View
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import com.garsanor.subx.billing.BillingClientLifecycle
import app.subscription2.SubscriptionRunnable as ProDelayedTask
import com.garsanor.subx.vo.Edition

class PurchaseStatusObserver(private val fragment: ProFragment) :
    (BillingClientLifecycle.PurchaseValidationStatus?) -> Unit {

    override fun invoke(status: BillingClientLifecycle.PurchaseValidationStatus?) {
        with(fragment) {
            when (status) {
                null -> {
                    pendingAction = null
                }

                // Show the progress of the pending action and block its button
                BillingClientLifecycle.PurchaseValidationStatus.SIGN_IN_REQUESTED -> {
                    if (pendingAction == PendingAction.PURCHASE) {
                        binding.actionRow.visibility = View.VISIBLE
                        binding.mainCard.isEnabled = false
                    } else if (pendingAction == PendingAction.RESTORE) {
                        binding.progressIndicator.visibility = View.VISIBLE
                        binding.actionButton.alpha = 0.67f
                        binding.actionButton.isEnabled = false
                    }
                }

                BillingClientLifecycle.PurchaseValidationStatus.WAITING_USER_DETAILS,
                BillingClientLifecycle.PurchaseValidationStatus.WAITING_NEW_USER_DETAILS -> {
                    // Only WAITING_NEW_USER_DETAILS shows the pending-purchase message; both
                    // waiting states post ProDelayedTask with code 0 to the main thread after
                    // 20,000 ms.
                    if (status == BillingClientLifecycle.PurchaseValidationStatus.WAITING_NEW_USER_DETAILS) {
                        messenger.showSnackbar(getString(R.string.DRAWER_SIGN_IN_EMAIL_REGISTER_ACCOUNT_CREATED_PENDING_PURCHASE))
                    }
                    Handler(Looper.getMainLooper()).postDelayed(ProDelayedTask(this, 0), 1000 * 20)
                }

                BillingClientLifecycle.PurchaseValidationStatus.LAUNCH_FLOW -> {

                    // Mark the validation as finished
                    billingClientLifecycle.lastPurchaseValidationStatus.value =
                        BillingClientLifecycle.PurchaseValidationStatus.FINISHED

                    // Only a STANDARD edition runs the pending action, and a null pendingAction
                    // starts nothing; the FINISHED status set above still reaches this observer in
                    // either branch.
                    if ((requireActivity() as MainActivity).viewModel.edition.value == Edition.STANDARD) {

                        val purchase = pendingAction

                        if (purchase != null && purchase == PendingAction.PURCHASE) {
                            startPurchase()
                        } else if (purchase != null && purchase == PendingAction.RESTORE) {
                            restorePurchases()
                        }
                    } else {
                        // Any other user edition already has a PRO account
                        (requireActivity() as MainActivity).deepLinkHandler.showMessage(
                            getString(
                                R.string.DRAWER_SIGN_IN_EMAIL_ALREADY_PRO_ACCOUNT,
                            )
                        )
                        dialog?.dismiss()
                    }
                }

                // Release the button of the pending action and reset the status
                BillingClientLifecycle.PurchaseValidationStatus.FINISHED -> {
                    if (pendingAction == PendingAction.PURCHASE) {
                        binding.actionRow.visibility = View.GONE
                        binding.mainCard.isEnabled = true
                    } else if (pendingAction == PendingAction.RESTORE) {
                        binding.progressIndicator.visibility = View.GONE
                        binding.actionButton.alpha = 1f
                        binding.actionButton.isEnabled = true
                    }
                    // Resetting to null makes this observer run again with null, which clears
                    // pendingAction before the user's next click.
                    billingClientLifecycle.lastPurchaseValidationStatus.value = null
                }

                else -> Unit
            }
        }
    }

}
