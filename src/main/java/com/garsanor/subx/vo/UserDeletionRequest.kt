/*
 * Holds a deletion request's date, email and reason; all are nullable and default to null, so an
 * empty instance can be built.
 */
package com.garsanor.subx.vo

data class UserDeletionRequest(
    val date: Long? = null,
    val email: String? = null,
    val reason: String? = null
)
