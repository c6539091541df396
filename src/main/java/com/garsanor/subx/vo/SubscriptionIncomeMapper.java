/*
 * Turns a BillGenerator into a SubscriptionIncomeWithRelations row marked ItemType2.SUBSCRIPTION,
 * reusing the generator's subscription, icon, currency, payment method, labels, preset, prices and
 * intervals.
 */
package com.garsanor.subx.vo;

public abstract class SubscriptionIncomeMapper {
    
    @org.jetbrains.annotations.NotNull()
    public static final com.garsanor.subx.vo.SubscriptionIncomeWithRelations toSubscriptionIncome(@org.jetbrains.annotations.NotNull()
    com.garsanor.subx.vo.BillGenerator $this$toSubscriptionIncome) {
        // The row's id is the subscription's subscriptionId; the fourth constructor argument and
        // the last two are null, so no value reaches those slots.
        return new SubscriptionIncomeWithRelations($this$toSubscriptionIncome.getSubscription().getSubscriptionId(),
                ItemType2.SUBSCRIPTION, $this$toSubscriptionIncome.getSubscription(), null,
                $this$toSubscriptionIncome.getIcon(), $this$toSubscriptionIncome.getCurrency(),
                $this$toSubscriptionIncome.getPaymentMethod(), $this$toSubscriptionIncome.getLabels(),
                $this$toSubscriptionIncome.getPreset(), $this$toSubscriptionIncome.getPrices(),
                $this$toSubscriptionIncome.getIntervals(), null, null);
    }
}
