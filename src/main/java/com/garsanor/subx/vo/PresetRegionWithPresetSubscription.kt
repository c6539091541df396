/*
 * Pairs a preset region's embedded columns with one preset subscription and its icon.
 */
package com.garsanor.subx.vo

import androidx.room.Embedded

data class PresetRegionWithPresetSubscription(
    @Embedded val presetRegion: PresetRegion,
    val presetSubscription: PresetSubscriptionWithIcon
)
