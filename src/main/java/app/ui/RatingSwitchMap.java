package app.ui;

import com.garsanor.subx.vo.Rating;

public abstract class RatingSwitchMap {
    /**
     * Maps each Rating ordinal to switch label 1, 2 or 3. Ordinals left unmapped stay 0.
     */
    public static final int[] $SwitchMap$com$garsanor$subx$vo$Rating;

    static {
        int[] map = new int[Rating.values().length];
        // Each catch lets the table still build if that constant is missing at run time.
        try {
            map[Rating.GOOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Rating.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Rating.BAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$Rating = map;
    }
}
