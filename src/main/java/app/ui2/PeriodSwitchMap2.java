package app.ui2;

/**
 * Entries 0, 1 and 2 map to switch cases 1, 2 and 3 for Period; any other entry stays 0, meaning
 * no case.
 */
public abstract class PeriodSwitchMap2 {
    public static final int[] $SwitchMap$app$ui2$Period;

    static {
        int[] is = new int[Period.values().length];
        try {
            Period period = Period.WEEKLY;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Period period = Period.WEEKLY;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Period period = Period.WEEKLY;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui2$Period = is;
    }
}
