/*
 * Copies an IncomePrice field by field into a new SubscriptionIncomePrice, giving income prices
 * the type that subscription prices also map to.
 */
package com.garsanor.subx.vo;

import org.jetbrains.annotations.NotNull;

public abstract class  IncomePriceMapperKt {
    // isLimitReached, the seventh argument, is left null.
    @NotNull
    public static final SubscriptionIncomePrice toSubscriptionIncomePrice(@NotNull IncomePrice i) {
        return new SubscriptionIncomePrice(i.getIncomePriceId(), i.getIncomeFKId(), i.getAmount(), i.getPosition(), i.getDate(), i.getStatus(), null,  i.getDeleted());
    }

}
