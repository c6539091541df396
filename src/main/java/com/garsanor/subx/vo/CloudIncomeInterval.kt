/*
 * Holds an amount and from/to dates as strings; every field defaults to null.
 */
package com.garsanor.subx.vo

data class CloudIncomeInterval(
    val incomeIntervalId: Long?=null,
    val incomeFKId: Long?=null,
    val amount: Double?=null,
    val dateFrom:String?=null,
    val dateTo: String?=null,
)
