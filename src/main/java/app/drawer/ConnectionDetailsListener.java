/*
 * Reacts to changes of the signed-in user's cloud connection details in Firebase Realtime
 * Database. For a non-anonymous user with a recorded last-login device token, it caches the
 * details on the view model and then takes one of three paths. It signs out a user whose edition
 * is not 1 when the last login came from another device token. It finishes a first-time upload
 * when the cloud asks for an initial insert. Otherwise, once per keepSynced request, it chooses
 * between downloading cloud data, launching PreferenceMigrationCoroutine, or a plain triggerSync.
 */
package app.drawer;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.MainActivityCallbackUserConnectionDetailsTypeIndicator;
import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.garsanor.subx.vo.Edition;
import com.garsanor.subx.vo.SystemParameter;
import com.garsanor.subx.vo.UserCloudData;
import com.garsanor.subx.vo.UserDetails;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.ParametersBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseKt;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.runtime.TaggedLambda;

public final class ConnectionDetailsListener implements ValueEventListener {
    public final MainActivity activity;
    public final DrawerActions callback;

    public ConnectionDetailsListener(MainActivity activity, DrawerActions callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        i9.c_2.r(dataSnapshot, "dataSnapshot");
        // Root reference, used only on the initial-insert path to clear the flag.
        DatabaseReference database = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
        i9.c_2.q(database, "getReference(...)");

        FirebaseAuth firebaseAuth = activity.auth;
        if (firebaseAuth == null) {
            i9.c_2.k0("auth");
            throw null;
        }
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        // Signed-out and anonymous users are ignored, so cloud state never drives sign-out or sync
        // for them.
        if (currentUser == null || currentUser.isAnonymous()) return;

        UserCloudData userDetails = dataSnapshot.getValue(new MainActivityCallbackUserConnectionDetailsTypeIndicator());
        UserDetails selectedIncome = activity.getViewModel().userDetails;

        if (userDetails == null) return;
        if (userDetails.getLastLoginDeviceToken() == null || gd.m_2.Q0(userDetails.getLastLoginDeviceToken())) return;

        // Cached before the device check, so the keepSynced branch below reads this same snapshot
        // back from the view model.
        activity.getViewModel().userCloudData = userDetails;
        SystemParameter fcmDeviceTokenFirestore = (SystemParameter) activity.getViewModel().fcmToken.getValue();

        if (fcmDeviceTokenFirestore != null && !gd.m_2.Q0(fcmDeviceTokenFirestore.getValue())) {
            // When the token saved at last login differs from this device's token, a user whose
            // edition is known and not 1 is signed out with a multi-device message, and edition 1
            // users fall through. A missing local token or an unknown edition skips the check.
            if (!i9.c_2.e(userDetails.getLastLoginDeviceToken(), fcmDeviceTokenFirestore.getValue())) {
                if (selectedIncome != null && selectedIncome.getEdition() != null) {
                    if (selectedIncome.getEdition() != 1) {
                        callback.signOut2();
                        String multiDeviceNotSupported = activity.getString(R.string.MAIN_ACTIVITY_MULTI_DEVICE_UNSUPPORTED_MSG);
                        i9.c_2.q(multiDeviceNotSupported, "getString(...)");
                        callback.showSnackbar(multiDeviceNotSupported);
                        return;
                    }
                }
            }
        }

        // The cloud requested an initial insert and the user is edition 1: a restore is marked
        // pending and an upload scheduled before the flag is cleared.
        if (userDetails.getInitialInsertRequired() != null && userDetails.getInitialInsertRequired() &&
                selectedIncome != null && selectedIncome.getEdition() != null && selectedIncome.getEdition() == 1) {
            activity.getViewModel().hasPendingRestore = true;
            callback.scheduleCloudSyncUpload(null, true, false);
            // Reset initialInsertRequired flag in user connection details
            database.child("userCloudData").child(currentUser.getUid()).child("connectionDetails").child("initialInsertRequired").setValue(null);
            // When present, the lock timer's dialog is dismissed if y() holds, and the reference
            // is cleared in either case; the service dialog below is handled the same way.
            if (activity.lockTimer != null) {
                if (activity.lockTimer.y()) {
                    Dialog dialog = activity.lockTimer.getDialog();
                    if (dialog != null) dialog.dismiss();
                }
                activity.lockTimer = null;
            }
            if (activity.serviceDialog != null) {
                if (activity.serviceDialog.y()) {
                    Dialog dialog = activity.serviceDialog.w0;
                    if (dialog != null) dialog.dismiss();
                }
                activity.serviceDialog = null;
            }
            // Reports a successful pro registration to the billing lifecycle and logs a
            // parameterless turned_pro event; the return skips the keepSynced branch for this
            // event.
            activity.getBillingClientLifecycle().getLastProRegistrationResult().setValue(BillingClientLifecycle.ProRegistrationResultType.PRO_REGISTRATION_OK);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("turned_pro", new ParametersBuilder().getBundle());
            return;
        }

        if (selectedIncome != null && selectedIncome.getEdition() != null) {
            // Runs once per keepSynced request: hasPendingRestore is set and keepSynced cleared
            // before any work, so a repeated change event cannot start a second sync.
            if (selectedIncome.getEdition() == 1 && callback.keepSynced && !activity.getViewModel().hasPendingRestore) {
                MainActivity mainActivity = callback.activity;
                mainActivity.getViewModel().hasPendingRestore = true;
                callback.keepSynced = false;
                Edition backupStatus = (Edition) mainActivity.getViewModel().edition.d();
                UserCloudData connectionDetails = mainActivity.getViewModel().userCloudData;
                // Only a PRO edition with cached details whose initial-insert flag is null or
                // false chooses between download and migration; any other case falls back to
                // triggerSync.
                if (backupStatus != null && backupStatus == Edition.PRO && connectionDetails != null &&
                        (connectionDetails.getInitialInsertRequired() == null || !connectionDetails.getInitialInsertRequired())) {
                    MainViewModel vm = mainActivity.getViewModel();
                    Boolean noSubscriptions = (Boolean) vm.noSubscriptionsFlow.getValue();
                    boolean isNoSubs = false;
                    // Both flows must report true for a download: no subscriptions but one income
                    // gives isNoSubs false and takes the migration path. A null flow value counts
                    // as false.
                    if (noSubscriptions != null ? noSubscriptions.booleanValue() : false) {
                        Boolean noIncomes = (Boolean) vm.noIncomesFlow.getValue();
                        isNoSubs = noIncomes != null ? noIncomes.booleanValue() : false;
                    }
                    if (isNoSubs) {
                        callback.scheduleCloudSyncDownload();
                    } else {
                        SharedPreferences userDataPreferences = mainActivity.getSharedPreferences("SubXSharedPreferences", Context.MODE_PRIVATE);
                        MainViewModel backupViewModel = mainActivity.getViewModel();
                        TaggedLambda preferenceStatusHandler = new TaggedLambda(callback, 5);
                        ac.r_2.X(x4.i_2.t(backupViewModel), null, 0, new PreferenceMigrationCoroutine(backupViewModel, userDataPreferences, preferenceStatusHandler), 3);
                    }
                } else {
                    mainActivity.getViewModel().triggerSync();
                }
                // Scheduled on every pass through this branch, whichever sync path was taken.
                activity.scheduleUpgradePlans(30L);
            }
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // Cancellation changes no state here.
        i9.c_2.r(databaseError, "databaseError");
    }
}
