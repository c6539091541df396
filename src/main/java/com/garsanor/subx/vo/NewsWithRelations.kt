package com.garsanor.subx.vo

/**
 * Holds a News row along with its related icon and services.
 */
data class NewsWithRelations(
    val news: News,
    val icon: Icon?,
    val services: List<PresetSubscriptionWithIcon>?
)
