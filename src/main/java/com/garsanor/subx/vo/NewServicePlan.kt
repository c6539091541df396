/*
 * Immutable value of five nullable properties, each defaulting to null.
 */
package com.garsanor.subx.vo

data class NewServicePlan(
    val date: Long? = null,
    val name: String? = null,
    val amount: Double? = null,
    val currencyId: Long? = null,
    val billingPeriod: String? = null
)
