/*
 * Holds a PresetPlan and a Currency as one value; equality compares both fields.
 */
package com.garsanor.subx.vo

data class PresetPlanWithCurrency(
    val presetPlan: PresetPlan,
    val currency: Currency
)
