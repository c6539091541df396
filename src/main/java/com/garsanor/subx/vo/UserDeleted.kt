/*
 * Records two Long timestamps of a deletion; both are nullable and default to null.
 */
package com.garsanor.subx.vo

data class UserDeleted(
    val requestedDate: Long? = null,
    val deletionDate: Long? = null
)
