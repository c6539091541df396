// Stand-in for MPAndroidChart's BaseDataSet (not served by any registry): a data set's label, colours
// and value drawing settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> {
    private final String label;
    /** The entry colours, taken in turn. */
    public List<Integer> a = new ArrayList<>();
    /** The value text colours, taken in turn. */
    public List<Integer> b = new ArrayList<>();
    /** The value formatter. */
    public ValueFormatter f;
    /** The value typeface. */
    public Typeface g;
    /** Whether values are drawn. */
    public boolean k = true;
    /** Whether the entries' icons are drawn. */
    public boolean l;
    /** The axis the set is drawn against, as its ordinal plus one (1 left, 2 right). */
    public int d = 1;
    /** The value text size. */
    public float n = 17f;

    public BaseDataSet(String label) {
        this.label = label;
        a.add(Color.rgb(140, 234, 255));
        b.add(Color.BLACK);
    }

    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return a;
    }

    public void setColors(List<Integer> colors) {
        this.a = colors;
    }

    public void setColor(int color) {
        a = new ArrayList<>();
        a.add(color);
    }

    /** The colour of the entry at an index, the colours taken in turn. */
    public int getColor(int index) {
        return a.get(index % a.size());
    }

    public boolean isDrawValuesEnabled() {
        return k;
    }

    public void setDrawValues(boolean drawValues) {
        this.k = drawValues;
    }

    public ValueFormatter getValueFormatter() {
        return f;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.f = valueFormatter;
    }

    public float getValueTextSize() {
        return n;
    }

    public void setValueTextSize(float valueTextSize) {
        this.n = valueTextSize;
    }

    public int getValueTextColor() {
        return b.get(0);
    }

    public void setValueTextColor(int valueTextColor) {
        this.b = new ArrayList<>();
        this.b.add(valueTextColor);
    }

    /** getColor: the first colour. */
    public int e() {
        return a.get(0);
    }

    /** getColor of the entry at an index. */
    public int f(int index) {
        return getColor(index);
    }

    /** setColor. */
    public void n(int color) {
        setColor(color);
    }
}
