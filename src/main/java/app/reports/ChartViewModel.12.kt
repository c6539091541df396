package app.reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.f0_2
import app.data.FilterResult
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionSearchCriteria
import com.garsanor.subx.vo.SubscriptionStatus
import ma.n_2

class ChartViewModel : ViewModel() {
    lateinit var subscriptionItems: List<BillGenerator>
    lateinit var incomeItems: List<IncomeWithRelations>
    var currency: Currency? = null

    lateinit var defaultCurrencyParam: FilterResult
    lateinit var dispatcher: FilterResult
    lateinit var filteredItems: List<SubscriptionIncomeWithRelations>

    lateinit var entriesLiveData: f0_2<List<BillGenerator>>
    lateinit var chartLiveData: f0_2<List<IncomeWithRelations>>
    lateinit var period: RecurrenceInterval
    lateinit var activeFilter: SubscriptionSearchCriteria
    lateinit var compareFilter: SubscriptionSearchCriteria

    /**
     * Both properties are lateinit, so calling this before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    fun refreshSubscriptions() {
        entriesLiveData.i(activeFilter)
    }

    fun refreshIncomes() {
        chartLiveData.i(compareFilter)
    }

    /**
     * False when `currency` is unset or the list is empty. Otherwise true as soon as any currency
     * differs from `currency`.
     */
    fun hasOtherCurrency(filtered: List<SubscriptionIncomeWithRelations>): Boolean {
        val hasOtherCurrency = false
        val currencies = n_2.z1(filtered.map { it.currency })
        if (currencies.isNotEmpty() && currency != null) {
            for (item in currencies) {
                if (item != currency) return true
            }
        }
        return hasOtherCurrency
    }

    /**
     * Scales one subscription's cost to `period`, which need not be monthly. INACTIVE
     * subscriptions count as 0.0.
     */
    fun getMonthlySubscriptionCost(subwr: BillGenerator): Double {
        var total = 0.0
        if (subwr.subscription.status != SubscriptionStatus.INACTIVE) {
            val subscription = subwr.subscription
            var amount = subwr.getCurrentIntervalAmount()
            val custom = subscription.billingCycle.custom
            val customValue = subscription.billingCycle.customValue
            // A custom cycle spans customValue billing periods, so 120 billed every 3 months
            // becomes 40 a month. A null or non-positive customValue leaves the amount as it is.
            if (custom != null && custom && customValue != null && customValue > 0) {
                amount /= customValue.toDouble()
            }

            // Splits the cost across sharers, so 4 sharers turn 20 into 5. Zero sharers leave it
            // whole.
            if (subscription.shared && subscription.numberShared != null) {
                val numberShared = subscription.numberShared!!
                if (numberShared > 0) {
                    amount /= subscription.numberShared!!.toDouble()
                }
            }
            amount = convertToBase(amount, subwr.currency)
            val billingPeriod = subscription.billingCycle.billingPeriod
            // Without a billing period the amount is taken as monthly
            val amountByPeriods = if (billingPeriod == period || billingPeriod == RecurrenceInterval.NONE && period == RecurrenceInterval.MONTHLY) {
                amount
            } else when (billingPeriod) {
                // Months count as 30 days and years as 365, so 1 a day gives 30 a month and 365 a
                // year, not 360.
                RecurrenceInterval.MONTHLY, RecurrenceInterval.NONE -> when (period) {
                    RecurrenceInterval.YEARLY -> amount * 12
                    RecurrenceInterval.DAILY -> amount / 30
                    else -> return 0.0
                }

                RecurrenceInterval.YEARLY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount / 12
                    RecurrenceInterval.DAILY -> amount / 365
                    else -> return 0.0
                }

                RecurrenceInterval.DAILY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount * 30
                    RecurrenceInterval.YEARLY -> amount * 365
                    else -> return 0.0
                }

                // Weekly amounts go through a per-day rate: 14 a week is 2 a day, 60 a month and
                // 730 a year.
                RecurrenceInterval.WEEKLY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount / 7 * 30
                    RecurrenceInterval.YEARLY -> amount / 7 * 365
                    RecurrenceInterval.DAILY -> amount / 7
                    else -> return 0.0
                }

                // A quarter is three months: 90 a quarter gives 30 a month, 360 a year and 1 a
                // day.
                RecurrenceInterval.QUARTERLY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount / 3
                    RecurrenceInterval.YEARLY -> amount / 3 * 12
                    RecurrenceInterval.DAILY -> amount / 3 / 30
                    else -> return 0.0
                }

                else -> return 0.0
            }
            total += amountByPeriods

        }
        return total
    }

    /**
     * Uses the same scaling rules as getMonthlySubscriptionCost, without the sharing split.
     * INACTIVE incomes count as 0.0.
     */
    fun monthlyIncomeAmount(incomewr: IncomeWithRelations): Double {
        var total = 0.0
        if (incomewr.incomeStatus != SubscriptionStatus.INACTIVE) {
            val income = incomewr.income
            var amount = incomewr.currentIntervalAmount
            val custom = income.custom
            val customValue = income.customValue
            if (custom != null && custom && customValue != null && customValue > 0) {
                amount /= customValue.toDouble()
            }

            amount = convertToBase(amount, incomewr.currency)
            val incomeBillingPeriod = income.incomeBillingPeriod
            // Without a billing period the amount is taken as monthly
            val amountByPeriods = if (incomeBillingPeriod == period || incomeBillingPeriod == RecurrenceInterval.NONE && period == RecurrenceInterval.MONTHLY) {
                amount
            } else when (incomeBillingPeriod) {
                RecurrenceInterval.MONTHLY, RecurrenceInterval.NONE -> when (period) {
                    RecurrenceInterval.YEARLY -> amount * 12
                    RecurrenceInterval.DAILY -> amount / 30
                    else -> return 0.0
                }

                RecurrenceInterval.YEARLY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount / 12
                    RecurrenceInterval.DAILY -> amount / 365
                    else -> return 0.0
                }

                RecurrenceInterval.DAILY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount * 30
                    RecurrenceInterval.YEARLY -> amount * 365
                    else -> return 0.0
                }

                RecurrenceInterval.WEEKLY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount / 7 * 30
                    RecurrenceInterval.YEARLY -> amount / 7 * 365
                    RecurrenceInterval.DAILY -> amount / 7
                    else -> return 0.0
                }

                RecurrenceInterval.QUARTERLY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount / 3
                    RecurrenceInterval.YEARLY -> amount / 3 * 12
                    RecurrenceInterval.DAILY -> amount / 3 / 30
                    else -> return 0.0
                }

                else -> return 0.0
            }
            total += amountByPeriods
        }
        return total
    }

}
