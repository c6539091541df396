/*
 * A plain data holder whose every field is nullable and defaults to null, so any argument may be
 * omitted.
 */
package com.garsanor.subx.vo

data class CloudIncomePrice(
    val incomePriceId: Long? = null,
    val incomeFKId: Long? = null,
    val amount: Double? = null,
    val position: Long? = null,
    val date: String? = null,
    val status: Long? = null,
    val deleted: Boolean? = null
)
