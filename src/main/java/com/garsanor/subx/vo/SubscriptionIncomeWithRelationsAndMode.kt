/*
 * Wraps a subscription income and its relations with a SubscriptionMode and a showFullPrice flag.
 */
package com.garsanor.subx.vo

import app.ui2.SubscriptionMode

data class SubscriptionIncomeWithRelationsAndMode(
    val subscriptionIncome: SubscriptionIncomeWithRelations,
    val mode: SubscriptionMode,
    val showFullPrice: Boolean
)
