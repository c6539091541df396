package z8;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Material's dropdown-menu end icon under its minified name (the real delegate is package-private
 * in com.google.android.material.textfield): d is the end icon view that fades in and out, u opens
 * or closes the field's dropdown.
 */
public final class i_2 {
    private final AutoCompleteTextView autoCompleteTextView;
    /** The layout's end icon view. */
    public final View d;

    public i_2(TextInputLayout textInputLayout) {
        EditText editText = textInputLayout.getEditText();
        this.autoCompleteTextView = editText instanceof AutoCompleteTextView ? (AutoCompleteTextView) editText : null;
        this.d = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
    }

    /** showHideDropdown: closes an open dropdown, else focuses the field and opens it. */
    public void u() {
        if (autoCompleteTextView == null) {
            return;
        }
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        }
    }
}
