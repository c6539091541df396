/*
 * Describes billing: date type, period, cycle boundary, cancellation policy, and optional common
 * date or custom value.
 */
package com.garsanor.subx.vo

import java.util.Calendar

data class BillingCycle(
    val billingType: BillingDateType,
    var billingPeriod: RecurrenceInterval,
    val billingPolicy: CycleBoundary,
    val cancellationPolicy: CancellationPolicy,
    val commonBillingDate: Calendar?,
    val custom: Boolean?,
    val customValue: Int?)
