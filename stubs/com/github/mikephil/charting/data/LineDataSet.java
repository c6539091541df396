// Stand-in for MPAndroidChart's LineDataSet (not served by any registry): the entries of one line
// and its drawing settings, under the minified names its callers set.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.IFillFormatter;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    /** The circle colours. */
    public final List<Integer> circleColors = new ArrayList<>();
    /** Whether circles, and their holes, are drawn at the entries. */
    public boolean K = true;
    public boolean L = true;
    /** Whether the area under the line is filled, and with which colour and alpha (0 to 255). */
    public boolean B;
    public int y;
    public int z = 85;
    /** Whether the highlight lines are drawn. */
    public boolean w = true;
    /** Where the fill ends. */
    public IFillFormatter J;
    /** The line's dash effect (null: solid), and the highlight line's. */
    public DashPathEffect I;
    public DashPathEffect highlightDashPathEffect;
    /** The line mode, as its ordinal plus one. */
    public int C = 1;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** setCircleColor. */
    public void q(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    /** disableDashedLine. */
    public void p() {
        I = null;
    }

    /** disableDashedHighlightLine. */
    public void r() {
        highlightDashPathEffect = null;
    }
}
