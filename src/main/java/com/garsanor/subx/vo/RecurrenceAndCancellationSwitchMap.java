/*
 * Fills two ordinal-indexed tables once, at class initialization. $EnumSwitchMapping$0 turns a
 * RecurrenceInterval into case numbers 1 to 6, and $EnumSwitchMapping$1 turns a CancellationPolicy
 * into 1 to 3, so a switch can branch on fixed numbers rather than ordinals.
 */
package com.garsanor.subx.vo;

// Maps RecurrenceInterval and CancellationPolicy constants to their switch case indices.
public abstract class RecurrenceAndCancellationSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] periodMapping = new int[RecurrenceInterval.values().length];
        try {
            // Each store has its own try, so a constant absent at run time raises NoSuchFieldError
            // only for itself, leaving its slot at 0 while the rest still fill.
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
            periodMapping[RecurrenceInterval.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = periodMapping;
        int[] cancellationMapping = new int[CancellationPolicy.values().length];
        try {
            // Example: ON_END_OF_CYCLE has ordinal 1, so cancellationMapping[1] = 2, which differs
            // from its getValue code of 1.
            cancellationMapping[CancellationPolicy.ON_CANCELLATION_DAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cancellationMapping[CancellationPolicy.ON_END_OF_CYCLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cancellationMapping[CancellationPolicy.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = cancellationMapping;
    }
}
