/*
 * Holds one subscription record as an immutable value; every property is nullable and defaults to
 * null, so any subset can be set by name.
 */
package com.garsanor.subx.vo

/**
 * As a data class, equals and copy cover every property, and copy changes fields without mutating
 * the original.
 */
data class CloudSubscription(
    val subscriptionId: Long? = null,
    val iconFKId: Long? = null,
    val name: String? = null,
    val plan: String? = null,
    val status: String? = null,
    val amount: Double? = null,
    val billingCycle: CloudBillingCycle? = null,
    val region: String? = null,
    val currencyFKId: Long? = null,
    val shared: Boolean? = null,
    val numberShared: Long? = null,
    val discount: CloudDiscount? = null,
    val notes: String? = null,
    val paymentMethodFKId: Long? = null,
    val signUpDate: String? = null,
    val cancellationDate: String? = null,
    val notify: Boolean? = null,
    val notificationType: Long? = null,
    val presetPlanFKId: Long? = null,
    val autoPayments: Boolean? = null,
    val tax: Double? = null,
    val customNotificationValue: Long? = null
)
