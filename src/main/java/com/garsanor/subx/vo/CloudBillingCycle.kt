/*
 * Holds billing cycle settings; every field is nullable and defaults to null, so callers may set
 * any subset.
 */
package com.garsanor.subx.vo

data class CloudBillingCycle(
    val billingType: String? = null,
    val billingPeriod: String? = null,
    val billingPolicy: String? = null,
    val cancellationPolicy: String? = null,
    val commonBillingDate: String? = null,
    val custom: Boolean? = null,
    val customValue: Long? = null
)
