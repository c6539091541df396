/*
 * Handles clicks in the user details dialog, running one action picked by the actionId fixed at
 * construction against the single UserDetailsDialogFragment it holds. Actions close the dialog,
 * ask for sign-out confirmation with wording that depends on PRO edition and cloud syncing, open
 * the deletion or sync-conflict dialogs, show a deletion message, or record a promo PRO
 * registration before closing. The deletion action uses the fragment's startTime field as a 500 ms
 * click guard, so that state lives on the fragment, not on this listener.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.bills.SettingsDialogClickListener;
import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.garsanor.subx.vo.Edition;
import com.garsanor.subx.vo.SystemParameter;
import com.google.firebase.auth.FirebaseUser;
import i9.c_2;

public final class AccountDialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 closes, 1 asks about sign-out, 2 opens deletion, 3 shows the
     * deletion message, 4 and 5 open sync conflict, and 6 or any other value records the promo
     * result.
     */
    public final int actionId;
    /**
     * Every branch reads or changes this fragment's fields, so one fragment can back several
     * listeners with different ids.
     */
    public final UserDetailsDialogFragment fragment;

    public AccountDialogClickListener(UserDetailsDialogFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Set to 1 only in case 2, when the click falls inside the 500 ms guard window.
        int i = 0;
        UserDetailsDialogFragment userDetailsDialogFragment = this.fragment;
        String string;
        switch (this.actionId) {
            case 0:
                c_2.r(userDetailsDialogFragment, "this$0");
                // The dialog may be absent, so dismiss runs only on a non-null w0.
                Dialog dialog = userDetailsDialogFragment.w0;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 1:
                String question;
                c_2.r(userDetailsDialogFragment, "this$0");
                ActionCallback actionCallback = userDetailsDialogFragment.viewModel;
                c_2.p(actionCallback);
                // The cast throws ClassCastException if viewModel is some other ActionCallback.
                DrawerActions drawerActions = (DrawerActions) actionCallback;
                SystemParameter cloudSyncing = (SystemParameter) drawerActions.getViewModel().cloudSyncingStatus.getValue();
                Edition edition = (Edition) drawerActions.getViewModel().edition.d();
                // The PRO wording needs all four checks to pass; a stored value of "yes" fails
                // Boolean.parseBoolean, so the plain question is used even for a PRO edition.
                if (edition != null && edition == Edition.PRO && cloudSyncing != null && !gd.m_2.Q0(cloudSyncing.getValue())
                        && Boolean.parseBoolean(cloudSyncing.getValue())) {
                    question = userDetailsDialogFragment.p(R.string.DRAWER_USER_DETAILS_SIGN_OUT_PRO_QUESTION);
                } else {
                    question = userDetailsDialogFragment.p(R.string.DRAWER_USER_DETAILS_SIGN_OUT_QUESTION);
                }
                c_2.p(question);
                // The sign-out itself happens in the DialogClickListener7 passed as the confirm
                // listener, not here; this branch only builds and shows the prompt.
                Context context = userDetailsDialogFragment.W();
                h8.b_2 alertDialogBuilder = new h8.b_2(context);
                alertDialogBuilder.i(userDetailsDialogFragment.p(R.string.DRAWER_USER_DETAILS_SIGN_OUT));
                alertDialogBuilder.e(question);
                alertDialogBuilder.g(userDetailsDialogFragment.p(R.string.COMMON_STRING_CANCEL), new SettingsDialogClickListener(7));
                alertDialogBuilder.h(userDetailsDialogFragment.p(R.string.DRAWER_USER_DETAILS_SIGN_OUT), new DialogClickListener7(userDetailsDialogFragment, 3));
                alertDialogBuilder.d();
                return;
            case 2:
                c_2.r(userDetailsDialogFragment, "this$0");
                // A click at 10,000 ms then one at 10,300 ms: 300 < 500, so the second is skipped
                // and startTime stays 10,000; a click at 10,600 passes (600 ≥ 500) and moves
                // startTime.
                if (SystemClock.elapsedRealtime() - userDetailsDialogFragment.startTime < 500) {
                    i = 1;
                } else {
                    userDetailsDialogFragment.startTime = SystemClock.elapsedRealtime();
                }
                if (i == 0) {
                    ItemSelectHandler previewCallback = new ItemSelectHandler(userDetailsDialogFragment, 0);
                    FirebaseUser user = userDetailsDialogFragment.user;
                    // The deletion fragment is built even when there is no host; with no host or
                    // FragmentManager nothing is shown and the instance is dropped.
                    UserDeletionDialogFragment filterDialogFragment = new UserDeletionDialogFragment(user, previewCallback);
                    FragmentActivity hostActivity = userDetailsDialogFragment.host;
                    if (hostActivity != null) {
                        FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            filterDialogFragment.k0(supportFragmentManager, "UserDeletionFragment");
                        }
                    }
                }
                return;
            case 3:
                c_2.r(userDetailsDialogFragment, "this$0");
                ActionCallback actionCallback2 = userDetailsDialogFragment.viewModel;
                // With no viewModel the click does nothing.
                if (actionCallback2 != null) {
                    string = userDetailsDialogFragment.p(R.string.DRAWER_USER_DETAILS_DELETION_REQUESTED_DESC);
                    c_2.q(string, "getString(...)");
                    ((DrawerActions) actionCallback2).showMessage(string);
                }
                return;
            case 4:
                c_2.r(userDetailsDialogFragment, "this$0");
                // Cases 4 and 5 run the same steps; viewModel is passed through as-is, even when
                // null.
                SyncConflictDialogFragment syncConflictDialogFragment = new SyncConflictDialogFragment(userDetailsDialogFragment.viewModel);
                FragmentActivity host = userDetailsDialogFragment.host;
                if (host != null) {
                    FragmentManager supportFragmentManager2 = host.getSupportFragmentManager();
                    if (supportFragmentManager2 != null) {
                        syncConflictDialogFragment.k0(supportFragmentManager2, "CloudSyncingConflictFragment");
                    }
                }
                return;
            case 5:
                c_2.r(userDetailsDialogFragment, "this$0");
                SyncConflictDialogFragment syncConflictDialogFragment2 = new SyncConflictDialogFragment(userDetailsDialogFragment.viewModel);
                FragmentActivity host2 = userDetailsDialogFragment.host;
                if (host2 != null) {
                    FragmentManager supportFragmentManager3 = host2.getSupportFragmentManager();
                    if (supportFragmentManager3 != null) {
                        syncConflictDialogFragment2.k0(supportFragmentManager3, "CloudSyncingConflictFragment");
                    }
                }
                return;
            case 6:
                c_2.r(userDetailsDialogFragment, "this$0");
                // The result is set first, then clearSearch runs, then the dialog closes; V() must
                // be a MainActivity and viewModel a DrawerActions or the casts throw.
                MainActivity mainActivity = (MainActivity) userDetailsDialogFragment.V();
                mainActivity.getBillingClientLifecycle().getLastProRegistrationResult().setValue(BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO);
                ((DrawerActions) userDetailsDialogFragment.viewModel).clearSearch();
                Dialog dialog2 = userDetailsDialogFragment.w0;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            default:
                // Same steps as case 6, so any actionId above 6 also records the promo result.
                c_2.r(userDetailsDialogFragment, "this$0");
                MainActivity mainActivity2 = (MainActivity) userDetailsDialogFragment.V();
                mainActivity2.getBillingClientLifecycle().getLastProRegistrationResult().setValue(BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_PROMO);
                ((DrawerActions) userDetailsDialogFragment.viewModel).clearSearch();
                Dialog dialog3 = userDetailsDialogFragment.w0;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
