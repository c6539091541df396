/*
 * Builds once, at class initialization, a table indexed by RecurrenceInterval ordinal that gives
 * each constant a 1-based case number, the same numbers as $EnumSwitchMapping$0 in
 * RecurrenceAndCancellationSwitchMap.
 */
package com.garsanor.subx.vo;

// Maps each RecurrenceInterval constant to its switch case index.
public abstract class RecurrenceIntervalSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized from values() at run time, so any slot not assigned below stays 0,
        // distinct from every assigned number.
        int[] periodMapping = new int[RecurrenceInterval.values().length];
        try {
            // A NoSuchFieldError here is swallowed, so one missing constant leaves only its own
            // slot at 0.
            periodMapping[RecurrenceInterval.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodMapping[RecurrenceInterval.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodMapping[RecurrenceInterval.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodMapping[RecurrenceInterval.QUARTERLY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodMapping[RecurrenceInterval.YEARLY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Example: NONE has ordinal 5 and getValue 5 but case number 6.
            periodMapping[RecurrenceInterval.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = periodMapping;
    }
}
