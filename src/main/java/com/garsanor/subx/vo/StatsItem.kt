/*
 * Gathers one subscription's figures for statistics: identity, price, billing cycle, status,
 * dates, and the counts and totals of paid and pending payments.
 */
package com.garsanor.subx.vo

import java.util.Calendar

/**
 * priceWithTaxes, the converted amounts, startDate, daysActive, cancellationDate and endOfService
 * are nullable, while the raw amounts, payment counts and price are non-null types.
 */
data class StatsItem(
    val subId: Long,
    val name: String,
    val region: CountryCode,
    val plan: String,
    val icon: Icon?,
    val type: ItemType2,
    val isIrregular:Boolean,
    val price: Double,
    val priceWithTaxes: Double?,
    val currency: Currency,
    val cycle: BillingCycle,
    val startDate: Calendar?,
    val status: SubscriptionStatus,
    val daysActive: Int?,
    val paidPayments: Int,
    val amountPaid: Double,
    val amountPaidConverted: Double?,
    val pendingPayments: Int,
    val amountPending: Double,
    val amountPendingConverted: Double?,
    val cancellationDate: Calendar?,
    val endOfService: Calendar?)
