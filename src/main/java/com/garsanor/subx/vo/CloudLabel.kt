/*
 * Pairs a label id with a name, both nullable and defaulting to null.
 */
package com.garsanor.subx.vo

data class CloudLabel(
    val labelId: Long? = null,
    val name: String? = null
)
