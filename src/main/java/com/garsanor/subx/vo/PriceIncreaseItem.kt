/*
 * Pairs the plan before and after a price increase with its start date, percent change and
 * optional score.
 */
package com.garsanor.subx.vo

import java.util.Calendar

data class PriceIncreaseItem(
    val priceIncreaseItemId: String,
    val previousPlan: PresetPlanWithRelations,
    val newPlan: PresetPlanWithRelations,
    val priceIncreaseStartDate: Calendar,
    val percentVariation: Int,
    val score: QualityLevel?
)
