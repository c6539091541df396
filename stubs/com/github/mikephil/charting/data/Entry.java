// Stand-in for MPAndroidChart's Entry (not served by any registry): one point of a data set.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    /** The x value (the minified field the bar renderers read). */
    public float d;
    private float y;
    private Drawable icon;

    public Entry(float x, float y) {
        this.d = x;
        this.y = y;
    }

    public Entry(float x, float y, Drawable icon) {
        this(x, y);
        this.icon = icon;
    }

    /** The same point with its icon first, in the order the minified callers pass them. */
    public Entry(Drawable icon, float x, float y) {
        this(x, y, icon);
    }

    public float getX() {
        return d;
    }

    public void setX(float x) {
        this.d = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Drawable getIcon() {
        return icon;
    }
}
