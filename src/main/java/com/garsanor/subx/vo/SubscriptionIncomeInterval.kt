/*
 * Holds an amount over an optional Calendar range, tied by subscriptionIncomeFKId; only id is
 * immutable.
 */
package com.garsanor.subx.vo

import java.util.Calendar

data class SubscriptionIncomeInterval (
    val id: Long,
    var subscriptionIncomeFKId: Long,
    var amount: Double,
    var dateFrom: Calendar?,
    var dateTo: Calendar?
)
