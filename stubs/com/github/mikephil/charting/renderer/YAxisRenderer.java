// Stand-in for MPAndroidChart's YAxisRenderer (not served by any registry): what draws a y axis.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer {
    protected final ViewPortHandler viewPortHandler;
    protected final YAxis yAxis;
    protected final Transformer transformer;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer transformer) {
        this.viewPortHandler = viewPortHandler;
        this.yAxis = yAxis;
        this.transformer = transformer;
    }

    /** computeAxis: label count values spread evenly from min to max. */
    public void q(float min, float max) {
        AxisRenderers.spread(yAxis, min, max);
    }
}
