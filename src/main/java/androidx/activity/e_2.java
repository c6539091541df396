package androidx.activity;

import app.home.BarChartAnimation;

/**
 * A Runnable made from a lambda, one class for several call sites (kind tells them apart): kind 17
 * runs one step of a home bar chart animation.
 */
public final class e_2 implements Runnable {

    public final Object owner;
    public final int kind;

    public e_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            ((BarChartAnimation) owner).step();
        }
    }
}
