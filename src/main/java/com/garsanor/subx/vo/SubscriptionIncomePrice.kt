/*
 * Holds one mutable price entry tied to a subscription income by its foreign key, with an optional
 * amount, position, date and status; only id is fixed.
 */
package com.garsanor.subx.vo

import java.util.Calendar

data class SubscriptionIncomePrice(
    val id: Long,
    var subscriptionIncomeFKId: Long,
    var amount: Double?,
    var position: Long?,
    var date: Calendar?,
    var status: PaymentStatus?,
    var isLimitReached: Boolean? = null,
    var deleted: Boolean? = null
)
