/*
 * Holds an optional edition number and registered date, both null by default.
 */
package com.garsanor.subx.vo

data class UserDetails(val edition: Int? = null, val registeredDate: Long? = null)
