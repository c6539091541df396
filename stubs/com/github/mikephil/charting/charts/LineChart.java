// Stand-in for MPAndroidChart's LineChart (not served by any registry): a plain view that draws the
// entries of its data sets joined by lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import java.util.List;

/**
 * Draws each data set as straight segments between its consecutive entries, with x scaled over the
 * entries' x range and y over the data's y range times the animator's Y phase; axes, grid,
 * renderers and touch flags are only stored.
 */
public class LineChart extends Chart<ChartData<?>> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer leftTransformer = new Transformer(getViewPortHandler());
    private final Transformer rightTransformer = new Transformer(getViewPortHandler());
    /** The viewport (the minified field the callers scale through). */
    public final ViewPortHandler D = getViewPortHandler();
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private XAxisRenderer xAxisRenderer;
    private YAxisRenderer rendererLeftYAxis;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        this.xAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        this.rendererLeftYAxis = renderer;
    }

    /** getTransformer, the axis given as its ordinal plus one (1 left, 2 right). */
    public Transformer m(int axisDependency) {
        return axisDependency == 1 ? leftTransformer : rightTransformer;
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
        // Nothing is drawn when every x or every y value is equal, which keeps the scales below
        // from dividing by zero, whereas MPAndroidChart still draws such data.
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
        // The y range comes from the data, not the axes, so a set axis minimum, maximum or top
        // space has no effect here, unlike the library.
        return r[3] - (e.getY() - data.getYMin()) / (data.getYMax() - data.getYMin()) * (r[3] - r[1]) * getAnimator().getPhaseY();
    }
}
