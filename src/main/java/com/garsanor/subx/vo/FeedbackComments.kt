/*
 * Holds a feedback comment and its date as a Long; both default to null.
 */
package com.garsanor.subx.vo

data class FeedbackComments(
    val date: Long? = null,
    val comments: String? = null
)
