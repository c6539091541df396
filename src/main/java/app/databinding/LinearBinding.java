/*
 * Holds the LinearLayout root the caller passes in, with no other views.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearBinding {
    @NonNull
    public final LinearLayout rootView;

    public LinearBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
}
