/*
 * TextWatcher that keeps one icon of the edit-item binding in step with the field's text. Only
 * onTextChanged does any work: kinds 0 and 1 drive iconSeven and every other kind drives iconFive.
 * The other two callbacks just pass their argument to r and return.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.EditItemBinding;

public final class EmptyTextWatcher implements TextWatcher {
    public final int kind;
    public final EditItemBinding binding;

    public EmptyTextWatcher(EditItemBinding editItemBinding, int i) {
        this.kind = i;
        this.binding = editItemBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            default:
                i9.c_2.r(editable, "s");
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            default:
                i9.c_2.r(charSequence, "s");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                i9.c_2.r(charSequence, "s");
                // When e reports that the text string matches the literal "", the icon is dimmed
                // to alpha 0.5 and disabled. Typing one character, say "a", flips it back to alpha
                // 1.0 and enabled.
                this.binding.iconSeven.setAlpha(i9.c_2.e(charSequence.toString(), "") ? 0.5f : 1.0f);
                this.binding.iconSeven.setEnabled(i9.c_2.e(charSequence.toString(), "") ^ true);
                return;
            case 1:
                i9.c_2.r(charSequence, "s");
                this.binding.iconSeven.setAlpha(i9.c_2.e(charSequence.toString(), "") ? 0.5f : 1.0f);
                this.binding.iconSeven.setEnabled(i9.c_2.e(charSequence.toString(), "") ^ true);
                return;
            // Every kind other than 0 and 1 lands here, so a new kind value targets iconFive
            // unless it gets its own case.
            default:
                i9.c_2.r(charSequence, "s");
                this.binding.iconFive.setAlpha(i9.c_2.e(charSequence.toString(), "") ? 0.5f : 1.0f);
                this.binding.iconFive.setEnabled(i9.c_2.e(charSequence.toString(), "") ^ true);
                return;
        }
    }
}
