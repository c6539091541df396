package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garsanor.subx.R;
import com.garsanor.subx.billing.AuthTaskCompleteListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.databinding.SignInEmailRegisterBinding;
import app.drawer.DrawerActions;

/**
 * Click handler for the email registration screen. Kind 0 (back arrow) returns to the email login
 * screen; kind 1 validates the form and registers the account.
 */
public final class EmailSignInClickListener implements View.OnClickListener {
    public final SignInEmailRegisterFragment fragment;
    public final int kind;

    public EmailSignInClickListener(SignInEmailRegisterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SignInEmailRegisterFragment fragment = this.fragment;
        SignInNavigator navigator = fragment.parentState;
        if (this.kind == 0) {
            // Leaving is blocked while a registration is running.
            if (!navigator.host.dismissPending) {
                navigator.showEmailLogin();
            }
            return;
        }
        // Taps within two seconds of the last accepted one are ignored.
        if (SystemClock.elapsedRealtime() - fragment.lastEventTime < 2000L) {
            return;
        }
        fragment.lastEventTime = SystemClock.elapsedRealtime();
        if (navigator.host.dismissPending) {
            return;
        }
        navigator.host.dismissPending = true;
        SignInEmailRegisterBinding binding = fragment.getBinding32();
        binding.rowLayout1.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(binding.submitButton.getWindowToken(), 0);
        }

        String name = String.valueOf(binding.extraInput.getText()).trim();
        String email = String.valueOf(binding.emailInput.getText()).trim();
        String password = String.valueOf(binding.passwordInput.getText());
        // Same rules and messages as the login screen: a valid email and a password of at least
        // six characters.
        boolean valid = true;
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            valid = false;
            binding.emailLayout.setError(fragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_INVALID_EMAIL));
            binding.emailLayout.setErrorEnabled(true);
        }
        if (password.trim().isEmpty() || password.length() < 6) {
            valid = false;
            binding.passwordLayout.setError(fragment.getString(password.trim().isEmpty()
                    ? R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_EMPTY_PASSWORD
                    : R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_SHORT_PASSWORD));
            binding.passwordLayout.setErrorEnabled(true);
        }
        if (!valid) {
            navigator.host.dismissPending = false;
            binding.rowLayout1.setVisibility(View.GONE);
            return;
        }

        FirebaseAuth auth = fragment.auth;
        FirebaseUser user = auth.getCurrentUser();
        // Registration continues only from the anonymous session: that user is deleted, then the
        // account is created and AuthTaskCompleteListener applies the display name.
        if (user != null && user.isAnonymous()) {
            user.delete().addOnCompleteListener(deleteTask -> {
                if (deleteTask.isSuccessful()) {
                    auth.createUserWithEmailAndPassword(email, password)
                            .addOnCompleteListener(new AuthTaskCompleteListener(user, fragment, name));
                } else {
                    fail(deleteTask.getException());
                }
            });
        } else {
            fail(new Exception("User null or non-anonymous during email registration"));
        }
    }

    /** Records the error, shows the generic message and resets the screen. */
    private void fail(Exception exception) {
        SignInEmailRegisterFragment fragment = this.fragment;
        if (exception != null) {
            FirebaseCrashlytics.getInstance().setUserId("");
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        String message = fragment.getString(R.string.DRAWER_SIGN_IN_EMAIL_LOGIN_ERROR);
        ((DrawerActions) fragment.callback).showMessage(message);
        if (fragment.presenter != null) {
            fragment.presenter.showSnackbar(message);
        }
        fragment.resetSignInState();
    }
}
