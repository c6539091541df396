package app.math;

import kotlin.math.MathKt;

/** Rounding as compiled Kotlin calls it; hands on to the Kotlin library. */
public final class MathUtils {
    private MathUtils() {
    }

    /** Rounds half up to the nearest int; NaN throws. */
    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
