/*
 * Carries one pie-chart slice: its label, type, percentage as preformatted text, optional icon
 * references, and an amount with its currency and period.
 */
package com.garsanor.subx.vo

data class PieChartItem(
    val displayName: String,
    val type: ItemType,
    val percentage: String,
    val icon: Int?,
    val iconCustomName: String?,
    val iconCustomNameDark: String?,
    val amount: Double,
    val currency: Currency,
    val totalPeriod: RecurrenceInterval
)
