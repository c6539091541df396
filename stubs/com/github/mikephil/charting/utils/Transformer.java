// Stand-in for MPAndroidChart's Transformer (not served by any registry): maps values of one axis
// to pixels of the chart's viewport.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }
}
