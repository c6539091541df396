/*
 * Builds, once at class load, a table from QualityLevel ordinal to an int label that switch
 * statements can use in place of the enum constants.
 */
package app.ui;

import com.garsanor.subx.vo.QualityLevel;

public abstract class RatingSwitchMap {
    /**
     * Maps each QualityLevel ordinal to switch label 1, 2 or 3. Ordinals left unmapped stay 0.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$Rating;

    static {
        int[] map = new int[QualityLevel.values().length];
        // Each entry is guarded on its own, so a constant missing at run time is skipped and the
        // others are still set.
        try {
            map[QualityLevel.GOOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[QualityLevel.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[QualityLevel.BAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$Rating = map;
    }
}
