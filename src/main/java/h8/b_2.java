/*
 * Wraps MaterialAlertDialogBuilder with short aliases. The title, message and button setters call
 * the inherited setters and return this b_2, so calls chain without losing the subtype, and d()
 * shows the dialog.
 */
package h8;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** MaterialAlertDialogBuilder under its minified name, with the short members that callers use. */
public class b_2 extends MaterialAlertDialogBuilder {

    public b_2(Context context) {
        super(context);
    }

    /** setTitle. */
    public b_2 i(CharSequence title) {
        setTitle(title);
        // Returning this keeps the chain typed as b_2.
        return this;
    }

    /** setMessage. */
    public b_2 e(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** setNegativeButton. */
    public b_2 g(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /** setPositiveButton. */
    public b_2 h(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** show. */
    public AlertDialog d() {
        // show() builds the dialog and displays it at once.
        return show();
    }
}
