// Stand-in for MPAndroidChart's Utils (not served by any registry): the helpers its callers use,
// under the names they call them by.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    /** Density-independent pixels to pixels. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The size of a width by height rectangle turned by degrees. */
    public static FSize e(float width, float height, float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.abs(Math.cos(radians)), sin = (float) Math.abs(Math.sin(radians));
        return new FSize(width * cos + height * sin, width * sin + height * cos);
    }
}
