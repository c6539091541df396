/*
 * Room entity for the presetPlans table that holds a preset plan's price, currency, validity
 * dates, links and billing cycle. @Embedded flattens the BillingCycle and Discount fields into
 * columns of the same row, and one helper turns the billing cycle into an approximate length in
 * days.
 */
package com.garsanor.subx.vo

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

@Entity(tableName = "presetPlans")
data class PresetPlan(
    @PrimaryKey val presetPlanId:Long,
    val presetRegionFKId:Long,
    val name:String,
    val amount:Double,
    val currencyFKId:Long,
    @Embedded val billingCycle: BillingCycle,
    @Embedded val discount:Discount?,
    val validFromDate:Calendar,
    val validUntilDate:Calendar?,
    val lastUpdate:Long,
    val currentRegionMatchId:Long?,
    val otherRegionMatchId:Long?,
    val nextPresetPlanFKId:Long?,
    val lastUpdateDiscount:Long?,
    val lastUpdatePriceIncrease:Long?,
    val upgradeFromDate: Calendar?,
    val upgradeToDate: Calendar?,
    val subscribeUrl: String?,
    val cancelUrl: String?,
    val discountUrl: String?
) {
    /**
     * Returns the cycle length in days from fixed bases (1, 7, 30, 90, 365), multiplied by
     * customValue only when custom is true and customValue is non-null and non-zero; for example,
     * MONTHLY with customValue 3 gives 30 × 3 = 90.
     */
    fun getBillingCycleMinimumUnit():Int{
        val custom = billingCycle.custom
        val customValue = billingCycle.customValue
        return when(billingCycle.billingPeriod){
            RecurrenceInterval.DAILY -> if (custom == true && customValue != null && customValue != 0) 1.times(customValue).toInt() else 1
            RecurrenceInterval.WEEKLY -> if (custom == true && customValue != null && customValue != 0) 7.times(customValue).toInt() else 7
            RecurrenceInterval.MONTHLY -> if (custom == true && customValue != null && customValue != 0) 30.times(customValue).toInt() else 30
            RecurrenceInterval.QUARTERLY -> if (custom == true && customValue != null && customValue != 0) 90.times(customValue).toInt() else 90
            RecurrenceInterval.YEARLY -> if (custom == true && customValue != null && customValue != 0) 365.times(customValue).toInt() else 365
            else -> 0
        }
    }
}
