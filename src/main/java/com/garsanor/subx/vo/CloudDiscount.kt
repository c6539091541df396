/*
 * Holds discount settings; all four fields are nullable and default to null.
 */
package com.garsanor.subx.vo

data class CloudDiscount(
    val discountType: String? = null,
    val discountValue: Double? = null,
    val discountPeriod: Long? = null,
    val discountBillingCycle: String? = null
)
