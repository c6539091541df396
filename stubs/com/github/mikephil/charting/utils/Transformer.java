// Stand-in for MPAndroidChart's Transformer (not served by any registry): maps values of one axis
// to pixels of the chart's viewport.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Pixels per value and the pixel of value 0, across (a pair's first value) and down (its second). */
    private float scaleX = 1f, zeroX, scaleY = 1f, zeroY;

    /** Maps the first values from minX to maxX across the content rect, the second from minY up to maxY. */
    public void prepare(float minX, float maxX, float minY, float maxY, RectF content) {
        scaleX = content.width() / (maxX - minX);
        zeroX = content.left - minX * scaleX;
        scaleY = -content.height() / (maxY - minY);
        zeroY = content.bottom - minY * scaleY;
    }

    /** pointValuesToPixel: each pair of values to pixels, in place. */
    public void f(float[] points) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = zeroX + points[i] * scaleX;
            points[i + 1] = zeroY + points[i + 1] * scaleY;
        }
    }

    /** rectValueToPixel: a rect of values to pixels, in place. */
    public void i(RectF rect) {
        float[] corners = {rect.left, rect.top, rect.right, rect.bottom};
        f(corners);
        rect.set(Math.min(corners[0], corners[2]), Math.min(corners[1], corners[3]),
                Math.max(corners[0], corners[2]), Math.max(corners[1], corners[3]));
    }
}
