package app.ui;

import com.garsanor.subx.vo.RecurrenceInterval;

/**
 * Maps each RecurrenceInterval to a fixed case number from 1 to 6, indexed by ordinal, for switch
 * statements. Each store is guarded, so a constant missing at runtime leaves 0 instead of failing
 * class initialization.
 */
public abstract class PeriodTypeSwitchMap {
    public static final int[] $SwitchMap$com$garsanor$subx$vo$PeriodType;

    static {
        int[] is = new int[RecurrenceInterval.values().length];
        try {
            is[RecurrenceInterval.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceInterval.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceInterval.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceInterval.QUARTERLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceInterval.YEARLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[RecurrenceInterval.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garsanor$subx$vo$PeriodType = is;
    }

}
