/*
 * Slows the RecyclerView smooth scroll by returning 500 / densityDpi as the milliseconds per
 * pixel, so on-screen speed stays the same across screen densities. Every mode takes the same
 * path, so mode does not change the result.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import i9.c_2;

public final class DpScaledSizeHelper extends androidx.recyclerview.widget.LinearSmoothScroller {
    public final int mode;

    public DpScaledSizeHelper(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        int densityDpi;
        switch (this.mode) {
            case 0:
                c_2.r(displayMetrics, "displayMetrics");
                densityDpi = displayMetrics.densityDpi;
                break;
            case 1:
                c_2.r(displayMetrics, "displayMetrics");
                densityDpi = displayMetrics.densityDpi;
                break;
            case 2:
                c_2.r(displayMetrics, "displayMetrics");
                densityDpi = displayMetrics.densityDpi;
                break;
            default:
                c_2.r(displayMetrics, "displayMetrics");
                densityDpi = displayMetrics.densityDpi;
                break;
        }
        // At 420 dpi this gives about 1.19 ms per pixel, so a 1,000-pixel scroll takes about 1.19
        // s; a densityDpi of 0 yields float infinity, not an exception.
        return 500.0f / ((float) densityDpi);
    }

}
