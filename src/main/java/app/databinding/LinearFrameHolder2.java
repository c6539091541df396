/*
 * Pairs a LinearLayout container with a FrameLayout frame in a plain final holder whose
 * constructor stores both views and never changes them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearFrameHolder2 {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout frame;

    public LinearFrameHolder2(@NonNull LinearLayout container,
        @NonNull FrameLayout frame) {
        this.container = container;
        this.frame = frame;
    }

}
