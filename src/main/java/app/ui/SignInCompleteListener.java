/*
 * Handles the end of a Firebase sign-in task for the sign-in providers fragment; kind 0 tags
 * analytics with google and any other kind with facebook, and otherwise the two branches run the
 * same steps. A successful task with an isNewUser flag and a uid that passes the gd.m_2.Q0 check
 * moves a pending purchase check forward, greets a new user, records the login and closes the
 * sign-in dialog. A successful task missing either value, and any failed task, report to
 * Crashlytics and show an error through the drawer and, if present, a snackbar. Both then end with
 * resetSignInState.
 */
package app.ui;

import android.os.Bundle;

import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import app.subscription2.SnackbarHelper;
import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.auth.AdditionalUserInfo;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Each listener is bound to one fragment and one kind for its whole life, since both fields are
 * final.
 */
public final class SignInCompleteListener implements OnCompleteListener {
    // 0: Google sign-in, otherwise Facebook sign-in
    public final int kind;
    public final SignInProvidersFragment fragment;

    public SignInCompleteListener(SignInProvidersFragment signInProvidersFragment, int kind) {
        this.kind = kind;
        this.fragment = signInProvidersFragment;
    }

    /**
     * Reads errorCallback and loginState once at the start; loginState is cast to DrawerActions
     * wherever it is used, so it must be a DrawerActions instance.
     */
    @Override
    public final void onComplete(Task task) {
        SignInProvidersFragment signInProvidersFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                kotlin.reflect.KProperty[] delegatedProperties = SignInProvidersFragment.propertyRefs;
                i9.c_2.r(signInProvidersFragment, "this$0");
                i9.c_2.r(task, "linkTask");
                boolean successful = task.isSuccessful();
                SnackbarHelper error = signInProvidersFragment.errorCallback;
                ActionCallback loginState = signInProvidersFragment.loginState;
                if (successful) {
                    AuthResult authResult = (AuthResult) task.getResult();
                    AdditionalUserInfo additionalUserInfo;
                    Boolean bool;
                    // getResult is read twice, once for isNewUser and once for the user; a missing
                    // result, user info or user leaves the matching value null.
                    if (authResult != null && (additionalUserInfo = authResult.getAdditionalUserInfo()) != null) {
                        bool = Boolean.valueOf(additionalUserInfo.isNewUser());
                    } else {
                        bool = null;
                    }
                    AuthResult authResult2 = (AuthResult) task.getResult();
                    FirebaseUser user;
                    String uid;
                    if (authResult2 != null && (user = authResult2.getUser()) != null) {
                        uid = user.getUid();
                    } else {
                        uid = null;
                    }
                    // Both values must be present, because bool is unboxed by the if statements
                    // below, which would throw on null.
                    if (bool != null && uid != null && !gd.m_2.Q0(uid)) {
                        // The billing status changes only while it equals SIGN_IN_REQUESTED, so a
                        // login with no purchase check waiting leaves it as it is. A new user gets
                        // WAITING_NEW_USER_DETAILS and a returning one WAITING_USER_DETAILS.
                        if (((MainActivity) signInProvidersFragment.V()).getBillingClientLifecycle().getLastPurchaseValidationStatus().d() == BillingClientLifecycle.PurchaseValidationStatus.SIGN_IN_REQUESTED) {
                            if (bool) {
                                ((MainActivity) signInProvidersFragment.V()).getBillingClientLifecycle().getLastPurchaseValidationStatus().i(BillingClientLifecycle.PurchaseValidationStatus.WAITING_NEW_USER_DETAILS);
                            } else {
                                ((MainActivity) signInProvidersFragment.V()).getBillingClientLifecycle().getLastPurchaseValidationStatus().i(BillingClientLifecycle.PurchaseValidationStatus.WAITING_USER_DETAILS);
                            }
                        }
                        // A new account gets the account-created message, its user set up from the
                        // uid and a sign_up event, before the login steps below that every
                        // successful login runs.
                        if (bool) {
                            i9.c_2.p(loginState);
                            String string2 = signInProvidersFragment.p(R.string.DRAWER_SIGN_IN_EMAIL_REGISTER_ACCOUNT_CREATED);
                            i9.c_2.q(string2, "getString(...)");
                            DrawerActions drawerActions = (DrawerActions) loginState;
                            drawerActions.showMessage(string2);
                            drawerActions.initializeUser(uid);
                            Bundle bundle = new Bundle();
                            bundle.putString("method", "google");
                            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("sign_up", bundle);
                        }
                        i9.c_2.p(loginState);
                        DrawerActions drawerActions = (DrawerActions) loginState;
                        drawerActions.saveLastLoginDeviceToken();
                        // Passes true for a returning user and false for a new one.
                        drawerActions.onUserLoggedIn(!bool);
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "google");
                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("login", bundle);
                        SignInNavigator navigator = signInProvidersFragment.navigator;
                        i9.c_2.p(navigator);
                        // dismissPending is cleared on the host before the container is hidden and
                        // the dialog dismissed; 8 is View.GONE, so the container also stops taking
                        // layout space.
                        navigator.host.dismissPending = false;
                        signInProvidersFragment.getBinding().container.setVisibility(8);
                        navigator.dismissDialog();
                    } else {
                        // Crashlytics gets an empty user id and a made-up exception naming the
                        // Google flow, since no task exception exists on this path.
                        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                        instance.setUserId("");
                        instance.recordException(new Exception("isNewUser null during Google login"));
                        i9.c_2.p(loginState);
                        String string = signInProvidersFragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                        i9.c_2.q(string, "getString(...)");
                        ((DrawerActions) loginState).showMessage(string);
                        // The snackbar is optional: with no errorCallback, only the drawer message
                        // is shown.
                        if (error != null) {
                            String string2 = signInProvidersFragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                            i9.c_2.q(string2, "getString(...)");
                            error.showSnackbar(string2);
                        }
                        // Every path that does not reach dismissDialog ends with resetSignInState.
                        signInProvidersFragment.resetSignInState();
                    }
                } else {
                    // The task's exception, when present, is recorded with an empty user id; a
                    // failed task with no exception records nothing.
                    Exception exception = task.getException();
                    if (exception != null) {
                        FirebaseCrashlytics.getInstance().setUserId("");
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                    i9.c_2.p(loginState);
                    Exception exception2 = task.getException();
                    String str = null;
                    if (exception2 != null) {
                        str = exception2.getLocalizedMessage();
                    }
                    // The exception's localized message is shown when it exists; otherwise,
                    // including when the task has no exception, the generic login error string is
                    // used. For example, a task failing with the message "network error" shows
                    // that text in both the drawer and the snackbar.
                    if (str == null) {
                        str = signInProvidersFragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                        i9.c_2.q(str, "getString(...)");
                    }
                    ((DrawerActions) loginState).showMessage(str);
                    // The message is worked out a second time for the snackbar with the same
                    // fallback, so both outputs show the same text.
                    if (error != null) {
                        Exception exception3 = task.getException();
                        String str2 = null;
                        if (exception3 != null) {
                            str2 = exception3.getLocalizedMessage();
                        }
                        if (str2 == null) {
                            str2 = signInProvidersFragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                            i9.c_2.q(str2, "getString(...)");
                        }
                        error.showSnackbar(str2);
                    }
                    signInProvidersFragment.resetSignInState();
                }
                return;
            }
            // Facebook flow: the same steps as case 0, with facebook as the analytics method and a
            // Crashlytics message naming Facebook.
            default: {
                i9.c_2.r(signInProvidersFragment, "this$0");
                i9.c_2.r(task, "task");
                boolean successful = task.isSuccessful();
                SnackbarHelper error = signInProvidersFragment.errorCallback;
                ActionCallback loginState = signInProvidersFragment.loginState;
                if (successful) {
                    AuthResult authResult = (AuthResult) task.getResult();
                    AdditionalUserInfo additionalUserInfo;
                    Boolean bool;
                    if (authResult != null && (additionalUserInfo = authResult.getAdditionalUserInfo()) != null) {
                        bool = Boolean.valueOf(additionalUserInfo.isNewUser());
                    } else {
                        bool = null;
                    }
                    AuthResult authResult2 = (AuthResult) task.getResult();
                    FirebaseUser user;
                    String uid;
                    if (authResult2 != null && (user = authResult2.getUser()) != null) {
                        uid = user.getUid();
                    } else {
                        uid = null;
                    }
                    // Same gate as the Google branch: a null isNewUser or uid sends the login to
                    // the error path.
                    if (bool != null && uid != null && !gd.m_2.Q0(uid)) {
                        if (((MainActivity) signInProvidersFragment.V()).getBillingClientLifecycle().getLastPurchaseValidationStatus().d() == BillingClientLifecycle.PurchaseValidationStatus.SIGN_IN_REQUESTED) {
                            if (bool) {
                                ((MainActivity) signInProvidersFragment.V()).getBillingClientLifecycle().getLastPurchaseValidationStatus().i(BillingClientLifecycle.PurchaseValidationStatus.WAITING_NEW_USER_DETAILS);
                            } else {
                                ((MainActivity) signInProvidersFragment.V()).getBillingClientLifecycle().getLastPurchaseValidationStatus().i(BillingClientLifecycle.PurchaseValidationStatus.WAITING_USER_DETAILS);
                            }
                        }
                        if (bool) {
                            i9.c_2.p(loginState);
                            String string2 = signInProvidersFragment.p(R.string.DRAWER_SIGN_IN_EMAIL_REGISTER_ACCOUNT_CREATED);
                            i9.c_2.q(string2, "getString(...)");
                            DrawerActions drawerActions = (DrawerActions) loginState;
                            drawerActions.showMessage(string2);
                            drawerActions.initializeUser(uid);
                            Bundle bundle = new Bundle();
                            // The method parameter is the only part of the sign_up and login
                            // events that differs between the two kinds.
                            bundle.putString("method", "facebook");
                            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("sign_up", bundle);
                        }
                        i9.c_2.p(loginState);
                        DrawerActions drawerActions = (DrawerActions) loginState;
                        drawerActions.saveLastLoginDeviceToken();
                        drawerActions.onUserLoggedIn(!bool);
                        Bundle bundle = new Bundle();
                        bundle.putString("method", "facebook");
                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("login", bundle);
                        SignInNavigator navigator = signInProvidersFragment.navigator;
                        // Here too, dismissPending is cleared before dismissDialog is called.
                        navigator.host.dismissPending = false;
                        signInProvidersFragment.getBinding().container.setVisibility(8);
                        navigator.dismissDialog();
                    } else {
                        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                        instance.setUserId("");
                        // The recorded exception names the Facebook flow, which tells these
                        // reports apart from the Google ones in Crashlytics.
                        instance.recordException(new Exception("isNewUser null during Facebook login"));
                        i9.c_2.p(loginState);
                        String string = signInProvidersFragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                        i9.c_2.q(string, "getString(...)");
                        ((DrawerActions) loginState).showMessage(string);
                        if (error != null) {
                            String string2 = signInProvidersFragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                            i9.c_2.q(string2, "getString(...)");
                            error.showSnackbar(string2);
                        }
                        signInProvidersFragment.resetSignInState();
                    }
                } else {
                    // A failed Facebook task is handled just as a failed Google task is: record
                    // the exception, show the message, reset.
                    Exception exception = task.getException();
                    if (exception != null) {
                        FirebaseCrashlytics.getInstance().setUserId("");
                        FirebaseCrashlytics.getInstance().recordException(exception);
                    }
                    i9.c_2.p(loginState);
                    Exception exception2 = task.getException();
                    String str = null;
                    if (exception2 != null) {
                        str = exception2.getLocalizedMessage();
                    }
                    if (str == null) {
                        str = signInProvidersFragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                        i9.c_2.q(str, "getString(...)");
                    }
                    ((DrawerActions) loginState).showMessage(str);
                    if (error != null) {
                        Exception exception3 = task.getException();
                        String str2 = null;
                        if (exception3 != null) {
                            str2 = exception3.getLocalizedMessage();
                        }
                        if (str2 == null) {
                            str2 = signInProvidersFragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                            i9.c_2.q(str2, "getString(...)");
                        }
                        error.showSnackbar(str2);
                    }
                    signInProvidersFragment.resetSignInState();
                }
                return;
            }
        }
    }
}
