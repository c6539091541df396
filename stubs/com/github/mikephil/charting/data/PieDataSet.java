// Stand-in for MPAndroidChart's PieDataSet (not served by any registry).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** The space between slices. */
    public float sliceSpace;
    /** The colour of the value lines. */
    public int y = 0xff000000;
    /** Where values sit, as the position's ordinal plus one (1 inside, 2 outside the slice). */
    public int x = 1;
    /** The value line's offset and the lengths of its two parts. */
    public float A = 75f;
    public float B = 0.3f;
    public float C = 0.4f;

    /** setSliceSpace. */
    public void p(float space) {
        sliceSpace = space;
    }
}
