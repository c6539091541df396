// Stand-in for MPAndroidChart's BarDataSet (not served by any registry).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    /** The alpha of a highlighted bar. */
    public int y = 120;
    /** The bar shadow and bar border colours. */
    public int w = Color.LTGRAY;
    public int x = Color.BLACK;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public int getHighLightAlpha() {
        return y;
    }

    public void setHighLightAlpha(int alpha) {
        this.y = alpha;
    }
}
