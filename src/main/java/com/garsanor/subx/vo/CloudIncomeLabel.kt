/*
 * Links incomeId to labelId with income_label text; every field defaults to null.
 */
package com.garsanor.subx.vo

data class CloudIncomeLabel(
    val incomeId: Long?=null,
    val labelId: Long?=null,
    val income_label: String?=null
)
