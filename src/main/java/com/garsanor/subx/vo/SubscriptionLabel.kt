/*
 * Room join row pairing a subscription with a label; the composite key keeps each pair unique.
 */
package com.garsanor.subx.vo

import androidx.room.Entity

@Entity(
        primaryKeys = ["subscriptionId", "labelId"],
)
data class SubscriptionLabel(
        val subscriptionId: Long,
        val labelId: Long
)
