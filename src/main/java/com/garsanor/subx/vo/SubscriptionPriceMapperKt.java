/*
 * Copies a SubscriptionPrice field by field into a SubscriptionIncomePrice, the same target type
 * that IncomePriceMapperKt builds from income prices.
 */
package com.garsanor.subx.vo;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

public abstract class SubscriptionPriceMapperKt {
    // isLimitReached, the seventh argument, is left null.
    @NotNull
    public static final SubscriptionIncomePrice toSubscriptionIncomePrice(@NonNull SubscriptionPrice s) {
        // The subscription foreign key takes the slot that IncomePriceMapperKt fills with
        // getIncomeFKId.
        return new SubscriptionIncomePrice(s.getSubscriptionPriceId(), s.getSubscriptionFKId(), s.getAmount(), s.getPosition(), s.getDate(),s.getStatus(), null,  s.getDeleted());
    }

}
