package app.listeners;

/**
 * A keyboard visibility listener in the form the focus-clearing listeners implement: each change
 * of the soft keyboard reaches onFocusChanged, true while the keyboard is open.
 */
public interface FocusChangeListener extends rd.b_2 {

    void onFocusChanged(boolean focused);

    @Override
    default void a(boolean visible) {
        onFocusChanged(visible);
    }
}
