/*
 * Moves the sign-in dialog between its steps and closes it, always acting on the
 * SignInDialogFragment given at construction.
 */
package app.ui;

import android.app.Dialog;

public final class SignInNavigator {

    public final SignInDialogFragment host;

    public SignInNavigator(SignInDialogFragment fragment) {
        host = fragment;
    }

    /** The sign-in dialog whose steps this navigator moves through (the name the step screens use). */
    public final SignInDialogFragment getDialog() {
        return host;
    }

    public final void dismissDialog() {
        SignInDialogFragment fragment = this.host;
        // Nothing happens while dismissPending is set or when w0 is null.
        if (!fragment.dismissPending) {
            Dialog dialog = fragment.w0;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    public final void showEmailLogin() {
        SignInDialogFragment fragment = host;
        // With flags 0, popBackStack removes the entries above the one named
        // SignInEmailLoginFragment and keeps that entry. The pop runs later, while currentStep
        // changes at once.
        fragment.j().popBackStack("SignInEmailLoginFragment", 0);
        LoginMode mode = LoginMode.EMAIL_LOGIN;

        fragment.currentStep = mode;
    }
}
