/*
 * Mirrors the user's details node from Firebase into the view model and drawer. It stores the
 * details and derives the edition. It shows the edition name in the drawer and publishes the
 * edition on the view model. Once details arrive, it also moves the billing lifecycle from waiting
 * for user details to launching the purchase flow.
 */
package app.drawer;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.MainActivityCallbackUserDetailsTypeIndicator;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.garsanor.subx.vo.Edition;
import com.garsanor.subx.vo.UserDetails;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class UserDetailsListener implements ValueEventListener {
    public final MainActivity activity;

    public UserDetailsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        i9.c_2.r(dataSnapshot, "dataSnapshot");
        UserDetails userDetails = dataSnapshot.getValue(new MainActivityCallbackUserDetailsTypeIndicator());
        // A missing node leaves the cached details and the UI unchanged.
        if (userDetails == null) return;
        activity.getViewModel().userDetails = userDetails;
        // Only an edition of exactly 1 counts as PRO; null or any other number, such as 0 or 2,
        // maps to STANDARD.
        Edition edition = userDetails.getEdition() != null && userDetails.getEdition() == 1 ? Edition.PRO : Edition.STANDARD;
        // The edition name goes into the view named for the user's email.
        activity.getBinding().activityDrawerUserEmail.setText(edition.getName(activity));
        if (edition == Edition.PRO) {
            activity.getViewModel().edition.i(Edition.PRO);
        } else {
            activity.getViewModel().edition.i(Edition.STANDARD);
            // Only the STANDARD path sets the edition user property here.
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).setUserProperty("edition", "standard");
        }
        // Either waiting state advances to LAUNCH_FLOW, so a purchase held until user details
        // loaded can proceed; other states are left as they are.
        if (activity.getBillingClientLifecycle().getLastPurchaseValidationStatus().getValue() == BillingClientLifecycle.PurchaseValidationStatus.WAITING_USER_DETAILS ||
                activity.getBillingClientLifecycle().getLastPurchaseValidationStatus().getValue() == BillingClientLifecycle.PurchaseValidationStatus.WAITING_NEW_USER_DETAILS) {
            activity.getBillingClientLifecycle().getLastPurchaseValidationStatus().setValue(BillingClientLifecycle.PurchaseValidationStatus.LAUNCH_FLOW);
        }
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        i9.c_2.r(databaseError, "databaseError");
    }
}
