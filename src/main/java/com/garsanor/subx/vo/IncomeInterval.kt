/*
 * Holds one income amount tied to incomeFKId over optional from and to dates, and the id defaults
 * to 0.
 */
package com.garsanor.subx.vo

import java.util.Calendar

data class IncomeInterval(
    val incomeIntervalId: Long = 0L,
    var incomeFKId: Long,
    var amount: Double,
    var dateFrom: Calendar?,
    var dateTo: Calendar?,
)
