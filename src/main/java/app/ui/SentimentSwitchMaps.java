package app.ui;

import com.garsanor.subx.vo.Sentiment;

/**
 * GOOD, NORMAL and BAD map to 1, 2 and 3. An unlisted ordinal reads 0, and a missing constant
 * skips only its slot.
 */
public abstract class SentimentSwitchMaps {
    public static final int[] $SwitchMap$com$garsanor$subx$vo$Sentiment;

    static {
        int[] sentiments = new int[Sentiment.values().length];
        try {
            sentiments[Sentiment.GOOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sentiments[Sentiment.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sentiments[Sentiment.BAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$Sentiment = sentiments;
    }
}
