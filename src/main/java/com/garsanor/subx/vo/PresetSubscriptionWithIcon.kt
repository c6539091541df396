/*
 * Room result pairing a preset subscription with the Icon whose iconId equals its iconFKId, or
 * null.
 */
package com.garsanor.subx.vo

import androidx.room.Embedded
import androidx.room.Relation

data class PresetSubscriptionWithIcon(
        @Embedded val presetSubscription: PresetSubscription,
        @Relation(
                parentColumn = "iconFKId",
                entityColumn = "iconId",
        ) val icon: Icon?
)
