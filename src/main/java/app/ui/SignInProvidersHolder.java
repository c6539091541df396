/*
 * Turns the outcome of a Facebook login into either an account change or an error. Success with an
 * anonymous Firebase user deletes that user and hands the login result to SignInResultListener in
 * mode 2. A cancel, an error, a non-anonymous user or a thrown exception all go through
 * showFailure, which shows the message and rolls the fragment back with resetSignInState.
 */
package app.ui;

import com.garsanor.subx.R;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.drawer.DrawerActions;
import app.subscription2.SnackbarHelper;

/**
 * Keeps the SignInProvidersFragment it was created for and hears the outcome of its Facebook login.
 */
public final class SignInProvidersHolder implements FacebookCallback<LoginResult> {

    public final SignInProvidersFragment fragment;

    public SignInProvidersHolder(final SignInProvidersFragment fragment) {
        this.fragment = fragment;
    }

    /** A cancel, or a result with no granted permissions, shows the cancelled message. */
    @Override
    public void onCancel() {
        showFailure(fragment.p(R.string.DRAWER_SIGN_IN_PROVIDERS_FACEBOOK_CANCELLED));
    }

    @Override
    public void onError(final FacebookException exception) {
        FirebaseCrashlytics.getInstance().setUserId("");
        FirebaseCrashlytics.getInstance().recordException(exception);
        final String message = exception.getLocalizedMessage();
        // The exception's own localized message is preferred, and the email-login error string is
        // used when it is null.
        showFailure(message != null ? message : fragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR));
    }

    /**
     * Only an anonymous current user continues: it is deleted first, and SignInResultListener
     * links the Facebook account when the delete completes.
     */
    @Override
    public void onSuccess(final LoginResult result) {
        final FirebaseUser currentUser = fragment.auth.getCurrentUser();
        if (currentUser != null && currentUser.isAnonymous()) {
            try {
                currentUser.delete().addOnCompleteListener(new SignInResultListener(2, fragment, result));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().setUserId("");
                FirebaseCrashlytics.getInstance().recordException(e);
                showFailure(fragment.p(R.string.DRAWER_SIGN_IN_PROVIDERS_FACEBOOK_ERROR));
            }
        } else {
            // A null or non-anonymous user is recorded to Crashlytics and stops the login here.
            FirebaseCrashlytics.getInstance().setUserId("");
            FirebaseCrashlytics.getInstance().recordException(new Exception("User null or non-anonymous during Facebook login"));
            showFailure(fragment.p(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR));
        }
    }

    /**
     * Shows the message through loginState, then the optional snackbar, and only after both calls
     * resetSignInState.
     */
    private void showFailure(final String message) {
        ((DrawerActions) fragment.loginState).showMessage(message);
        final SnackbarHelper errorCallback = fragment.errorCallback;
        if (errorCallback != null) {
            errorCallback.showSnackbar(message);
        }
        fragment.resetSignInState();
    }
}
