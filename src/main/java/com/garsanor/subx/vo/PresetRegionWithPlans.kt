/*
 * Room relation result that loads a preset region with every PresetPlan row whose
 * plan_preset_region_fkid matches its region_id, each with its currency.
 */
package com.garsanor.subx.vo

import androidx.room.Embedded
import androidx.room.Relation

data class PresetRegionWithPlans(
    @Embedded val presetRegion: PresetRegion,
    @Relation(
        entity = PresetPlan::class,
        parentColumn = "region_id",
        entityColumn = "plan_preset_region_fkid"
    )
    val presetPlans: List<PresetPlanWithCurrency>
)
