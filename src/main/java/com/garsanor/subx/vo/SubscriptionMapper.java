/*
 * Converts a combined SubscriptionIncomeWithRelations into the relation object for its kind,
 * passing along the icon, currency, payment method and labels. A SUBSCRIPTION item builds a
 * BillGenerator from the subscription, preset, prices and intervals. An INCOME item builds an
 * IncomeWithRelations from the income, prices and intervals.
 */
package com.garsanor.subx.vo;

import i9.c_2;

public abstract class SubscriptionMapper {
    // Mapper functions to create BillGenerator instance from smaller subscription data objects
    public static final BillGenerator toSubscriptionWithRelations(SubscriptionIncomeWithRelations item) {
        c_2.r(item, "<this>");
        BillGenerator subscriptionWithRelations = null;
        // Any other type returns null, so an income item given to this mapper yields null and
        // callers must handle that.
        if (item.getType() == ItemType2.SUBSCRIPTION) {
            Subscription subscription = item.getSubscription();
            c_2.p(subscription);
            subscriptionWithRelations = new BillGenerator(subscription, item.getIcon(), item.getCurrency(),
                    item.getPaymentMethod(), item.getLabels(),
                    item.getPreset(), item.getSubscriptionPrices(),
                    item.getSubscriptionIntervals());
        }

        return subscriptionWithRelations;
    }

    public static final IncomeWithRelations toIncomeWithRelations(SubscriptionIncomeWithRelations item) {
        c_2.r(item, "<this>");
        IncomeWithRelations subscriptionWithRelations = null;
        // The type check runs first, so c_2.p is only reached for items marked INCOME; every other
        // item yields null.
        if (item.getType() == ItemType2.INCOME) {
            Income income = item.getIncome();
            c_2.p(income);
            subscriptionWithRelations = new IncomeWithRelations(income, item.getIcon(),
                    item.getCurrency(), item.getPaymentMethod(),
                    item.getLabels(), item.getIncomePrices(),
                    item.getIncomeIntervals());
        }

        return subscriptionWithRelations;
    }
}
