/*
 * Handles a dialog button click for several fragments; the action code given at construction
 * chooses which fragment type owner is cast to and what runs, and the which argument is never
 * read. Codes 1 to 3 finish by dismissing the fragment's w0 dialog when it exists. Code 2 first
 * writes an account deletion request to the Firebase Realtime Database. Codes 0, 4 and 5 hand work
 * to the fragment's view model or pickers, and any other code rebuilds the dialog's content.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import app.ui2.CustomIncomeFragment;
import app.ui2.CustomSubFragment;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.UserDeletionRequest;
import com.google.firebase.Firebase;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseKt;
import com.google.firebase.database.DatabaseReference;

import java.util.Calendar;
import java.util.List;

public final class DialogClickListener7 implements DialogInterface.OnClickListener {
    public final androidx.fragment.app.o_2 owner;
    /**
     * 0 CloudNotificationsFragment, 1 SyncConflictDialogFragment, 2 UserDeletionDialogFragment, 3
     * UserDetailsDialogFragment, 4 CustomIncomeFragment, 5 CustomSubFragment, anything else
     * u5.i_2; a code paired with the wrong owner type throws ClassCastException.
     */
    public final int action;

    public DialogClickListener7(androidx.fragment.app.o_2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        // Stays null unless case 2 finds a visible reason check.
        String reason = null;
        final androidx.fragment.app.o_2 owner = this.owner;
        switch (action) {
            case 0: {
                final var fragment = (CloudNotificationsFragment) owner;
                var propertyDelegates = CloudNotificationsFragment.propertyRefs;
                i9.c_2.r(fragment, "this$0");
                var viewModel = fragment.getNotificationsViewModel();
                List notifications = (List) viewModel.notifications.getValue();
                List notifications2 = notifications;
                // A null or empty notification list skips the save, and the case then ends without
                // dismissing anything.
                if (!(notifications2 == null || notifications2.isEmpty())) {
                    ac.r_2.X(x4.i_2.t(viewModel), null, 0, new PresetPlanSaver(viewModel, notifications2, null), 3);
                }
                break;
            }
            case 1: {
                final var fragment = (SyncConflictDialogFragment) owner;
                var propertyDelegates = SyncConflictDialogFragment.delegatedProperties;
                i9.c_2.r(fragment, "this$0");
                ActionCallback callback = fragment.callback;
                i9.c_2.p(callback);
                ((DrawerActions) callback).scheduleCloudSyncDownload();
                // w0 may be null, so dismissal happens only when a dialog exists.
                Dialog dialog2 = fragment.w0;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                final var fragment = (UserDeletionDialogFragment) owner;
                var propertyDelegates = UserDeletionDialogFragment.bindingProperties;
                i9.c_2.r(fragment, "this$0");
                View view = fragment.getBinding().userDeletionOptionUsefulCheck;
                i9.c_2.q(view, "userDeletionOptionUsefulCheck");
                // Checks run in a fixed order and the first one that is VISIBLE (0) wins, so codes
                // "0" to "3" follow the order useful, need, concerns, other; if both the need and
                // other checks are visible, "1" is sent.
                if (view.getVisibility() == 0) {
                    reason = "0";
                } else {
                    View view2 = fragment.getBinding().userDeletionOptionNeedCheck;
                    i9.c_2.q(view2, "userDeletionOptionNeedCheck");
                    if (view2.getVisibility() == 0) {
                        reason = "1";
                    } else {
                        View view3 = fragment.getBinding().userDeletionOptionConcernsCheck;
                        i9.c_2.q(view3, "userDeletionOptionConcernsCheck");
                        if (view3.getVisibility() == 0) {
                            reason = "2";
                        } else {
                            View view4 = fragment.getBinding().userDeletionOptionOtherCheck;
                            i9.c_2.q(view4, "userDeletionOptionOtherCheck");
                            if (view4.getVisibility() == 0) {
                                reason = "3";
                            }
                        }
                    }
                }
                String str = reason;
                // With no visible check nothing is written, yet the listener below still runs and
                // the dialog still closes.
                if (!(str == null || str.length() == 0)) {
                    FirebaseUser firebaseUser = fragment.user;
                    // A null or anonymous user also skips both database writes.
                    if (!(firebaseUser == null || firebaseUser.isAnonymous())) {
                        // The request carries the current time in milliseconds, the user's email
                        // and the reason code.
                        UserDeletionRequest userDeletionRequest = new UserDeletionRequest(Long.valueOf(Calendar.getInstance().getTimeInMillis()), firebaseUser.getEmail(), str);
                        DatabaseReference reference = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
                        i9.c_2.q(reference, "getReference(...)");
                        // Two separate setValue calls: one under requests/deletions/<uid> and one
                        // setting the deletionRequested flag under
                        // userCloudData/<uid>/connectionDetails. Their results are not awaited
                        // here, so the finish message does not depend on them.
                        reference.child("requests").child("deletions").child(firebaseUser.getUid()).setValue(userDeletionRequest);
                        reference.child("userCloudData").child(firebaseUser.getUid()).child("connectionDetails").child("deletionRequested").setValue(Boolean.TRUE);
                    }
                }
                kotlin.jvm.functions.Function1 listener = fragment.listener;
                i9.c_2.p(listener);
                String p = fragment.p(R.string.DRAWER_USER_DELETION_FINISH_MSG);
                i9.c_2.q(p, "getString(...)");
                // The listener gets the localized finish message whether or not a request was
                // written.
                listener.invoke(p);
                Dialog dialog3 = fragment.w0;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            }
            case 3: {
                final var fragment = (UserDetailsDialogFragment) owner;
                var propertyDelegates = UserDetailsDialogFragment.bindingProperties;
                i9.c_2.r(fragment, "this$0");
                ((DrawerActions) fragment.viewModel).signOut2();
                Dialog dialog4 = fragment.w0;
                if (dialog4 != null) {
                    dialog4.dismiss();
                    return;
                }
                return;
            }
            case 4: {
                final var fragment = (CustomIncomeFragment) owner;
                var propertyDelegates = CustomIncomeFragment.propertyRefs;
                i9.c_2.r(fragment, "this$0");
                fragment.paymentMethodPicker.dismissDialog();
                break;
            }
            case 5: {
                final var fragment = (CustomSubFragment) owner;
                var propertyDelegates = CustomSubFragment.propertyRefs;
                i9.c_2.r(fragment, "this$0");
                fragment.chipHelper.dismissDialog();
                break;
            }
            // Fallback for every other code, negatives included: the view from n0(false) becomes
            // the dialog content only when w0 exists, while L0, if set, is passed to u0 either
            // way.
            default: {
                final var fragment = (u5.i_2) owner;
                var propertyDelegates = u5.i_2.M0;
                i9.c_2.r(fragment, "this$0");
                View view5 = fragment.n0(false);
                Dialog dialog5 = fragment.w0;
                if (dialog5 != null) {
                    dialog5.setContentView(view5);
                }
                u5.r_2 request = fragment.L0;
                if (request != null) {
                    fragment.u0(request);
                }
                break;
            }
        }
    }
}
