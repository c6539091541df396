/*
 * Room join row pairing an income with a label; the composite key keeps each pair unique.
 */
package com.garsanor.subx.vo

import androidx.room.Entity

@Entity(
        primaryKeys = ["incomeId", "labelId"],
)
data class IncomeLabel(
        val incomeId: Long,
        val labelId: Long
)
