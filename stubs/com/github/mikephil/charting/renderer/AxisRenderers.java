// Part of the MPAndroidChart stand-in (not served by any registry): how the axis renderers place
// their label values.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.components.AxisBase;

final class AxisRenderers {
    private AxisRenderers() {
    }

    /**
     * Puts the axis' label count values evenly from min to max (one value when they are equal), and
     * the centred ones half a step on.
     */
    static void spread(AxisBase axis, float min, float max) {
        int count = Math.max(1, axis.getLabelCount());
        if (max <= min) {
            count = 1;
        }
        float[] values = new float[count];
        float[] centered = new float[count];
        float step = count > 1 ? (max - min) / (count - 1) : 0f;
        for (int i = 0; i < count; i++) {
            values[i] = min + step * i;
            centered[i] = values[i] + step / 2f;
        }
        axis.l = values;
        axis.m = centered;
        axis.n = count;
        axis.o = 0;
    }
}
