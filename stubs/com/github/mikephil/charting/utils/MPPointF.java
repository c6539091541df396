// Stand-in for MPAndroidChart's MPPointF (not served by any registry): a point, under the minified
// field names its readers use.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float b;
    public float c;

    public MPPointF(float x, float y) {
        this.b = x;
        this.c = y;
    }
}
