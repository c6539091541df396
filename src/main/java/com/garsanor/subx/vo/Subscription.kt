/*
 * Stores one subscription as a Room row, with its price, billing cycle, sharing, notification and
 * scheduled-upgrade settings. The currency, icon, payment method and preset plan are held only as
 * id columns.
 */
package com.garsanor.subx.vo

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Calendar

/**
 * Each foreign key keeps Room's default no-action delete rule, so a referenced parent row cannot
 * be deleted while a subscription points at it. A null child column skips the check, and each
 * child column is indexed for these lookups.
 */
@Entity(
    tableName = "subscription",
    foreignKeys = [
        ForeignKey(entity = Currency::class, parentColumns = ["currencyId"], childColumns = ["currencyFKId"]),
        ForeignKey(entity = Icon::class, parentColumns = ["imageId"], childColumns = ["iconFKId"]),
        ForeignKey(entity = PaymentMethod::class, parentColumns = ["paymentMethodId"], childColumns = ["paymentMethodFKId"]),
        ForeignKey(entity = PresetPlan::class, parentColumns = ["planId"], childColumns = ["presetPlanFKId"])
    ],
    indices = [Index("currencyFKId"), Index("iconFKId"), Index("paymentMethodFKId"), Index("presetPlanFKId") ]
)
/**
 * The default subscriptionId of 0 counts as unset under autoGenerate, so an insert gets a fresh
 * id. currencyFKId is the only reference that can never be null.
 */
data class Subscription(
    @PrimaryKey(autoGenerate = true) val subscriptionId: Long = 0,
    var iconFKId: Long?,
    var name: String,
    var plan: String,
    var status: SubscriptionStatus,
    var amount: Double,
    var billingCycle : BillingCycle,
    var region: CountryCode,
    var currencyFKId: Long,
    var shared: Boolean,
    var numberShared: Int?,
    var discount: Discount?,
    var notes: String,
    var paymentMethodFKId: Long?,
    var signUpDate: Calendar?,
    var cancellationDate: Calendar?,
    var notify: Boolean,
    var notificationType: NotificationType?,
    var presetPlanFKId: Long?,
    var upgradeScheduled: Boolean,
    var upgradeScheduleDate: Calendar?,
    var upgradeScheduleAmount: Double?,
    var autoPayments: Boolean?,
    var tax: Double?,
    var customNotificationValue: Int?
)
