/*
 * Forwards each of the item's getters as a read-only Kotlin property. None of them has a backing
 * field, so every read calls the getter again and reflects the item as it is at that moment.
 * Nullability is declared per property, and only region swaps a missing value for a default.
 */
package app.ui2

import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Discount
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.NotificationType
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionStatus
import java.util.Calendar

/*
 * The values an item computes from its subscription or income, as properties: the list code reads
 * them so.
 */

val SubscriptionIncomeWithRelations.autoPayments: Boolean? get() = getAutoPayments()
/**
 * The type is left to the getter, so this property follows whatever getBillingCycle declares.
 */
val SubscriptionIncomeWithRelations.billingCycle get() = getBillingCycle()
val SubscriptionIncomeWithRelations.cancellationDate: Calendar? get() = getCancellationDate()
val SubscriptionIncomeWithRelations.customNotificationValue: Int? get() = getCustomNotificationValue()
val SubscriptionIncomeWithRelations.daysTillNextBill: Int? get() = getDaysTillNextBill()
val SubscriptionIncomeWithRelations.discount: Discount? get() = getDiscount()
val SubscriptionIncomeWithRelations.endOfService: Calendar? get() = getEndOfService()
val SubscriptionIncomeWithRelations.latestPaidDate: Calendar? get() = getLatestPaidDate()
val SubscriptionIncomeWithRelations.name: String? get() = getName()
val SubscriptionIncomeWithRelations.notes: String? get() = getNotes()
val SubscriptionIncomeWithRelations.notificationType: NotificationType? get() = getNotificationType()
val SubscriptionIncomeWithRelations.notify: Boolean get() = getNotify()
val SubscriptionIncomeWithRelations.numberShared: Int? get() = getNumberShared()
val SubscriptionIncomeWithRelations.plan: String? get() = getPlan()
val SubscriptionIncomeWithRelations.presetPlanId: Long? get() = getPresetPlanId()
/**
 * A missing region reads as CountryCode.NOREGION, so this property is never null even when
 * getRegion returns null. Code that must tell an unset region apart from NOREGION has to call
 * getRegion itself.
 */
val SubscriptionIncomeWithRelations.region: CountryCode get() = getRegion() ?: CountryCode.NOREGION
val SubscriptionIncomeWithRelations.shared: Boolean get() = getShared()
val SubscriptionIncomeWithRelations.signUpDate: Calendar? get() = getSignUpDate()
val SubscriptionIncomeWithRelations.status: SubscriptionStatus? get() = getStatus()
val SubscriptionIncomeWithRelations.tax: Double? get() = getTax()
val SubscriptionIncomeWithRelations.underDiscountPeriod: Boolean get() = getUnderDiscountPeriod()
val SubscriptionIncomeWithRelations.upgradeScheduleAmount: Double? get() = getUpgradeScheduleAmount()
val SubscriptionIncomeWithRelations.upgradeScheduleDate: Calendar? get() = getUpgradeScheduleDate()
val SubscriptionIncomeWithRelations.upgradeScheduled: Boolean get() = getUpgradeScheduled()
/**
 * Unlike the other properties, this one keeps the is-prefixed name of its getter.
 */
val SubscriptionIncomeWithRelations.isPriceIncreaseNotificationsActive: Boolean get() = isPriceIncreaseNotificationsActive()

/** The status of an income, as the list's filter callbacks read it. */
val IncomeWithRelations.incomeStatus: SubscriptionStatus? get() = income.status
