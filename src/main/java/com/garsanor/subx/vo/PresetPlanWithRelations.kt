/*
 * Bundles a PresetPlan with a Currency and a preset region that carries its subscription.
 */
package com.garsanor.subx.vo

data class PresetPlanWithRelations(
    val presetPlan: PresetPlan,
    val currency: Currency,
    val presetRegion: PresetRegionWithPresetSubscription
)
