/*
 * Serves two Firebase listeners selected by mode, both ignoring signed-out and anonymous users. In
 * mode 0 it schedules a cloud sync diff for an edition-1 user whose cloud syncing parameter is
 * true while the view model's syncEnabled flag is false. In other modes it reads a deletion
 * record. When that record carries a deletion date, it signs the user out and shows the deletion
 * message.
 */
package app.drawer;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.MainActivityCallbackUserDeletedTypeIndicator;
import com.garsanor.subx.R;
import com.garsanor.subx.vo.SystemParameter;
import com.garsanor.subx.vo.UserDeleted;
import com.garsanor.subx.vo.UserDetails;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class UserStatusListener implements ValueEventListener {
    public final MainActivity activity;
    public final DrawerActions callback;
    public final int mode; // 0 = cloud sync check, otherwise user deletion check

    public UserStatusListener(MainActivity activity, DrawerActions callback, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        switch (mode) {
            case 0: {
                i9.c_2.r(dataSnapshot, "snapshot");
                FirebaseAuth firebaseAuth = activity.auth;
                // An unset auth field ends in throw null, a NullPointerException, instead of a
                // silent return.
                if (firebaseAuth == null) {
                    i9.c_2.k0("auth");
                    throw null;
                }
                FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                if (currentUser == null || currentUser.isAnonymous()) return;

                UserDetails selectedIncome = activity.getViewModel().userDetails;
                SystemParameter cloudSyncingStatus = (SystemParameter) activity.getViewModel().cloudSyncingStatus.getValue();
                Boolean syncEnabled = (Boolean) activity.getViewModel().syncEnabled.getValue();

                // This is the same edition and syncing-status gate that CloudSyncQueuer applies
                // before queuing an operation.
                if (selectedIncome == null || selectedIncome.getEdition() == null || selectedIncome.getEdition() != 1) return;
                if (cloudSyncingStatus == null || gd.m_2.Q0(cloudSyncingStatus.getValue())) return;
                // The diff is scheduled only when syncEnabled is exactly Boolean.FALSE; a null
                // flag schedules nothing.
                if (Boolean.parseBoolean(cloudSyncingStatus.getValue()) && i9.c_2.e(syncEnabled, Boolean.FALSE)) {
                    callback.scheduleCloudSyncDiff(0L);
                }
                break;
            }
            default: {
                i9.c_2.r(dataSnapshot, "dataSnapshot");
                FirebaseAuth firebaseAuth = activity.auth;
                if (firebaseAuth == null) {
                    i9.c_2.k0("auth");
                    throw null;
                }
                FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                if (currentUser == null || currentUser.isAnonymous()) return;

                UserDeleted userDeleted = dataSnapshot.getValue(new MainActivityCallbackUserDeletedTypeIndicator());
                // A record without a deletion date is ignored; with one, the user is signed out
                // before the message is shown.
                if (userDeleted != null && userDeleted.getDeletionDate() != null) {
                    callback.signOut2();
                    String deleted = activity.getString(R.string.DRAWER_USER_DELETION_DELETED);
                    i9.c_2.q(deleted, "getString(...)");
                    callback.showMessage(deleted);
                }
            }
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // Neither mode reacts to cancellation beyond receiving the error.
        switch (mode) {
            case 0:
                i9.c_2.r(databaseError, "error");
                break;
            default:
                i9.c_2.r(databaseError, "databaseError");
                break;
        }
    }
}
