// Stand-in for MPAndroidChart's ViewPortHandler (not served by any registry): the chart's content
// area, its touch matrix and the limits of its scale.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {
    /** The touch matrix (zoom and pan). */
    public final Matrix a = new Matrix();
    /** The content area. */
    public final RectF b = new RectF();
    /** The smallest and largest x scale. */
    public float e = 1f;
    public float g = Float.MAX_VALUE;

    /** Keeps the x scale of [matrix] within the limits (limitTransAndScale). */
    public void k(Matrix matrix, RectF content) {
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MSCALE_X] = Math.min(Math.max(e, values[Matrix.MSCALE_X]), g);
        matrix.setValues(values);
    }

    /** isInBoundsLeft: whether x is not left of the content area. */
    public boolean f(float x) {
        return x >= b.left;
    }

    /** isInBoundsRight: whether x is not right of the content area. */
    public boolean g(float x) {
        return x <= b.right;
    }

    /** isInBoundsY: whether y is within the content area's height. */
    public boolean j(float y) {
        return y >= b.top && y <= b.bottom;
    }
}
