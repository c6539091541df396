/*
 * Pairs a BillGenerator with a list of Bill objects.
 */
package com.garsanor.subx.vo

data class SubscriptionWithBills(
    val sub: BillGenerator,
    val bills: List<Bill>,
)
