package com.garsanor.subx.vo;

// Maps each BillingPeriod constant to its switch case index.
public abstract class RecurrenceIntervalSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexed by ordinal; case numbers start at 1 because 0, the array default, means no case
        // matched.
        int[] periodMapping = new int[BillingPeriod.values().length];
        try {
            // Each catch leaves a slot at 0 if that constant is absent at run time, instead of
            // failing class initialization.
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
    }
}
