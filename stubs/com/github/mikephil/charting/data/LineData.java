// Stand-in for MPAndroidChart's LineData (not served by any registry): the lines of a line chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<LineDataSet> dataSets) {
        super(dataSets.toArray(new LineDataSet[0]));
    }
}
