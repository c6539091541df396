/*
 * Holds the data for one advice entry: only the id and InsightType are required, and every other
 * field is nullable, so an entry carries just the values its insight uses.
 */
package com.garsanor.subx.vo

import java.util.Calendar

/**
 * Plans and subscriptions come in three lettered slots, A to C, and any slot may be empty.
 */
data class AdviceItem (
    val adviceItemId: String,
    val type: InsightType,
    val date: Calendar?,
    val balance: Double?,
    val currency: Currency?,
    val avgSpending: Double?,
    val incomeNeed: Double?,
    val period: RecurrenceInterval?,
    val localAvgPaymentMethodsInUse: Int?,
    val globalAvgPaymentMethodsInUse: Int?,
    val currentPlan: PresetPlanWithRelations?,
    val optimalPlan: PresetPlanWithRelations?,
    val percentLess: Int?,
    val amountSaved: Double?,
    val regionScore: Int?,
    val planA: PresetPlanWithRelations?,
    val planB: PresetPlanWithRelations?,
    val planC: PresetPlanWithRelations?,
    val subA: BillGenerator?,
    val subB: BillGenerator?,
    val subC: BillGenerator?,
    val amountCancellations: Int?,
    val currentSub: BillGenerator?
)
