/*
 * Clears a validation error on one of the register fragment's three input layouts as soon as the
 * user edits that field. The type chosen at construction picks the layout: 0 is the first, 1 is
 * the second, and any other value is the third. Only onTextChanged does any work; the before and
 * after callbacks are empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class ErrorClearingWatcher2 implements TextWatcher {
    public final int type;
    public final SignInEmailRegisterFragment fragment;

    public ErrorClearingWatcher2(SignInEmailRegisterFragment EmailRegisterFragment, int i) {
        this.type = i;
        this.fragment = EmailRegisterFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int type = this.type;
        SignInEmailRegisterFragment this$0 = this.fragment;
        switch (type) {
            case 0:
                // The check leaves an error-free layout untouched on each keystroke. Disabling the
                // error and clearing its text removes both the message and the space the layout
                // keeps for it.
                if (this$0.getBinding32().firstInputLayout.isErrorEnabled()) {
                    this$0.getBinding32().firstInputLayout.setErrorEnabled(false);
                    this$0.getBinding32().firstInputLayout.setError("");
                }
                return;
            case 1:
                if (this$0.getBinding32().secondInputLayout.isErrorEnabled()) {
                    this$0.getBinding32().secondInputLayout.setErrorEnabled(false);
                    this$0.getBinding32().secondInputLayout.setError("");
                    return;
                }
                return;
            default:
                if (this$0.getBinding32().thirdInputLayout.isErrorEnabled()) {
                    this$0.getBinding32().thirdInputLayout.setErrorEnabled(false);
                    this$0.getBinding32().thirdInputLayout.setError("");
                }
                return;
        }
    }
}
