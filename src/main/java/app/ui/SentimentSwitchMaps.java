/*
 * Maps each QualityLevel ordinal to a case number once, at class initialisation: GOOD to 1, NORMAL
 * to 2 and BAD to 3. Unlisted constants read 0, and a constant missing at run time is skipped.
 */
package app.ui;

import com.garsanor.subx.vo.QualityLevel;

public abstract class SentimentSwitchMaps {
    public static final int[] $SwitchMap$com$garsanor$subx$vo$Sentiment;

    static {
        int[] sentiments = new int[QualityLevel.values().length];
        try {
            sentiments[QualityLevel.GOOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sentiments[QualityLevel.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sentiments[QualityLevel.BAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$Sentiment = sentiments;
    }
}
