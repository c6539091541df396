/*
 * Attaches one of the owning DrawerActions' value listeners to a per-user node of a Firebase
 * Realtime Database when run. Kind 0 listens on userCloudData/<uid> with cloudDataListener. Kind 1
 * listens with connectionListener on the node FirebaseHelper.childForUser builds under
 * userCloudData for "connectionDetails". Any other kind listens on usersDeleted/<uid> with
 * deletedUsersListener.
 */
package app.drawer;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import app.reports.FirebaseHelper;

public final class DatabaseListenerTask implements Runnable {
    public final DatabaseReference reference;
    public final FirebaseUser user;
    public final DrawerActions owner;
    public final int kind;

    public DatabaseListenerTask(DatabaseReference databaseReference, FirebaseUser firebaseUser, DrawerActions drawerActions, int i) {
        this.kind = i;
        this.reference = databaseReference;
        this.user = firebaseUser;
        this.owner = drawerActions;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                i9.c_2.r(this.reference, "$database");
                i9.c_2.r(this.owner, "this$0");
                // Unlike reference and owner, user is not checked, so a null user throws
                // NullPointerException at getUid().
                this.reference.child("userCloudData").child(this.user.getUid()).addValueEventListener(this.owner.cloudDataListener);
                return;

            case 1:
                i9.c_2.r(this.reference, "$database");
                i9.c_2.r(this.owner, "this$0");
                DatabaseReference databaseReference = this.reference;
                FirebaseHelper.childForUser(this.user, databaseReference.child("userCloudData"), "connectionDetails").addValueEventListener(this.owner.connectionListener);
                return;

            default:
                i9.c_2.r(this.reference, "$database");
                i9.c_2.r(this.owner, "this$0");
                this.reference.child("usersDeleted").child(this.user.getUid()).addValueEventListener(this.owner.deletedUsersListener);
                return;
        }
    }
}
