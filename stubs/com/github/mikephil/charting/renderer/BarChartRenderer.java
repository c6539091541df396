// Stand-in for MPAndroidChart's BarChartRenderer (not served by any registry): draws the bars of a
// bar chart's data sets; subclasses may draw a set, or one bar, otherwise.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarChart chart;
    /** The bar, shadow and border paints (the minified fields the renderers read). */
    protected final Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint u = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint v = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** One buffer per data set; the chart gives them before it draws. */
    public BarBuffer[] t = new BarBuffer[0];

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    /** drawDataSet: the set's bars, from its buffer through its axis' transformer, each by drawBar. */
    public void y(Canvas canvas, BarDataSet dataSet, int index) {
        BarBuffer buffer = t[index];
        buffer.c = animator.getPhaseX();
        buffer.d = animator.getPhaseY();
        buffer.f = chart.n(dataSet.d);
        buffer.g = chart.getBarData().j;
        buffer.b(dataSet);
        chart.m(dataSet.d).f(buffer.b);
        for (int i = 0; i < buffer.b.length; i += 4) {
            c.setColor(dataSet.f(i / 4));
            drawBar(canvas, new RectF(buffer.b[i], buffer.b[i + 1], buffer.b[i + 2], buffer.b[i + 3]), c);
        }
    }

    /** Draws one bar as a plain rectangle. */
    public void drawBar(Canvas canvas, RectF bar, Paint paint) {
        canvas.drawRect(bar, paint);
    }
}
