// Stand-in for MPAndroidChart's AxisBase (not served by any registry): the settings of one axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /** The label formatter. */
    public ValueFormatter g;
    /** The grid line colour. */
    public int h = Color.GRAY;
    /** The grid line width. */
    public float i = 1f;
    /** The axis line colour. */
    public int j = Color.GRAY;
    /** The granularity, and whether it applies. */
    public float q = 1f;
    public boolean r;
    /** Whether the label count is forced. */
    public boolean s;
    /** Whether grid lines are drawn. */
    public boolean t = true;
    /** Whether labels are drawn. */
    public boolean v = true;
    /** The values the labels are drawn at, how many of them count, and their decimals. */
    public float[] l = new float[0];
    /** The values centred labels are drawn at. */
    public float[] m = new float[0];
    public int n;
    public int o;
    /** The axis minimum as last set (the minified field the fill formatters read). */
    public float E;
    private boolean centerAxisLabels;
    private boolean drawAxisLine = true;
    private boolean drawLimitLinesBehindData;
    private int labelCount = 6;
    private Float axisMinimum;
    private Float axisMaximum;
    private final List<LimitLine> limitLines = new ArrayList<>();

    /** The formatter given, else one that prints the value. */
    public ValueFormatter getValueFormatter() {
        if (g == null) g = new ValueFormatter() {};
        return g;
    }

    /** getValueFormatter. */
    public ValueFormatter e() {
        return getValueFormatter();
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.g = valueFormatter;
    }

    public float getGranularity() {
        return q;
    }

    public void setGranularity(float granularity) {
        this.q = granularity;
        this.r = true;
    }

    public void setCenterAxisLabels(boolean centerAxisLabels) {
        this.centerAxisLabels = centerAxisLabels;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    /** isCenterAxisLabelsEnabled. */
    public boolean f() {
        return isCenterAxisLabelsEnabled();
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.t = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return t;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        this.drawLimitLinesBehindData = behind;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    public int getAxisLineColor() {
        return j;
    }

    public void setAxisLineColor(int axisLineColor) {
        this.j = axisLineColor;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    /** The minimum given, else NaN: the chart then takes its data's minimum. */
    public float getAxisMinimum() {
        return axisMinimum == null ? Float.NaN : axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
        this.E = axisMinimum;
    }

    /** The maximum given, else NaN: the chart then takes its data's maximum. */
    public float getAxisMaximum() {
        return axisMaximum == null ? Float.NaN : axisMaximum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /** The text size the app's axes use, its one argument folded in by the minifier. */
    public void a() {
        e = 10f;
    }

    /** setAxisMinimum. */
    public void h(float min) {
        setAxisMinimum(min);
    }

    /** setAxisMaximum. */
    public void g(float max) {
        setAxisMaximum(max);
    }

    /** setLabelCount, not forced. */
    public void i(int count) {
        setLabelCount(count);
        s = false;
    }
}
