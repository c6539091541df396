package z8;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Material's clear-text end icon under its minified name (the real delegate is package-private in
 * com.google.android.material.textfield): i is the field the icon clears, q refreshes the icon.
 */
public final class c_2 {
    private final TextInputLayout textInputLayout;
    /** The layout's edit text; null while none is attached. */
    public EditText i;

    public c_2(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.i = textInputLayout.getEditText();
    }

    /** refreshIconState: redraws the end icon for the field's current state. */
    public void q() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
