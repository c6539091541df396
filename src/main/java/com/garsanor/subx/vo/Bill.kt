/*
 * Holds one billing event of a subscription as a plain data class with no Room annotations, so it
 * is not stored as a table of its own; most fields are mutable and many are nullable.
 */
package com.garsanor.subx.vo

import java.util.Calendar

data class Bill(
    var date: Calendar,
    val position: Int?,
    var amount: Double?,
    var isProrated: Boolean?,
    var type: BillingEventType,
    val subscriptionFKId: Long,
    var startOfCycle: Calendar?,
    var endOfCycle: Calendar?,
    var isDiscountApplied: Boolean?,
    var status: PaymentStatus? = null,
    var isPriceModified: Boolean = false,
    var isDateModified: Boolean = false,
    var defaultAmount: Double? = null,
    var irregularPaymentId: Long? = null,
    var deleted: Boolean? = null
)
