package com.garsanor.subx.vo

import java.util.Calendar

/**
 * Represents a notification received from the cloud
 */
data class CloudNotification(
    val cloudNotificationId:Long = 0L,
    val cloudNotificationType: CloudNotificationType,
    val creationDate: Long,

    // New bill related properties
    val newBillSubscriptionName: String? = null,
    val newBillRegion: CountryCode = CountryCode.NOREGION,
    val newBillPlanName: String? = null,
    val newBillAmount: Double? = null,
    val newBillCurrencySymbol: String? = null,
    val newBillNotificationType: NotificationType? = null,
    val newBillCustomNotificationValue: Int? = null,
    val newBillPaymentMethodName: String? = null,

    // Plan upgrade related properties
    val planUpgradeCurrentPlanSubName: String? = null,
    val planUpgradeCurrentPlanSubRegion: CountryCode = CountryCode.NOREGION,
    val planUpgradeCurrentPlanPlanName: String? = null,
    val planUpgradeNextPlanAmount: Double? = null,
    val planUpgradeNextPlanCurrencySymbol: String? = null,
    val planUpgradeNextPlanBillingPeriod: RecurrenceInterval = RecurrenceInterval.MONTHLY,
    val planUpgradeNextPlanBillingCustomValue: Int? = null,
    val planUpgradeNextPlanStartOfCycle: Calendar? = null,

    // Discount related properties
    val discountSubName: String? = null,
    val discountSubRegion: CountryCode = CountryCode.NOREGION,
    val discountPlanName: String? = null,
    val discountType: BillingCycleMode = BillingCycleMode.BILLED_FIRST_CYCLE,
    val discountValue: Double? = null,
    val discountPeriod: Int? = null,
    val discountBillingCycle: RecurrenceInterval = RecurrenceInterval.MONTHLY,
    val discountCurrencySymbol: String? = null,
    val discountValidFromDate: Calendar? = null,

    // Custom notification properties
    val customNotificationTitle: String? = null,
    val customNotificationDescription: String? = null
)
