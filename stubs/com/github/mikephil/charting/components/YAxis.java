// Stand-in for MPAndroidChart's YAxis (not served by any registry).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;
    /** Space above the largest value, in percent of the range. */
    public float J = 10f;
    /** Whether the axis runs the other way round (the minified field the callers set). */
    public boolean I;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }
}
