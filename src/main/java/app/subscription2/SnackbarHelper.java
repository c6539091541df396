/*
 * Shows a snackbar with a given message, anchored on the root layout of the fragment's binding
 * passed to the constructor.
 */
package app.subscription2;

import app.snackbar.SnackbarBuilder;

public final class SnackbarHelper {
    public final ProFragment fragment;

    public SnackbarHelper(final ProFragment fragment) {
        // constructor
        this.fragment = fragment;
    }

    public final void showSnackbar(final String message) {
        SnackbarBuilder.make(this.fragment.getBinding().rootLayout, message).show();
    }
}
