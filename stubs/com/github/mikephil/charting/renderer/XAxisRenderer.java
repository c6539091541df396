// Stand-in for MPAndroidChart's XAxisRenderer (not served by any registry): what draws the x axis.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler viewPortHandler;
    protected final XAxis xAxis;
    protected final Transformer transformer;
    /** The label paint (the minified field the renderers read); the chart sets its text before it draws. */
    public final Paint e = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        this.viewPortHandler = viewPortHandler;
        this.xAxis = xAxis;
        this.transformer = transformer;
    }

    /** computeAxis: label count values spread evenly from min to max. */
    public void q(float min, float max) {
        AxisRenderers.spread(xAxis, min, max);
    }

    /** drawLabels: each label at its value's x and at y [pos], [anchor] giving the fractions of its size that lie left and above. */
    public void u(Canvas canvas, float pos, MPPointF anchor) {
        float[] positions = new float[xAxis.n * 2];
        for (int i = 0; i < xAxis.n; i++) {
            positions[i * 2] = xAxis.l[i];
        }
        transformer.f(positions);
        Paint.FontMetrics metrics = e.getFontMetrics();
        for (int i = 0; i < xAxis.n; i++) {
            String label = xAxis.e().getFormattedValue(xAxis.l[i]);
            canvas.drawText(label, positions[i * 2] - e.measureText(label) * anchor.b,
                    pos - (metrics.descent - metrics.ascent) * anchor.c - metrics.ascent, e);
        }
    }
}
