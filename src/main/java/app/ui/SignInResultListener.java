/*
 * Completion handlers for sign-in tasks, choosing a branch by the type fixed at construction and
 * reading the payload and fragment to match. Type 0 finishes email registration for a given
 * FirebaseUser on SignInEmailRegisterFragment. Type 1 and every other value run on
 * SignInProvidersFragment: on success they exchange a Google ID token or a Facebook access token
 * for a Firebase credential and start signInWithCredential with SignInCompleteListener. Each
 * failure path records the task's exception to Crashlytics when there is one, shows a message
 * through DrawerActions and through the fragment's SnackbarHelper when present, then resets the
 * fragment's sign-in state.
 */
package app.ui;

import android.os.Bundle;

import com.garsanor.subx.MainActivity;
import com.garsanor.subx.R;
import com.garsanor.subx.billing.BillingClientLifecycle;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.fragment.app.Fragment;
import app.drawer.ActionCallback;
import app.drawer.DrawerActions;
import app.subscription2.SnackbarHelper;
import gd.m_2;
import kotlin.reflect.KProperty;

public final class SignInResultListener implements OnCompleteListener {
    /**
     * Picks the branch and fixes what payload and fragment must be. Type 0 needs a FirebaseUser
     * and a SignInEmailRegisterFragment, type 1 a GoogleIdTokenCredential and a
     * SignInProvidersFragment, and any other value a LoginResult and a SignInProvidersFragment. A
     * mismatch fails with ClassCastException when the task completes.
     */
    public final int type;
    public final Object payload;
    public final Fragment fragment;

    public SignInResultListener(int i, Fragment fragment, Object obj) {
        this.type = i;
        this.payload = obj;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        String localizedMessage;
        String localizedMessage2;
        String localizedMessage3;
        String localizedMessage5;

        int i = this.type;
        Fragment fragment = this.fragment;
        Object obj = this.payload;
        // Shared text for the provider branches' snackbar. It starts null so that a missing
        // exception message falls through to the generic error string.
        String str2 = null;
        switch (i) {
            case 0:
                FirebaseUser firebaseUser = (FirebaseUser) obj;
                SignInEmailRegisterFragment this$0 = (SignInEmailRegisterFragment) fragment;
                KProperty[] properties = SignInEmailRegisterFragment.propertyDelegates;
                String userId = firebaseUser.getUid();

                boolean isSuccessful = task.isSuccessful();
                ActionCallback actionCallback = this$0.callback;
                // Failure is either an unsuccessful task or m_2.Q0 returning true for the new
                // user's id, and both lead to the same error handling.
                if (!isSuccessful || m_2.Q0(userId)) {
                    Exception exception = task.getException();
                    // Recorded only when the task carries an exception; a failure caused only by
                    // m_2.Q0 shows the message without a report.
                    if (exception != null) {
                        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                        instance.setUserId("");
                        instance.recordException(exception);
                    }
                    // The callback has to be a DrawerActions, or this cast throws.
                    DrawerActions actionListener = (DrawerActions) actionCallback;
                    Throwable taskError = task.getException();
                    if (taskError != null) {
                        localizedMessage2 = taskError.getLocalizedMessage();
                    } else {
                        localizedMessage2 = null;
                    }
                    // Example: an exception whose localized message is "Email in use" shows that
                    // text. A task with no exception, or one with a null message, shows
                    // DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR.
                    if (localizedMessage2 == null) {
                        localizedMessage2 = this$0.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                    }
                    actionListener.showMessage(localizedMessage2);
                    SnackbarHelper presenter = this$0.presenter;
                    // The snackbar is optional; the DrawerActions message above is shown either
                    // way.
                    if (presenter != null) {
                        Throwable taskError2 = task.getException();
                        if (taskError2 != null) {
                            localizedMessage3 = taskError2.getLocalizedMessage();
                        } else {
                            localizedMessage3 = null;
                        }
                        if (localizedMessage3 == null) {
                            localizedMessage3 = this$0.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                        }
                        presenter.showSnackbar(localizedMessage3);
                    }
                    // Runs after both messages, so the fragment is reset only once the user has
                    // been told.
                    this$0.resetSignInState();
                } else {
                    // A purchase that was waiting for sign-in moves on to waiting for the new
                    // user's details; any other validation status is left as it is.
                    if (((MainActivity) this$0.requireActivity()).getBillingClientLifecycle().getLastPurchaseValidationStatus().getValue() == BillingClientLifecycle.PurchaseValidationStatus.SIGN_IN_REQUESTED) {
                        ((MainActivity) this$0.requireActivity()).getBillingClientLifecycle().getLastPurchaseValidationStatus().setValue(BillingClientLifecycle.PurchaseValidationStatus.WAITING_NEW_USER_DETAILS);
                    }

                    String test = this$0.getString(R.string.DRAWER_SIGN_IN_EMAIL_REGISTER_ACCOUNT_CREATED);
                    DrawerActions actionListener2 = (DrawerActions) actionCallback;
                    actionListener2.showMessage(test);
                    // The new id goes to initializeUser before the token save and the login
                    // callback, neither of which takes an id itself.
                    actionListener2.initializeUser(userId);
                    actionListener2.saveLastLoginDeviceToken();
                    actionListener2.onUserLoggedIn(false);

                    Firebase firebase = Firebase.INSTANCE;
                    FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(firebase);
                    String test2 = "method";
                    Bundle bundle = new Bundle();
                    bundle.putString(test2, "email");
                    String test3 = "sign_up";
                    firebaseAnalytics.logEvent(test3, bundle);
                    SignInNavigator dialogActionListener = this$0.parentState;
                    // Cleared before dismissDialog runs, so that call sees no pending dismissal.
                    dialogActionListener.host.dismissPending = false;
                    // Hides the row with View.GONE, so it also stops taking layout space.
                    this$0.getBinding32().rowLayout1.setVisibility(8);
                    dialogActionListener.dismissDialog();
                }
                return;

            case 1:
                GoogleIdTokenCredential googleIdTokenCredential = (GoogleIdTokenCredential) obj;
                SignInProvidersFragment this$02 = (SignInProvidersFragment) fragment;
                KProperty[] properties2 = SignInProvidersFragment.propertyRefs;
                if (task.isSuccessful()) {
                    // Only the ID token is passed; the access-token argument is null.
                    AuthCredential credential = GoogleAuthProvider.getCredential(googleIdTokenCredential.getIdToken(), (String) null);
                    FirebaseAuth firebaseAuth = this$02.auth;
                    // Registered with the activity, so the listener is removed if the activity
                    // stops before sign-in completes. Index 0 here and index 1 in the Facebook
                    // branch select SignInCompleteListener's variant.
                    firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this$02.requireActivity(), new SignInCompleteListener(this$02, 0));
                    return;
                }

                // Reached when the earlier task failed, and no Firebase sign-in is attempted.
                Exception exception2 = task.getException();
                if (exception2 != null) {
                    FirebaseCrashlytics instance2 = FirebaseCrashlytics.getInstance();
                    instance2.setUserId("");
                    instance2.recordException(exception2);
                }
                // loginState has to be a DrawerActions, or the cast throws.
                DrawerActions actionListener3 = (DrawerActions) this$02.loginState;
                Throwable taskError3 = task.getException();
                if (taskError3 != null) {
                    localizedMessage = taskError3.getLocalizedMessage();
                } else {
                    localizedMessage = null;
                }
                if (localizedMessage == null) {
                    localizedMessage = this$02.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                }
                actionListener3.showMessage(localizedMessage);
                SnackbarHelper presenter2 = this$02.errorCallback;
                if (presenter2 != null) {
                    Throwable taskError4 = task.getException();
                    if (taskError4 != null) {
                        str2 = taskError4.getLocalizedMessage();
                    }
                    if (str2 == null) {
                        str2 = this$02.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                    }
                    presenter2.showSnackbar(str2);
                }
                // Runs whether or not a snackbar was shown.
                this$02.resetSignInState();
                return;
            default:
                LoginResult loginResult = (LoginResult) obj;
                SignInProvidersFragment this$03 = (SignInProvidersFragment) fragment;
                if (task.isSuccessful()) {
                    // Builds the credential from the access-token string in the LoginResult
                    // payload.
                    AuthCredential credential2 = FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());
                    FirebaseAuth firebaseAuth2 = this$03.auth;
                    firebaseAuth2.signInWithCredential(credential2).addOnCompleteListener(this$03.requireActivity(), new SignInCompleteListener(this$03, 1));
                    return;
                }

                Exception exception3 = task.getException();
                if (exception3 != null) {
                    FirebaseCrashlytics instance3 = FirebaseCrashlytics.getInstance();
                    instance3.setUserId("");
                    instance3.recordException(exception3);
                }
                // Same failure handling as the Google branch: report, message, optional snackbar,
                // then reset.
                DrawerActions actionListener4 = (DrawerActions) this$03.loginState;
                Throwable taskError5 = task.getException();
                if (taskError5 != null) {
                    localizedMessage5 = taskError5.getLocalizedMessage();
                } else {
                    localizedMessage5 = null;
                }
                if (localizedMessage5 == null) {
                    localizedMessage5 = this$03.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                }
                actionListener4.showMessage(localizedMessage5);
                SnackbarHelper presenter3 = this$03.errorCallback;
                if (presenter3 != null) {
                    Throwable taskError6 = task.getException();
                    if (taskError6 != null) {
                        str2 = taskError6.getLocalizedMessage();
                    }
                    if (str2 == null) {
                        str2 = this$03.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
                    }
                    presenter3.showSnackbar(str2);
                }
                this$03.resetSignInState();
                return;
        }
    }
}
