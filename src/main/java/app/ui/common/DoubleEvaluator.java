/*
 * Interpolates linearly between two numbers for property animations and returns start + (end -
 * start) * fraction as a Double; from 10 to 20 at fraction 0.25 it gives 12.5.
 */
package app.ui.common;

import android.animation.TypeEvaluator;

public final class DoubleEvaluator implements TypeEvaluator {
    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        double start = ((Number) startValue).doubleValue();
        return Double.valueOf(((((Number) endValue).doubleValue() - start) * fraction) + start);
    }
}
