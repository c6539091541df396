/*
 * Groups a device token and two optional flags for a user; every field defaults to null.
 */
package com.garsanor.subx.vo

data class UserCloudData(
    val lastLoginDeviceToken: String? = null,
    val initialInsertRequired: Boolean? = null,
    val deletionRequested: Boolean? = null
)
