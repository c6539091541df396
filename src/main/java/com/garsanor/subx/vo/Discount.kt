package com.garsanor.subx.vo

import com.google.gson.Gson

/**
 * discountPeriod counts units of discountBillingCycle; both fields feed the conversion to days
 * below.
 */
data class Discount (
        var discountType: BillingCycleMode,
        var discountValue: Double,
        var discountPeriod: Int,
        var discountBillingCycle: RecurrenceInterval
) {
        // Clones the object through a JSON round trip.
        fun deepCopy(): Discount {
                // The copy holds its own Discount instance, so changing its fields leaves the
                // original untouched.
                val json = Gson().toJson(this)
                return Gson().fromJson(json, Discount::class.java)
        }

        // Length of the discount expressed in days (months count as 30, years as 365).
        fun getDiscountCycleMinimumUnit(): Int {
                // A QUARTERLY cycle counts as 90 days, so a period of 2 with MONTHLY gives 60. Any
                // cycle not listed yields 0.
                return when (discountBillingCycle) {
                        RecurrenceInterval.DAILY -> discountPeriod * 1
                        RecurrenceInterval.WEEKLY -> discountPeriod * 7
                        RecurrenceInterval.MONTHLY -> discountPeriod * 30
                        RecurrenceInterval.QUARTERLY -> discountPeriod * 90
                        RecurrenceInterval.YEARLY -> discountPeriod * 365
                        else -> 0
                }
        }
}
