// Stand-in for MPAndroidChart's IFillFormatter (not served by any registry): where a filled line's
// fill ends.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

public interface IFillFormatter {
    /** The y value the fill under the data set reaches down to. */
    float getFillLinePosition(LineDataSet dataSet, LineChart chart);
}
