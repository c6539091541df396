/*
 * Describes one recurring income as a Room row: name, amount, currency key, billing period and pay
 * day are required, while status, region, dates, notification, payment method and notes may stay
 * null.
 */
package com.garsanor.subx.vo

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

/**
 * Leaving incomeId at its default of 0 makes Room assign a new key on insert, because autoGenerate
 * treats 0 as unset.
 */
@Entity(tableName = "incomes")
data class Income(
    //region Default
    @PrimaryKey(autoGenerate = true)
    val incomeId: Long = 0L,
    @NonNull
	var incomeName: String,
    @NonNull
	var incomeAmount: Double,
    @NonNull
	var currencyFKId: Long,
    @NonNull
	var incomeBillingPeriod: RecurrenceInterval,
    @NonNull
    var incomePayDay: Calendar,
    //endregion
    //region Nullable
	var status: SubscriptionStatus?,
	var region: CountryCode?,
	var iconFKId: Long?,
	var custom: Boolean?,
	var customValue: Int?,
    var startDate: Calendar?,
	var endDate: Calendar?,
	var notificationType: NotificationType?,
	var paymentMethodFKId: Long?,
	var notes: String?,
    var autoPayments: Boolean?,
    var customNotificationValue: Int?
    //endregion
)
