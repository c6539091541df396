/*
 * Pairs a StartTip with a completed flag that can be reassigned after construction.
 */
package com.garsanor.subx.vo

data class StartTipState(
    val startTip: StartTip,
    var completed: Boolean)
