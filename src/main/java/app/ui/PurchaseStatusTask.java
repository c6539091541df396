/*
 * Runnable for PurchaseDetectedDialogFragment that does one of two follow-ups picked by kind. Kind
 * 0 turns a purchase stuck waiting for user details into a sign-in error message and marks the
 * validation status FINISHED. Any other kind resets the restore UI and clears the restore status.
 * Each branch runs inside a try that swallows any Exception, including the one thrown when
 * billingLifecycle was never set.
 */
package app.ui;

import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;
import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStatusTask implements Runnable {
    public final int kind;
    public final PurchaseDetectedDialogFragment fragment;

    public PurchaseStatusTask(PurchaseDetectedDialogFragment purchaseDetectedDialogFragment, int i) {
        this.kind = i;
        this.fragment = purchaseDetectedDialogFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        PurchaseDetectedDialogFragment purchaseDetectedDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // Fails fast if the captured fragment is null; this check sits before the try
                // block, so its exception is not swallowed.
                Intrinsics.checkNotNullParameter(purchaseDetectedDialogFragment, "this$0");
                try {
                    // Only a purchase still waiting for user details gets the sign-in error
                    BillingClientLifecycle billingClientLifecycle = purchaseDetectedDialogFragment.billingLifecycle;
                    if (billingClientLifecycle == null) {
                        // Throws UninitializedPropertyAccessException, which the enclosing catch
                        // swallows, so an unset billingLifecycle makes the task do nothing; the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                        throw null;
                    }
                    // The two nested tests let through either WAITING_USER_DETAILS or
                    // WAITING_NEW_USER_DETAILS; any other status, including null, returns at the
                    // inner check.
                    if (billingClientLifecycle.getLastPurchaseValidationStatus().d()
                            != BillingClientLifecycle.PurchaseValidationStatus.WAITING_USER_DETAILS) {
                        BillingClientLifecycle billingClientLifecycle1 = purchaseDetectedDialogFragment.billingLifecycle;
                        if (billingClientLifecycle1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                            throw null;
                        }
                        if (billingClientLifecycle1.getLastPurchaseValidationStatus().d()
                                != BillingClientLifecycle.PurchaseValidationStatus.WAITING_NEW_USER_DETAILS) {
                            return;
                        }
                    }
                    // A null viewModel only skips the message; the status is still set to FINISHED
                    // below.
                    ActionCallback callback = purchaseDetectedDialogFragment.viewModel;
                    if (callback != null) {
                        String string = purchaseDetectedDialogFragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ((DrawerActions) callback).showMessage(string);
                    }
                    BillingClientLifecycle billingClientLifecycle2 = purchaseDetectedDialogFragment.billingLifecycle;
                    if (billingClientLifecycle2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                        throw null;
                    }
                    // Once the status is FINISHED, a later run of this task finds neither waiting
                    // status and returns without repeating the message.
                    billingClientLifecycle2.getLastPurchaseValidationStatus()
                            .i(BillingClientLifecycle.PurchaseValidationStatus.FINISHED);
                } catch (Exception unused) {
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(purchaseDetectedDialogFragment, "this$0");
                try {
                    // Hide the progress indicator and enable the restore button again
                    purchaseDetectedDialogFragment.getBinding24().progress.setVisibility(8);
                    purchaseDetectedDialogFragment.getBinding24().button.setAlpha(1.0f);
                    purchaseDetectedDialogFragment.getBinding24().button.setEnabled(true);
                    BillingClientLifecycle billingClientLifecycle3 = purchaseDetectedDialogFragment.billingLifecycle;
                    if (billingClientLifecycle3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                        throw null;
                    }
                    // The restore status is set to null last, so if a binding call throws first,
                    // the status is left as it was.
                    billingClientLifecycle3.getLastRestorePurchaseStatus().i(null);
                } catch (Exception unused2) {
                }
                return;
        }
    }
}
