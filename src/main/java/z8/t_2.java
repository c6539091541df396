package z8;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Material's password-toggle end icon under its minified name (the real delegate is
 * package-private in com.google.android.material.textfield): f is the field whose text the icon
 * shows or masks, q refreshes the icon.
 */
public final class t_2 {
    private final TextInputLayout textInputLayout;
    /** The layout's edit text; null while none is attached. */
    public EditText f;

    public t_2(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.f = textInputLayout.getEditText();
    }

    /** refreshIconState: redraws the end icon, checked while the text is shown. */
    public void q() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
