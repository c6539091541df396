// Stand-in for MPAndroidChart's ComponentBase (not served by any registry): what every chart part
// (axis, legend, description) holds.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    /** Whether the part is drawn (the minified field the callers set). */
    public boolean a = true;
    /** The text typeface. */
    public Typeface d;
    /** The text size. */
    public float e = 10f;
    /** The text colour. */
    public int f = Color.BLACK;

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        this.a = enabled;
    }

    public Typeface getTypeface() {
        return d;
    }

    public void setTypeface(Typeface typeface) {
        this.d = typeface;
    }

    public int getTextColor() {
        return f;
    }

    public void setTextColor(int textColor) {
        this.f = textColor;
    }
}
