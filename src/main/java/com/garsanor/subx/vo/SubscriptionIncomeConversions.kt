package com.garsanor.subx.vo

/** The subscription of this entry with its relations, as a bill generator; null for an income. */
fun SubscriptionIncomeWithRelations.toSubscriptionWithRelations(): BillGenerator? =
    subscription?.let { BillGenerator(it, icon, currency, paymentMethod, labels, preset, subscriptionPrices, subscriptionIntervals) }

/** The income of this entry with its relations; null for a subscription. */
fun SubscriptionIncomeWithRelations.toIncomeWithRelations(): IncomeWithRelations? =
    income?.let { IncomeWithRelations(it, icon, currency, paymentMethod, labels, incomePrices, incomeIntervals) }
