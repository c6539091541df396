/*
 * Holds one news record in which every property except relatedServices and iconFKId is required
 * and non-null.
 */
package com.garsanor.subx.vo

import java.util.Calendar

data class News(
    val newsId: Long,
    val newsTitle: String,
    val newsSource: String,
    val newsUrl: String,
    val newsDate: Calendar,
    val newsLanguage: String,
    val relatedServices: String?,
    val iconFKId: Long?,
    val visible: Boolean,
    val lastUpdate: Long
)
