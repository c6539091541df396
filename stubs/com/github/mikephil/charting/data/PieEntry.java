// Stand-in for MPAndroidChart's PieEntry (not served by any registry): one slice, with a label or an icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value) {
        this(value, (String) null);
    }

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public PieEntry(float value, Drawable icon) {
        super(0f, value, icon);
        this.label = null;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
