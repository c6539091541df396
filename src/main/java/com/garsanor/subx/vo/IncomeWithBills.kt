/*
 * Groups an income, with its relations, and a list of bills.
 */
package com.garsanor.subx.vo

data class IncomeWithBills(
    val income: IncomeWithRelations,
    val bills: List<Bill>
)
