/*
 * Watches a form field and keeps one icon of an AbstractFormBinding in step with whether that
 * field is empty, with the kind fixed at construction picking the icon. Only onTextChanged acts;
 * afterTextChanged and beforeTextChanged just null-check their argument in every branch.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import app.databinding.AbstractFormBinding;
import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;

/**
 * Enables a form button only while the watched text is non-empty. Kinds 0 and 1 drive
 * the confirm-edit icon; every other kind drives the confirm-add icon.
 */
public final class ButtonStateTextWatcher implements TextWatcher {
    public final AbstractFormBinding binding;
    /**
     * Chooses the branch in each callback; 0 and 1 behave identically, and any other value,
     * negatives included, takes the default branch.
     */
    public final int kind;

    public ButtonStateTextWatcher(AbstractFormBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each branch only asserts that s is non-null, so a null Editable throws here whatever the
        // kind.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                break;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                break;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                break;
        }
    }

    // Dims and disables the button while the text is empty
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean z;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(s, "s");
                // Emptiness means s.toString() equals the empty string, so a field holding only
                // spaces counts as filled; typing "a" gives alpha 1.0 and enabled, and clearing it
                // gives 0.5 and disabled.
                this.binding.seventhIconView.setAlpha(Intrinsics.areEqual(s.toString(), "") ? 0.5f : 1.0f);
                ImageView materialButton = this.binding.seventhIconView;
                // The same emptiness test decides the enabled state, so alpha and enabled always
                // agree after each change.
                if (Intrinsics.areEqual(s.toString(), "")) {
                    z = false;
                } else {
                    z = true;
                }
                materialButton.setEnabled(z);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                this.binding.seventhIconView.setAlpha(Intrinsics.areEqual(s.toString(), "") ? 0.5f : 1.0f);
                ImageView materialButton2 = this.binding.seventhIconView;
                if (Intrinsics.areEqual(s.toString(), "")) {
                    z = false;
                } else {
                    z = true;
                }
                materialButton2.setEnabled(z);
                break;
            default:
                Intrinsics.checkNotNullParameter(s, "s");
                // The default kind targets the confirm-add icon, not the confirm-edit one.
                this.binding.fifthIconView.setAlpha(Intrinsics.areEqual(s.toString(), "") ? 0.5f : 1.0f);
                // Same two-step update as the other kinds, applied to fifthIconView.
                ImageView materialButton3 = this.binding.fifthIconView;
                if (Intrinsics.areEqual(s.toString(), "")) {
                    z = false;
                } else {
                    z = true;
                }
                materialButton3.setEnabled(z);
                break;
        }
    }
}
