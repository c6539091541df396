/*
 * Handles taps on the subscription screen, choosing one of three behaviours by the kind value
 * fixed at construction: 0 dismisses the fragment's dialog, 1 starts a purchase restore, and any
 * other value starts a purchase. Restore and purchase follow the same path. They are ignored
 * during a rapid click, while the fragment's pendingAction is set, or while a restore is STARTED.
 * Otherwise they record pendingAction, log an analytics event, and then either ask the user to
 * sign in or, for a signed-in user whose edition is 0, clear pendingAction and call the fragment's
 * restore or purchase method.
 */
package app.subscription2;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.garsanor.subx.vo.UserDetails;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.snackbar.SnackbarBuilder;
import app.ui.SignInDialogFragment;

public final class SubscriptionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 are matched explicitly, so every other value,
     * negative ones included, behaves as a purchase click.
     */
    public final int kind;
    public final ProFragment fragment;

    public SubscriptionClickListener(final ProFragment fragment, final int kind) {
        // constructor
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                final ProFragment fragment = this.fragment;
                // A rapid click leaves the dialog open; a null dialog is skipped, so the tap does
                // nothing.
                if (!fragment.isRapidClick()) {
                    Dialog dialog = fragment.getDialog();
                    if (dialog != null)
                        dialog.dismiss();
                }
                return;
            case 1:
                final ProFragment fragment2 = this.fragment;
                // All three conditions must hold before anything runs. A pendingAction that is
                // still set blocks repeat taps, and a STARTED restore blocks a second one, so a
                // double tap cannot start two flows.
                if (!fragment2.isRapidClick() && fragment2.pendingAction == null
                        && fragment2.getBillingClientLifecycle().getLastRestorePurchaseStatus().getValue()
                                != BillingClientLifecycle.RestorePurchaseStatus.STARTED) {
                    // Set before the sign-in check, so it stays set while the user signs in and
                    // further taps are ignored until something clears it.
                    fragment2.pendingAction = PendingAction.RESTORE;
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("restore_purchase",
                            new ParametersBuilder().getBundle());
                    // Despite its name, this ends up true when there is no current user or the
                    // user is anonymous, and false only for a non-anonymous signed-in user.
                    boolean isLoggedUser = true;
                    FirebaseUser mAuthUser = fragment2.getAuth().getCurrentUser();
                    if (mAuthUser != null && !mAuthUser.isAnonymous()) {
                        isLoggedUser = false;
                    }
                    if (isLoggedUser) {
                        // Passes SIGN_IN_REQUESTED to the validation status before showing the
                        // sign-in dialog.
                        fragment2.getBillingClientLifecycle().getLastPurchaseValidationStatus()
                                .i(BillingClientLifecycle.PurchaseValidationStatus.SIGN_IN_REQUESTED);
                        DialogFragment dialog = new SignInDialogFragment(
                                ((MainActivity) fragment2.V()).deepLinkHandler, fragment2.messenger);
                        // The dialog is shown only when the fragment still has a host activity and
                        // a fragment manager. The snackbar below is shown in either case.
                        FragmentActivity host = fragment2.getActivity();
                        if (host != null) {
                            FragmentManager fragmentManager = host.getSupportFragmentManager();
                            if (fragmentManager != null) {
                                dialog.show(fragmentManager, "SignInDialogFragment");
                            }
                        }
                        com.google.android.material.snackbar.Snackbar snackbar = SnackbarBuilder.make(fragment2.getBinding().rootLayout,
                                fragment2.getString(R.string.PRO_SIGN_IN_REQUIRED));
                        // Duration is in milliseconds, so the prompt stays for eight seconds, and
                        // up to four lines of its text are shown.
                        snackbar.setDuration(8000);
                        TextView snackbarText = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                        snackbarText.setMaxLines(4);
                        snackbar.show();
                    } else {
                        // The fragment's host is cast to MainActivity to read the user details; a
                        // null userDetails yields a null edition and falls to the Crashlytics
                        // branch.
                        UserDetails userDetails = ((MainActivity) fragment2.V()).getViewModel().userDetails;
                        Integer edition = userDetails != null ? userDetails.getEdition() : null;
                        if (edition != null && edition == 0) {
                            // Cleared before the restore call, so that after this point the guard
                            // above depends only on the restore status.
                            fragment2.pendingAction = null;
                            fragment2.restorePurchases();
                        } else {
                            // Any other edition, or no user details at all, records a non-fatal
                            // exception. pendingAction is left set, which keeps later taps
                            // blocked.
                            FirebaseCrashlytics.getInstance()
                                    .recordException(new Exception("User details null launching PRO restore flow"));
                        }
                    }
                }
                return;
            // This branch is the purchase counterpart of case 1 with the same guards, logging
            // "get_pro_click" and calling startPurchase instead of restorePurchases.
            default:
                final ProFragment fragment3 = this.fragment;
                if (!fragment3.isRapidClick() && fragment3.pendingAction == null
                        && fragment3.getBillingClientLifecycle().getLastRestorePurchaseStatus().getValue()
                                != BillingClientLifecycle.RestorePurchaseStatus.STARTED) {
                    fragment3.pendingAction = PendingAction.PURCHASE;
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("get_pro_click",
                            new ParametersBuilder().getBundle());
                    boolean isLoggedUser = true;
                    FirebaseUser mAuthUser = fragment3.getAuth().getCurrentUser();
                    if (mAuthUser != null && !mAuthUser.isAnonymous()) {
                        isLoggedUser = false;
                    }
                    if (isLoggedUser) {
                        fragment3.getBillingClientLifecycle().getLastPurchaseValidationStatus()
                                .i(BillingClientLifecycle.PurchaseValidationStatus.SIGN_IN_REQUESTED);
                        DialogFragment dialog = new SignInDialogFragment(
                                ((MainActivity) fragment3.V()).deepLinkHandler, fragment3.messenger);
                        FragmentActivity host = fragment3.getActivity();
                        if (host != null) {
                            FragmentManager fragmentManager = host.getSupportFragmentManager();
                            if (fragmentManager != null) {
                                dialog.show(fragmentManager, "SignInDialogFragment");
                            }
                        }
                        com.google.android.material.snackbar.Snackbar snackbar = SnackbarBuilder.make(fragment3.getBinding().rootLayout,
                                fragment3.getString(R.string.PRO_SIGN_IN_REQUIRED));
                        snackbar.setDuration(8000);
                        TextView snackbarText = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                        snackbarText.setMaxLines(4);
                        snackbar.show();
                    } else {
                        UserDetails userDetails = ((MainActivity) fragment3.V()).getViewModel().userDetails;
                        Integer edition = userDetails != null ? userDetails.getEdition() : null;
                        // As in the restore path, only edition 0 proceeds; pendingAction is
                        // cleared first so that the purchase flow is not blocked by its own
                        // marker.
                        if (edition != null && edition == 0) {
                            fragment3.pendingAction = null;
                            fragment3.startPurchase();
                        } else {
                            FirebaseCrashlytics.getInstance()
                                    .recordException(new Exception("User details null launching PRO billing flow"));
                        }
                    }
                }
                return;
        }
    }
}
