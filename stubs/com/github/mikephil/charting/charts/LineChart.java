// Stand-in for MPAndroidChart's LineChart (not served by any registry): a plain view that draws the
// entries of its data sets joined by lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import java.util.List;

public class LineChart extends Chart<ChartData<?>> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ChartData<?> data = getData();
        if (data == null) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        if (xMax <= xMin || data.getYMax() <= data.getYMin()) return;
        float[] r = contentRect();
        paint.setStrokeWidth(3f);
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            List<? extends Entry> entries = set.getEntries();
            for (int i = 1; i < entries.size(); i++) {
                Entry a = entries.get(i - 1), b = entries.get(i);
                canvas.drawLine(x(a, r, xMin, xMax), y(a, r, data), x(b, r, xMin, xMax), y(b, r, data), paint);
            }
        }
    }

    private static float x(Entry e, float[] r, float xMin, float xMax) {
        return r[0] + (e.getX() - xMin) / (xMax - xMin) * (r[2] - r[0]);
    }

    private float y(Entry e, float[] r, ChartData<?> data) {
        return r[3] - (e.getY() - data.getYMin()) / (data.getYMax() - data.getYMin()) * (r[3] - r[1]) * getAnimator().getPhaseY();
    }
}
