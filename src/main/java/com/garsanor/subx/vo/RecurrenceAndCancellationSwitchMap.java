package com.garsanor.subx.vo;

// Maps BillingPeriod and CancellationPolicy constants to their switch case indices.
public abstract class RecurrenceAndCancellationSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Case numbers begin at 1; any ordinal left at 0 falls to the switch's default branch.
        int[] periodMapping = new int[BillingPeriod.values().length];
        try {
            // A NoSuchFieldError leaves only that slot at 0, so class initialization still
            // completes.
            periodMapping[BillingPeriod.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodMapping[BillingPeriod.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodMapping[BillingPeriod.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodMapping[BillingPeriod.QUARTERLY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodMapping[BillingPeriod.YEARLY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            periodMapping[BillingPeriod.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = periodMapping;
        // Same pattern for CancellationPolicy: the array is indexed by ordinal and sized from
        // values(), so a new constant gets a 0 slot.
        int[] cancellationMapping = new int[CancellationPolicy.values().length];
        try {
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
