/*
 * Holds a set of user statistics as an immutable value, with each field optional and null by
 * default.
 */
package com.garsanor.subx.vo

data class UserStats(
    val region: String? = null,
    val avgSpending: Double? = null,
    val paymentMethodsInUse: Int? = null,
    val lastUpdate: Long? = null,
    val region_lastUpdate: String? = null,
    val expenses: Int? = null,
    val incomes: Int? = null,
    val subscriptions: Int? = null
)
