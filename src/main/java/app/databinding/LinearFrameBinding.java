/*
 * Wraps a LinearLayout root and the FrameLayout container inside it, both supplied by the caller.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearFrameBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout rootView;
    /** The root under the name the dialogs read. */
    @NonNull
    public final LinearLayout root;

    public LinearFrameBinding(@NonNull LinearLayout rootView,
                              @NonNull FrameLayout container) {
        this.rootView = rootView;
        // root and rootView hold the same layout, both set once here.
        this.root = rootView;
        this.container = container;
    }
}
