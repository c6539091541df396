// Stand-in for MPAndroidChart's Chart (not served by any registry): a plain view that holds the data
// and settings it is given and draws them plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Holds a chart's data, settings, highlighted entries and animator, and redraws when data is set
 * or entries are highlighted; nothing here draws, and subclasses read contentRect and the
 * animator's Y phase when they draw.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ChartAnimator animator = new ChartAnimator(a -> postInvalidate());
    private T data;
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private DataRenderer renderer;
    private h6.d_2 selectionListener;
    private Highlight lastHighlighted;
    /** The highlighted entries, null for none. */
    public Highlight[] K;
    private boolean highlightPerTapEnabled = true;
    private float extraLeftOffset;
    private float extraTopOffset;
    private float extraRightOffset;
    private float extraBottomOffset;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public void animateY(int durationMillis) {
        animator.animateY(durationMillis);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animator.animateY(durationMillis, easing);
    }

    /** Takes in changed entries. */
    public void notifyDataSetChanged() {
        // Here this only refreshes the data and redraws, while MPAndroidChart's charts also
        // recompute their axes, legend, renderer buffers and offsets at this point.
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /**
     * The offsets are kept and used as raw pixels here, unlike MPAndroidChart, whose offset
     * setters convert from dp.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeftOffset = left;
        extraTopOffset = top;
        extraRightOffset = right;
        extraBottomOffset = bottom;
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /** Left, top, right and bottom of the area the data is drawn in. */
    float[] contentRect() {
        return new float[] {getPaddingLeft() + extraLeftOffset, getPaddingTop() + extraTopOffset,
                getWidth() - getPaddingRight() - extraRightOffset, getHeight() - getPaddingBottom() - extraBottomOffset};
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public DataRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(DataRenderer renderer) {
        this.renderer = renderer;
    }

    /** The listener told of selected values (kept for the host; the stand-in selects nothing). */
    public void setOnChartValueSelectedListener(h6.d_2 listener) {
        this.selectionListener = listener;
    }

    /** Highlights these entries (null for none) and redraws. */
    public void highlightValues(Highlight[] highlights) {
        K = highlights;
        invalidate();
    }

    public void setLastHighlighted(Highlight highlight) {
        this.lastHighlighted = highlight;
    }

    /** notifyDataSetChanged. */
    public void g() {
        notifyDataSetChanged();
    }
}
