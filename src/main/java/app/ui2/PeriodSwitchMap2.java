/*
 * Maps BillingPeriod2 positions 0, 1 and 2 to case numbers 1, 2 and 3. Each write has its own try,
 * so a NoSuchFieldError raised while resolving BillingPeriod2.WEEKLY leaves that slot at 0 instead
 * of failing class loading.
 */
package app.ui2;

public abstract class PeriodSwitchMap2 {
    public static final int[] $SwitchMap$app$ui2$Period;

    static {
        int[] is = new int[BillingPeriod2.values().length];
        try {
            BillingPeriod2 period = BillingPeriod2.WEEKLY;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BillingPeriod2 period = BillingPeriod2.WEEKLY;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BillingPeriod2 period = BillingPeriod2.WEEKLY;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui2$Period = is;
    }
}
