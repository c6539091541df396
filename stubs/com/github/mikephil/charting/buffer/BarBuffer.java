// Stand-in for MPAndroidChart's BarBuffer (not served by any registry): the corners of a data set's
// bars in values, four floats a bar, under the minified names the bar renderers use.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarBuffer {
    private final boolean horizontal;
    /** Left, top, right and bottom of each bar (a horizontal chart's pairs are value, then x). */
    public float[] b = new float[0];
    /** The x and y phases of the animation. */
    public float c = 1f;
    public float d = 1f;
    /** Whether the value axis runs the other way round (held; the plain drawing does not invert). */
    public boolean f;
    /** The bar width, in x units. */
    public float g = 0.85f;

    public BarBuffer(boolean horizontal) {
        this.horizontal = horizontal;
    }

    /** feed: the bars of the set's first entries (as many as the x phase shows). */
    public void b(BarDataSet dataSet) {
        int count = (int) Math.ceil(dataSet.getEntryCount() * c);
        b = new float[count * 4];
        for (int i = 0; i < count; i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            float y = entry.getY() * d;
            float low = Math.min(0f, y), high = Math.max(0f, y);
            float x = entry.getX(), half = g / 2f;
            float[] bar = horizontal ? new float[] {low, x + half, high, x - half} : new float[] {x - half, high, x + half, low};
            System.arraycopy(bar, 0, b, i * 4, 4);
        }
    }
}
