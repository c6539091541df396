package i0;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

/** AndroidX OneShotPreDrawListener under its minified name. */
public final class d0_2 {
    private d0_2() {
    }

    /** add: runs the action once, just before the view's next draw */
    public static OneShotPreDrawListener a(View view, Runnable action) {
        return OneShotPreDrawListener.add(view, action);
    }
}
