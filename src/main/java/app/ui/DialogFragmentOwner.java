package app.ui;

import app.drawer.ActionCallback;

/**
 * A dialog whose buttons (DialogButtonClickListener) refresh the drawer through callback and then
 * close it.
 */
public class DialogFragmentOwner extends androidx.fragment.app.o_2 {
    public static final kotlin.reflect.KProperty[] $$delegatedProperties = new kotlin.reflect.KProperty[0];
    public final ActionCallback callback;

    /** Used when the fragment manager recreates the dialog; callback is then null. */
    public DialogFragmentOwner() {
        this(null);
    }

    public DialogFragmentOwner(ActionCallback callback) {
        this.callback = callback;
    }
}
