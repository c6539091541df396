/*
 * Pairs a content LinearLayout with an overlay FrameLayout in final fields, stored exactly as the
 * constructor receives them.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class LayoutHolder {
    public final LinearLayout contentLayout;
    public final FrameLayout overlayFrame;

    public LayoutHolder(LinearLayout contentLayout, FrameLayout overlayFrame) {
        this.contentLayout = contentLayout;
        this.overlayFrame = overlayFrame;
    }
}
