// Stand-in for MPAndroidChart's BarChart (not served by any registry): a plain view that draws its
// bars as rectangles, with the limit lines of the left axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import android.graphics.RectF;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean scaleEnabled = true;
    /** Whether bar shadows are drawn (the minified field the bar renderers read). */
    public boolean x0;
    private boolean highlightFullBar;
    private XAxisRenderer xAxisRenderer;
    private final Transformer leftTransformer = new Transformer(getViewPortHandler());
    private final Transformer rightTransformer = new Transformer(getViewPortHandler());
    private float viewX;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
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

    public BarData getBarData() {
        return getData();
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.x0 = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBar = enabled;
    }

    /** Whether bars run along x (false) or y (true). */
    boolean isHorizontal() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BarData data = getData();
        if (data == null) return;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        if (xMin > xMax) return;
        if (!Float.isNaN(xAxis.getAxisMinimum())) xMin = xAxis.getAxisMinimum(); else xMin -= data.getBarWidth();
        if (!Float.isNaN(xAxis.getAxisMaximum())) xMax = xAxis.getAxisMaximum(); else xMax += data.getBarWidth();
        float yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? Math.min(0f, data.getYMin()) : axisLeft.getAxisMinimum();
        float yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? data.getYMax() : axisLeft.getAxisMaximum();
        if (yMax <= yMin) yMax = yMin + 1f;
        float[] r = contentRect();
        // Room for the x axis labels on their side: J 1 is the top (a horizontal chart's right).
        XAxisRenderer labels = xAxisRenderer != null && xAxis.isEnabled() && xAxis.v ? xAxisRenderer : null;
        float space = Utils.c(5f);
        if (labels != null) {
            labels.q(xMin, xMax);
            labels.e.setTypeface(xAxis.getTypeface());
            labels.e.setTextSize(Utils.c(xAxis.e));
            float width = 0f;
            for (int i = 0; i < xAxis.n; i++) width = Math.max(width, labels.e.measureText(xAxis.e().getFormattedValue(xAxis.l[i])));
            float room = isHorizontal() ? width + 4 * space : labels.e.getFontSpacing() + 2 * space;
            if (isHorizontal()) {
                if (xAxis.J == 1) r[2] -= room; else r[0] += room;
                // Half a line above and below, for the labels at the ends.
                r[1] += labels.e.getFontSpacing() / 2;
                r[3] -= labels.e.getFontSpacing() / 2;
            } else {
                if (xAxis.J == 1) r[1] += room; else r[3] -= room;
            }
        }
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            float v = (line.getLimit() - yMin) / (yMax - yMin);
            if (isHorizontal()) {
                float x = r[0] + v * (r[2] - r[0]);
                canvas.drawLine(x, r[1], x, r[3], paint);
            } else {
                float y = r[3] - v * (r[3] - r[1]);
                canvas.drawLine(r[0], y, r[2], y, paint);
            }
        }
        // Values to pixels (a horizontal chart's pairs are value, then x), then each set's bars.
        RectF content = getViewPortHandler().b;
        content.set(r[0], r[1], r[2], r[3]);
        for (Transformer transformer : new Transformer[] {leftTransformer, rightTransformer}) {
            if (isHorizontal()) transformer.prepare(yMin, yMax, xMin, xMax, content);
            else transformer.prepare(xMin, xMax, yMin, yMax, content);
        }
        BarChartRenderer renderer = getRenderer() instanceof BarChartRenderer ? (BarChartRenderer) getRenderer()
                : new BarChartRenderer(this, getAnimator(), getViewPortHandler());
        renderer.t = new BarBuffer[data.getDataSetCount()];
        for (int i = 0; i < renderer.t.length; i++) {
            renderer.t[i] = new BarBuffer(isHorizontal());
            renderer.y(canvas, data.getDataSets().get(i), i);
        }
        if (labels != null) {
            labels.e.setColor(xAxis.f);
            boolean top = xAxis.J == 1;
            if (isHorizontal()) labels.u(canvas, top ? r[2] + space : r[0] - space, new MPPointF(top ? 0f : 1f, 0.5f));
            else labels.u(canvas, top ? r[1] - space : r[3] + space, new MPPointF(0.5f, top ? 1f : 0f));
        }
    }

    /** isInverted: whether the axis (its ordinal plus one: 1 left, 2 right) runs the other way round. */
    public boolean n(int axisDependency) {
        return (axisDependency == 1 ? axisLeft : axisRight).I;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        this.xAxisRenderer = renderer;
    }

    /** The transformer of the given axis' values. */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return m(axis.ordinal() + 1);
    }

    /** getTransformer, the axis given as its ordinal plus one (1 left, 2 right). */
    public Transformer m(int axisDependency) {
        return axisDependency == 1 ? leftTransformer : rightTransformer;
    }

    /**
     * groupBars from the x axis minimum (0 when none is set): each group of bars takes one x unit
     * made of [groupSpace] and, per data set, the bar width plus [barSpace].
     */
    public void p(float groupSpace, float barSpace) {
        BarData data = getData();
        if (data == null) return;
        float fromX = Float.isNaN(xAxis.getAxisMinimum()) ? 0f : xAxis.getAxisMinimum();
        float barWidth = data.getBarWidth();
        int setCount = data.getDataSetCount();
        float interval = setCount * (barWidth + barSpace) + groupSpace;
        int max = 0;
        for (BarDataSet set : data.getDataSets()) max = Math.max(max, set.getEntryCount());
        for (int i = 0; i < max; i++) {
            float start = fromX + i * interval + groupSpace / 2f;
            for (BarDataSet set : data.getDataSets()) {
                start += barSpace / 2f + barWidth / 2f;
                if (i < set.getEntryCount()) set.getEntryForIndex(i).setX(start);
                start += barWidth / 2f + barSpace / 2f;
            }
        }
        notifyDataSetChanged();
    }

    /** moveViewToX: the x the view is moved to. */
    public void d(float x) {
        viewX = x;
        invalidate();
    }

    /** highlightValue of the first data set at x. */
    public void l(float x) {
        Highlight highlight = new Highlight(x, 0);
        K = new Highlight[] {highlight};
        setLastHighlighted(highlight);
        invalidate();
    }
}
