/*
 * Presents a subscription or an income behind one set of getters, so callers can handle both the
 * same way. The type field picks the side: SUBSCRIPTION reads from subscription and its
 * subscription price and interval lists, while any other type reads from income and its income
 * lists. Plain values come straight from the entity. Amount, date and status questions build a
 * fresh BillGenerator or IncomeWithRelations from the stored fields on every call and delegate to
 * it, so nothing is cached between calls. Getters with no income counterpart here return null or
 * false for incomes.
 */
package com.garsanor.subx.vo

import com.garsanor.subx.R
import com.google.gson.Gson
import java.util.Calendar
import app.locale.LocaleUtils

/**
 * Precondition for most getters: when type is SUBSCRIPTION, subscription must be non-null, and for
 * any other type income must be non-null, or the !! in that branch throws a NullPointerException.
 * The list fields may be null and are passed on as they are.
 */
data class SubscriptionIncomeWithRelations(
    val id: Long,
    val type: ItemType2,
    val subscription: Subscription?,
    val income: Income?,
    val icon: Icon?,
    val currency: Currency,
    val paymentMethod: PaymentMethod?,
    val labels: List<Label>?,
    val preset: PresetPlanWithRelations?,
    val subscriptionPrices: List<SubscriptionPrice>?,
    val subscriptionIntervals: List<SubscriptionInterval>?,
    val incomePrices: List<IncomePrice>?,
    val incomeIntervals: List<IncomeInterval>?
) {
    fun deepCopy(): SubscriptionIncomeWithRelations {
        // Serializes this object to JSON with Gson and parses the result into a new instance, so
        // the nested entities and lists are rebuilt rather than shared with the original.
        return Gson().fromJson(
            Gson().toJson(this),
            SubscriptionIncomeWithRelations::class.java
        )
    }

    /**
     * pickRegularAmount reaches only the subscription path; the income path ignores it and always
     * asks for its current interval amount.
     */
    fun getAmount(pickRegularAmount: Boolean = true): Double = when (type) {
        ItemType2.SUBSCRIPTION -> {
            // The generator gets the preset and the subscription lists; the income wrapper below
            // is built without a preset.
            val mSubscriptionWithRelations = BillGenerator(
                subscription!!,
                icon,
                currency,
                paymentMethod,
                labels,
                preset,
                subscriptionPrices,
                subscriptionIntervals
            )
            mSubscriptionWithRelations.getCurrentIntervalAmount(pickRegularAmount)
        }
        else -> {
            val mIncomeWithRelations = IncomeWithRelations(
                    income!!,
                    icon,
                    currency,
                    paymentMethod,
                    labels,
                    incomePrices,
                    incomeIntervals
                )
            mIncomeWithRelations.getCurrentIntervalAmount()
        }
    }

    /**
     * Same null precondition as the other getters: the non-matching entity is never read, but the
     * matching one must be present.
     */
    fun getAutoPayments(): Boolean? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.autoPayments
        else -> income!!.autoPayments
    }

    /**
     * For subscriptions the stored cycle is returned as it is. For incomes a cycle is built from
     * the income's period, pay day and custom fields, with no boundary and no cancellation policy.
     */
    fun getBillingCycle() = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.billingCycle
        else -> income!!.let {
            // The billing type depends only on the period. For example, incomeBillingPeriod NONE
            // gives IRREGULAR, which makes isIrregular true; any other period gives COMMON_DATE.
            BillingCycle(
                if (it.incomeBillingPeriod == RecurrenceInterval.NONE)
                    BillingDateType.IRREGULAR else BillingDateType.COMMON_DATE,
                it.incomeBillingPeriod,
                CycleBoundary.NONE,
                CancellationPolicy.NONE,
                it.incomePayDay,
                it.custom,
                it.customValue
            )
        }
    }

    /**
     * Delegates like getAmount, building the matching wrapper for the type and returning its
     * minimum unit.
     */
    fun getBillingCycleMinimumUnit(): Int {
        return when (type) {
            ItemType2.SUBSCRIPTION -> {
                val mSubscriptionWithRelations = BillGenerator(
                    subscription!!,
                    icon,
                    currency,
                    paymentMethod,
                    labels,
                    preset,
                    subscriptionPrices,
                    subscriptionIntervals
                )
                mSubscriptionWithRelations.getBillingCycleMinimumUnit()
            }
            else -> {
                val mIncomeWithRelations = IncomeWithRelations(
                    income!!,
                    icon,
                    currency,
                    paymentMethod,
                    labels,
                    incomePrices,
                    incomeIntervals,
                )
                mIncomeWithRelations.getBillingCycleMinimumUnit()
            }
        }
    }

    /**
     * For incomes the end date serves as the cancellation date, so this and getEndOfService give
     * the same value for an income.
     */
    fun getCancellationDate(): Calendar? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.cancellationDate
        else -> {
            income!!.endDate
        }
    }

    fun getCustomNotificationValue(): Int? = when (type) {
            ItemType2.SUBSCRIPTION -> subscription!!.customNotificationValue
            else -> income!!.customNotificationValue
    }

    /**
     * Result may be null when the delegate cannot compute a next bill; the value is passed through
     * unchanged.
     */
    fun getDaysTillNextBill(): Int? {
        return when (type) {
            ItemType2.SUBSCRIPTION -> {
                val mSubscriptionWithRelations = BillGenerator(
                    subscription!!,
                    icon,
                    currency,
                    paymentMethod,
                    labels,
                    preset,
                    subscriptionPrices,
                    subscriptionIntervals
                )
                mSubscriptionWithRelations.getDaysTillNextBill()
            }
            else -> {
                val mIncomeWithRelations = IncomeWithRelations(
                    income!!,
                    icon,
                    currency,
                    paymentMethod,
                    labels,
                    incomePrices,
                    incomeIntervals,
                )
                mIncomeWithRelations.getDaysTillNextBill()
            }
        }
    }

    /**
     * Incomes have no discount here, so the income side is always null.
     */
    fun getDiscount(): Discount? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.discount
        else -> null
    }

    /**
     * Subscriptions take the generator's computed end-of-service date rather than the stored
     * cancellation date.
     */
    fun getEndOfService(): Calendar? = when (type) {
        ItemType2.SUBSCRIPTION ->  {
            val mSubscriptionWithRelations = BillGenerator(
                subscription!!,
                icon,
                currency,
                paymentMethod,
                labels,
                preset,
                subscriptionPrices,
                subscriptionIntervals
            )
            mSubscriptionWithRelations.endOfServiceDate
        }
        else -> {
            income!!.endDate
        }
    }

    /**
     * Converts each stored interval to the shared interval type through the mapper for its side. A
     * null list gives null, not an empty list.
     */
    fun getIntervals(): List<SubscriptionIncomeInterval>? = when (type) {
        ItemType2.SUBSCRIPTION ->  {
            subscriptionIntervals?.map { subscriptionInterval ->
                SubscriptionIncomeIntervalMapper.toSubscriptionIncomeInterval(subscriptionInterval)
            }
        }
        else -> {
            incomeIntervals?.map { incomeInterval ->
                IncomeIntervalMapper.toSubscriptionIncomeInterval(incomeInterval)
            }
        }
    }

    /**
     * Like the other delegating getters, this builds a new wrapper per call, so repeated calls
     * repeat that construction.
     */
    fun getLatestPaidDate(): Calendar? = when (type) {
        ItemType2.SUBSCRIPTION -> {
            val mSubscriptionWithRelations = BillGenerator(
                subscription!!,
                icon,
                currency,
                paymentMethod,
                labels,
                preset,
                subscriptionPrices,
                subscriptionIntervals
            )
            mSubscriptionWithRelations.getLatestPaidDate()
        }
        else -> {
            val mIncomeWithRelations = IncomeWithRelations(
                income!!,
                icon,
                currency,
                paymentMethod,
                labels,
                incomePrices,
                incomeIntervals,
            )
            mIncomeWithRelations.getLatestPaidDate()
        }
    }

    fun getName(): String? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.name
        else -> {
            income!!.incomeName
        }
    }

    /**
     * isUpdate is forwarded to both delegates unchanged; its default is true.
     */
    fun getNextBillingDate(isUpdate: Boolean = true): Calendar? = when (type) {
            ItemType2.SUBSCRIPTION -> {
                val mSubscriptionWithRelations = BillGenerator(
                    subscription!!,
                    icon,
                    currency,
                    paymentMethod,
                    labels,
                    preset,
                    subscriptionPrices,
                    subscriptionIntervals
                )
                mSubscriptionWithRelations.getNextBillingDate(isUpdate)
            }
            else -> {
                val mIncomeWithRelations = IncomeWithRelations(
                    income!!,
                    icon,
                    currency,
                    paymentMethod,
                    labels,
                    incomePrices,
                    incomeIntervals,
                )
                mIncomeWithRelations.getNextBillingDate(isUpdate)
            }
        }

    /**
     * A null income note becomes an empty string, but a null subscription note stays null.
     */
    fun getNotes(): String? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.notes
        else -> income!!.notes ?: ""
    }

    fun getNotificationType(): NotificationType? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.notificationType
        else ->  income!!.notificationType
    }

    /**
     * For incomes, notifications count as on whenever a notification type is set, since there is
     * no separate flag.
     */
    fun getNotify(): Boolean = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.notify
        else -> income!!.notificationType != null
    }

    fun getNumberShared(): Int? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.numberShared
        else -> null
    }

    /**
     * Irregular items report how many price entries they have instead of a plan name. The count
     * picks the plural form and is also the format argument; for example, 3 subscription prices
     * give getQuantityString(BINDING_TOTAL_BILLS, 3, "3"), and a null list counts as 0.
     */
    fun getPlan(): String? = if (isIrregular()) {
        when (type) {
            ItemType2.SUBSCRIPTION -> LocaleUtils.getContext()
                .resources.getQuantityString(
                    R.plurals.BINDING_TOTAL_BILLS,
                    subscriptionPrices?.size ?: 0, (subscriptionPrices?.size ?: 0).toString()
                )
            else -> LocaleUtils.getContext()
                .resources.getQuantityString(
                    R.plurals.BINDING_TOTAL_BILLS,
                    incomePrices?.size ?: 0, (incomePrices?.size ?: 0).toString()
                )
        }
    } else when (type) {
        // Regular incomes have no plan, so they get an empty string rather than null.
        ItemType2.SUBSCRIPTION -> subscription!!.plan
        else -> ""
    }

    /**
     * True only for a subscription whose preset chain reaches a non-null priceIncreasesEnabled
     * that is true; a missing preset, or any null link in the chain, gives false.
     */
    fun isPriceIncreaseNotificationsActive(): Boolean {
        return if (type == ItemType2.SUBSCRIPTION) {
            val isPriceIncreasesEnabled = preset?.presetRegion?.presetSubscription?.presetSubscription?.priceIncreasesEnabled
            if (isPriceIncreasesEnabled != null) {
                isPriceIncreasesEnabled
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Incomes carry no preset plan link here, so the result is null.
     */
    fun getPresetPlanId(): Long? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.presetPlanFKId
        else -> null
    }

    /**
     * A missing income region falls back to NOREGION, while a missing subscription region stays
     * null.
     */
    fun getRegion(): CountryCode? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.region
        else -> income!!.region ?: CountryCode.NOREGION
    }

    fun getShared(): Boolean = when (type) {
            ItemType2.SUBSCRIPTION -> subscription!!.shared
            else -> false
    }

    /**
     * For incomes the start date stands in for the sign-up date.
     */
    fun getSignUpDate(): Calendar? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.signUpDate
        else -> income!!.startDate
    }

    /**
     * Subscription status is stored on the entity, but income status is computed by the wrapper
     * each time.
     */
    fun getStatus(): SubscriptionStatus? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.status
        else -> {
            val mIncomeWithRelations = IncomeWithRelations(
                income!!,
                icon,
                currency,
                paymentMethod,
                labels,
                incomePrices,
                incomeIntervals,
            )
            mIncomeWithRelations.getIncomeStatus()
        }
    }

    fun getTax(): Double? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.tax
        else -> null
    }

    /**
     * Only subscriptions can be in a discount period; incomes always report false.
     */
    fun getUnderDiscountPeriod(): Boolean = when (type) {
        ItemType2.SUBSCRIPTION -> {
            val mSubscriptionWithRelations = BillGenerator(
                subscription!!,
                icon,
                currency,
                paymentMethod,
                labels,
                preset,
                subscriptionPrices,
                subscriptionIntervals
            )
            mSubscriptionWithRelations.isUnderDiscountPeriod()
        }
        else -> false
    }

    /**
     * The three upgrade getters read the subscription's schedule fields; incomes give null or
     * false.
     */
    fun getUpgradeScheduleAmount(): Double? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.upgradeScheduleAmount
        else -> null
    }

    fun getUpgradeScheduleDate(): Calendar? = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.upgradeScheduleDate
        else -> null
    }

    fun getUpgradeScheduled(): Boolean = when (type) {
        ItemType2.SUBSCRIPTION -> subscription!!.upgradeScheduled
        else -> false
    }

    /**
     * Builds the full billing cycle just to read its type, so it needs the same non-null entity as
     * getBillingCycle. getPlan relies on it to choose between a count and a plan name.
     */
    fun isIrregular(): Boolean = getBillingCycle().billingType == BillingDateType.IRREGULAR
}
