/*
 * Pairs an Icon with flags for whether it is selected and whether its delete icon shows.
 */
package com.garsanor.subx.vo

data class IconUI(
    val icon: Icon,
    val isSelected: Boolean,
    val isDeleteIconVisible: Boolean
)
