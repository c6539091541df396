/*
 * Deferred UI work for the subscription fragment, chosen by kind. A kind of 0 reports a sign-in
 * error if purchase validation is still waiting on user details, and any other value resets the
 * restore progress UI. Both branches catch and discard every exception.
 */
package app.subscription2;

import android.view.View;

import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;

public final class SubscriptionRunnable implements Runnable {
    public final int kind;
    public final ProFragment fragment;

    public SubscriptionRunnable(final ProFragment fragment, final int kind) {
        // constructor
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final ProFragment fragment1 = this.fragment;
                try {
                    // Continues only when the status is WAITING_USER_DETAILS or
                    // WAITING_NEW_USER_DETAILS; any other value, null included, returns without a
                    // message.
                    if (fragment1.getBillingClientLifecycle().getLastPurchaseValidationStatus().getValue() != BillingClientLifecycle.PurchaseValidationStatus.WAITING_USER_DETAILS) {
                        if (fragment1.getBillingClientLifecycle().getLastPurchaseValidationStatus().getValue() != BillingClientLifecycle.PurchaseValidationStatus.WAITING_NEW_USER_DETAILS)
                            return;
                    }
                    fragment1.messenger.showSnackbar(fragment1.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR));
                    // Passes FINISHED to the validation status after the error is shown, so a
                    // later run of this branch returns early.
                    fragment1.getBillingClientLifecycle().getLastPurchaseValidationStatus().i(BillingClientLifecycle.PurchaseValidationStatus.FINISHED);
                } catch (Exception e) {
                }
                return;
            default:
                final ProFragment fragment2 = this.fragment;
                try {
                    // Hides the progress indicator and returns the action button to full opacity
                    // and enabled state.
                    fragment2.getBinding().progressIndicator.setVisibility(View.GONE);
                    fragment2.getBinding().actionButton.setAlpha(1f);
                    fragment2.getBinding().actionButton.setEnabled(true);
                    // Passes null to the restore status, which lets the click listener's STARTED
                    // check pass again.
                    fragment2.getBillingClientLifecycle().getLastRestorePurchaseStatus().i(null);
                } catch (Exception e) {
                }
                return;
        }
    }
}
