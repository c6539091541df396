// Stand-in for MPAndroidChart's FSize (not served by any registry): a width and a height, under the
// minified names its readers use.
package com.github.mikephil.charting.utils;

public class FSize {
    public float b;
    public float c;

    public FSize(float width, float height) {
        this.b = width;
        this.c = height;
    }

    /** recycleInstance: the stand-in keeps no pool, so nothing is to be done. */
    public static void c(FSize size) {
    }
}
