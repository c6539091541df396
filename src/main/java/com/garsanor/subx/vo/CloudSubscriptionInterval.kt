/*
 * Carries an amount and two date strings keyed by two ids, and every field defaults to null.
 */
package com.garsanor.subx.vo

data class CloudSubscriptionInterval(

    val subscriptionIntervalId: Long? = null,
    val subscriptionFKId: Long? = null,
    val amount: Double? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,

    )
