package x4;

import android.app.Activity;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

/** Library functions under one minified name: the keyboard-visibility listener, lifecycleScope. */
public final class k_2 {

    private k_2() {
    }

    /** KeyboardVisibilityEvent.setEventListener: listens while owner is alive. */
    public static void r(Activity activity, LifecycleOwner owner, rd.b_2 listener) {
        KeyboardVisibilityEvent.setEventListener(activity, owner, listener);
    }

    /** LifecycleOwner.lifecycleScope. */
    public static LifecycleCoroutineScope h(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
