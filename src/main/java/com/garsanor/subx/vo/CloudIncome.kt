/*
 * Holds one income record as an immutable value whose properties are all nullable and default to
 * null.
 */
package com.garsanor.subx.vo

/**
 * Any subset of the eighteen properties may be passed, even none, and copy() changes single
 * fields.
 */
data class CloudIncome(
    val incomeId: Long? = null,
    val incomeName: String? = null,
    val incomeAmount: Double? = null,
    val currencyFKId: Long? = null,
    val incomeBillingPeriod: String? = null,
    val incomePayDay: String? = null,
    val status: String? = null,
    val region: String? = null,
    val iconFKId: Long? = null,
    val custom: Boolean? = null,
    val customValue: Long? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val notificationType: Long? = null,
    val paymentMethodFKId: Long? = null,
    val notes: String? = null,
    val autoPayments: Boolean? = null,
    val customNotificationValue: Long? = null
)
