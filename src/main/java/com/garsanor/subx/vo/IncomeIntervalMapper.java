package com.garsanor.subx.vo;

import i9.c_2;

public abstract class IncomeIntervalMapper {
    /**
     * Mapper function to return a SubscriptionIncomeInterval instance from an IncomeInterval
     * instance.
     */
    public static final SubscriptionIncomeInterval toSubscriptionIncomeInterval(IncomeInterval interval) {

        c_2.r(interval, "<this>");
        // Arguments are positional: interval id, owning income key, amount, then the dates from
        // and to.
        return new SubscriptionIncomeInterval(interval.getIncomeIntervalId(),
                interval.getIncomeFKId(), interval.getAmount(),
                interval.getDateFrom(), interval.getDateTo());
    }
}
