package rd;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/** KeyboardVisibilityEventListener under its minified name: a(visible) is onVisibilityChanged. */
public interface b_2 extends KeyboardVisibilityEventListener {

    void a(boolean visible);

    @Override
    default void onVisibilityChanged(boolean visible) {
        a(visible);
    }
}
