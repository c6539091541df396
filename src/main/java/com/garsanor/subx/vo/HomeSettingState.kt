/*
 * Pairs a HomeSetting with a mutable visibility flag.
 */
package com.garsanor.subx.vo

data class HomeSettingState(val homeSetting: HomeSetting, var isVisible: Boolean)
