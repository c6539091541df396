/*
 * Room entity for a preset subscription entry, keyed by presetSubscriptionId, with an optional
 * icon reference and subscribe and cancel URLs.
 */
package com.garsanor.subx.vo

import androidx.room.Entity

@Entity(
    primaryKeys = ["presetSubscriptionId"]
)
data class PresetSubscription(
    val presetSubscriptionId: Long,
    val name: String,
    val iconFKId: Long?,
    val lastUpdate: Long,
    val category: Category?,
    val priceIncreasesEnabled: Boolean?,
    val popularity: Long?,
    val subscribeUrl: String?,
    val cancelUrl: String?,
    val otherServiceMatchId: Long?
)
