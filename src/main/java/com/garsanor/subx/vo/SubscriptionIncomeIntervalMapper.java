package com.garsanor.subx.vo;

import i9.c_2;

public abstract class SubscriptionIncomeIntervalMapper {
    /**
     * Mapper function to return a SubscriptionIncomeInterval instance from a SubscriptionInterval
     * instance.
     */
    public static final SubscriptionIncomeInterval toSubscriptionIncomeInterval(SubscriptionInterval interval) {

        c_2.r(interval, "<this>");
        // Arguments are positional: interval id, owning subscription key, amount, then the dates
        // from and to.
        return new SubscriptionIncomeInterval(interval.getSubscriptionIntervalId(),
                interval.getSubscriptionFKId(), interval.getAmount(),
                interval.getDateFrom(), interval.getDateTo());
    }
}
