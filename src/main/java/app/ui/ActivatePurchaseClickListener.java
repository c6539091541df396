/*
 * Handles clicks in the purchase-detected dialog: actionId 0 closes it and any other value starts
 * activating the detected purchase. Both branches read and write the fragment's startTime, so a
 * click on either button within 500 ms of an accepted click is ignored. Activation does nothing
 * while a restore is STARTED, otherwise logs an analytics event and then either sends a signed-out
 * or anonymous user to sign in or calls the fragment's restorePurchase for a user whose edition is
 * 0.
 */
package app.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.garsanor.subx.vo.UserDetails;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import i9.c_2;

public final class ActivatePurchaseClickListener implements View.OnClickListener {
    /**
     * 0 means close; every other value means activate.
     */
    public final int actionId;
    public final PurchaseDetectedDialogFragment fragment;

    public ActivatePurchaseClickListener(PurchaseDetectedDialogFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String string;
        int i = 0;
        PurchaseDetectedDialogFragment purchaseDetectedDialogFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                c_2.r(purchaseDetectedDialogFragment, "this$0");
                // Shared guard: if close is accepted at 5,000 ms, an activate click at 5,200 ms is
                // dropped because 200 < 500.
                if (SystemClock.elapsedRealtime() - purchaseDetectedDialogFragment.startTime < 500) {
                    i = 1;
                } else {
                    purchaseDetectedDialogFragment.startTime = SystemClock.elapsedRealtime();
                }
                if (i == 0) {
                    Dialog dialog = purchaseDetectedDialogFragment.w0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                return;
            default:
                c_2.r(purchaseDetectedDialogFragment, "this$0");
                if (SystemClock.elapsedRealtime() - purchaseDetectedDialogFragment.startTime < 500) {
                    i = 1;
                } else {
                    purchaseDetectedDialogFragment.startTime = SystemClock.elapsedRealtime();
                }
                if (i == 0) {
                    // Both the lifecycle and auth fields must be set before a click; a null one
                    // reaches throw null, which raises NullPointerException.
                    BillingClientLifecycle billingClientLifecycle = purchaseDetectedDialogFragment.billingLifecycle;
                    if (billingClientLifecycle == null) {
                        c_2.k0("billingClientLifecycle");
                        throw null;
                    } else if (billingClientLifecycle.getLastRestorePurchaseStatus().d() == BillingClientLifecycle.RestorePurchaseStatus.STARTED) {
                        return;
                    } else {
                        // The event carries an empty parameter bundle.
                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("activate_purchase", new ParametersBuilder().getBundle());
                        FirebaseAuth firebaseAuth = purchaseDetectedDialogFragment.auth;
                        if (firebaseAuth == null) {
                            c_2.k0("auth");
                            throw null;
                        }
                        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                        // An anonymous account counts as signed out here.
                        if (currentUser == null || currentUser.isAnonymous()) {
                            BillingClientLifecycle billingClientLifecycle2 = purchaseDetectedDialogFragment.billingLifecycle;
                            if (billingClientLifecycle2 == null) {
                                c_2.k0("billingClientLifecycle");
                                throw null;
                            }
                            // The validation status is set to SIGN_IN_REQUESTED before the sign-in
                            // dialog opens, so that state is in place before the user signs in.
                            billingClientLifecycle2.getLastPurchaseValidationStatus().i(BillingClientLifecycle.PurchaseValidationStatus.SIGN_IN_REQUESTED);
                            MainActivity mainActivity = (MainActivity) purchaseDetectedDialogFragment.V();
                            SignInDialogFragment signInDialogFragment = new SignInDialogFragment(mainActivity.deepLinkHandler, 2);
                            // Without a host or FragmentManager the sign-in dialog is skipped, but
                            // the snackbar below still shows if viewModel is set.
                            FragmentActivity host = purchaseDetectedDialogFragment.host;
                            if (host != null) {
                                FragmentManager supportFragmentManager = host.getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    signInDialogFragment.k0(supportFragmentManager, "SignInDialogFragment");
                                }
                            }
                            ActionCallback actionCallback = purchaseDetectedDialogFragment.viewModel;
                            if (actionCallback != null) {
                                string = purchaseDetectedDialogFragment.p(R.string.PRO_SIGN_IN_REQUIRED);
                                c_2.q(string, "getString(...)");
                                ((DrawerActions) actionCallback).showSnackbar(string);
                            }
                        } else {
                            UserDetails userDetails = ((MainActivity) purchaseDetectedDialogFragment.V()).getViewModel().userDetails;
                            if (userDetails != null) {
                                Integer edition = userDetails.getEdition();
                                // Only an edition of exactly 0 starts restorePurchase.
                                if (edition != null && edition.intValue() == 0) {
                                    purchaseDetectedDialogFragment.restorePurchase();
                                    return;
                                }
                            }
                            // Reached for null details and also for details whose edition is null
                            // or non-zero; in every such case no restore starts.
                            FirebaseCrashlytics.getInstance().recordException(new Exception("User details null launching PRO restore flow"));
                            return;
                        }
                    }
                }
                return;
        }
    }
}
