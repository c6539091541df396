package app.snackbar;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;

/** Builds the app's snackbars; hands on to Material's Snackbar. */
public final class SnackbarBuilder {
    private SnackbarBuilder() {
    }

    /** A long snackbar with the message, shown by the caller. */
    public static Snackbar make(View view, CharSequence message) {
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    }

    public static Snackbar createSnack(View view, CharSequence message) {
        return make(view, message);
    }
}
