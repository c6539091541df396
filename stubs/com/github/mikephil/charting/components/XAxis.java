// Stand-in for MPAndroidChart's XAxis (not served by any registry).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    /** The position as its ordinal plus one, as the minified callers store it. */
    public int J = 1;
    /** The label rotation, in degrees. */
    public float I;

    public XAxisPosition getPosition() {
        return XAxisPosition.values()[J - 1];
    }

    public void setPosition(XAxisPosition position) {
        this.J = position.ordinal() + 1;
    }
}
