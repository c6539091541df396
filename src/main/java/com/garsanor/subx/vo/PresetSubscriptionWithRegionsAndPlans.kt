/*
 * Bundles a preset subscription, an optional icon and a reassignable list of regions.
 */
package com.garsanor.subx.vo

data class PresetSubscriptionWithRegionsAndPlans(
    val presetSubscription: PresetSubscription,

    val icon: Icon?,

    var presetRegions: List<PresetRegionWithPlans>
)
