/*
 * Clears the error on one sign-in input layout as soon as its text changes, so a shown error
 * disappears once the user starts editing. The constructor id picks the layout: 0 clears
 * primaryInputLayout and any other value clears secondaryInputLayout. Only onTextChanged acts.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class ErrorClearingWatcher implements TextWatcher {
    public final int $r8$classId;
    public final SignInEmailLoginFragment owner;

    public ErrorClearingWatcher(SignInEmailLoginFragment owner, int i) {
        this.$r8$classId = i;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.$r8$classId;
        SignInEmailLoginFragment this$0 = this.owner;
        switch (i) {
            case 0:
                // Nothing is reset unless the error is enabled.
                if (this$0.getBinding().primaryInputLayout.isErrorEnabled()) {
                    this$0.getBinding().primaryInputLayout.setErrorEnabled(false);
                    // The error text is emptied as well as disabled, so re-enabling the error
                    // later does not bring back the old message.
                    this$0.getBinding().primaryInputLayout.setError("");
                    return;
                }
                return;
            default:
                if (this$0.getBinding().secondaryInputLayout.isErrorEnabled()) {
                    this$0.getBinding().secondaryInputLayout.setErrorEnabled(false);
                    this$0.getBinding().secondaryInputLayout.setError("");
                    return;
                }
                return;
        }
    }
}
