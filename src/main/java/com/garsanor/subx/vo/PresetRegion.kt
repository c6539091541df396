/*
 * Holds one region's details for a preset subscription; notifyDiscounts is the only field that can
 * change after construction.
 */
package com.garsanor.subx.vo

data class PresetRegion(
    val presetRegionId: Long,
    val presetSubscriptionFKId: Long,
    val region: CountryCode,
    var notifyDiscounts: Boolean?,
    val lastUpdate: Long,
    val subscribeUrl: String?,
    val cancelUrl: String?
)
