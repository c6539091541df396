/*
 * Converts a SubscriptionIncomeInterval into either a SubscriptionInterval or an IncomeInterval by
 * copying the same five fields: id, foreign key, amount, dateFrom and dateTo.
 */
package com.garsanor.subx.vo;

public abstract class SubscriptionIntervalMapper {
    
    @org.jetbrains.annotations.NotNull()
    public static final com.garsanor.subx.vo.SubscriptionInterval toSubscriptionInterval(@org.jetbrains.annotations.NotNull()
    com.garsanor.subx.vo.SubscriptionIncomeInterval $this$toSubscriptionInterval) {
        // The values pass by position, so this order must track both target constructors; unlike
        // the price mappers, no position, status or deleted flag is copied.
        return new SubscriptionInterval($this$toSubscriptionInterval.getId(),
                $this$toSubscriptionInterval.getSubscriptionIncomeFKId(), $this$toSubscriptionInterval.getAmount(),
                $this$toSubscriptionInterval.getDateFrom(), $this$toSubscriptionInterval.getDateTo());
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final com.garsanor.subx.vo.IncomeInterval toIncomeInterval(@org.jetbrains.annotations.NotNull()
    com.garsanor.subx.vo.SubscriptionIncomeInterval $this$toIncomeInterval) {
        return new IncomeInterval($this$toIncomeInterval.getId(), $this$toIncomeInterval.getSubscriptionIncomeFKId(),
                $this$toIncomeInterval.getAmount(), $this$toIncomeInterval.getDateFrom(),
                $this$toIncomeInterval.getDateTo());
    }
}
