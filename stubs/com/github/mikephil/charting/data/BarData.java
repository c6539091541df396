// Stand-in for MPAndroidChart's BarData (not served by any registry).
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    /** The bar width, in x units. */
    public float j = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return j;
    }

    public void setBarWidth(float barWidth) {
        this.j = barWidth;
    }
}
