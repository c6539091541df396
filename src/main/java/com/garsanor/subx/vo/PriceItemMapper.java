/*
 * Converts the shared SubscriptionIncomePrice shape into either a SubscriptionPrice or an
 * IncomePrice by copying the same seven fields, so both targets end up with identical values.
 */
package com.garsanor.subx.vo;

public abstract class PriceItemMapper {
    
    @org.jetbrains.annotations.NotNull()
    public static final com.garsanor.subx.vo.SubscriptionPrice toSubscriptionPrice(@org.jetbrains.annotations.NotNull()
    com.garsanor.subx.vo.SubscriptionIncomePrice $this$toSubscriptionPrice) {
        // The seven values pass by position in the order id, foreign key, amount, position, date,
        // status, deleted, so this order must track both the SubscriptionPrice and the IncomePrice
        // constructors.
        return new SubscriptionPrice($this$toSubscriptionPrice.getId(),
                $this$toSubscriptionPrice.getSubscriptionIncomeFKId(), $this$toSubscriptionPrice.getAmount(),
                $this$toSubscriptionPrice.getPosition(), $this$toSubscriptionPrice.getDate(),
                $this$toSubscriptionPrice.getStatus(), $this$toSubscriptionPrice.getDeleted());
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final com.garsanor.subx.vo.IncomePrice toIncomePrice(@org.jetbrains.annotations.NotNull()
    com.garsanor.subx.vo.SubscriptionIncomePrice $this$toIncomePrice) {
        return new IncomePrice($this$toIncomePrice.getId(), $this$toIncomePrice.getSubscriptionIncomeFKId(),
                $this$toIncomePrice.getAmount(), $this$toIncomePrice.getPosition(), $this$toIncomePrice.getDate(),
                $this$toIncomePrice.getStatus(), $this$toIncomePrice.getDeleted());
    }
}
