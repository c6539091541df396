/*
 * Coroutine worker whose doWork delegates to syncStatsRun and which also carries the arithmetic
 * for monthly totals. convertAmount moves an amount between currencies using a list of rates.
 * sumSubscriptions and sumIncomes walk their lists and skip inactive entries. For each remaining
 * entry they divide the current-interval amount by any custom or sharing factor, convert it
 * through the worker's convertAmount, scale it to a 30-day monthly equivalent and add it up. None
 * of these helpers reads or writes worker fields, so they can be called in any order.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.ExchangeRate
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionStatus
import kotlinx.coroutines.coroutineScope

class SyncStatsWorker(context: Context, workerParams: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = coroutineScope { app.sync2.syncStatsRun(this@SyncStatsWorker) }

    /**
     * Returns the amount multiplied by the from-rate and divided by the to-rate. It falls back to
     * the unchanged amount when the rate list is empty, the two currencies are equal, or a needed
     * rate is missing or zero.
     */
    fun convertAmount(amount: Double, fromCurrency: Currency, toCurrency: Currency, rates: List<ExchangeRate>): Double {
        if (rates.isEmpty() || toCurrency == fromCurrency) {
            return amount
        }
        // Rates are quoted against EUR

        val toRateObj = rates.find { it.currency == toCurrency.name }
        // A missing or 0.0 rate returns the input unconverted instead of dividing by zero.
        val toRate = toRateObj?.rate?.takeIf { it != 0.0 } ?: return amount

        // EUR needs no lookup of its own rate; for example, 10 with a to-rate of 2.0 gives 5.0.
        if (fromCurrency.name == "EUR") {
            return amount / toRate
        }

        val fromRateObj = rates.find { it.currency == fromCurrency.name }
        val fromRate = fromRateObj?.rate?.takeIf { it != 0.0 } ?: return amount

        // Equivalent to amount × fromRate / toRate; for example, 10 with from-rate 1.2 and to-rate
        // 2.4 gives 10 / 2.0 = 5.0.
        return amount / (toRate / fromRate)
    }

    companion object {
        /**
         * Returns the monthly equivalent, in the target currency's terms, of every subscription
         * whose status is not INACTIVE. Entries whose billing period falls outside the when
         * branches add nothing.
         */
        fun sumSubscriptions(instance: SyncStatsWorker, targetCurrency: Currency, rates: ArrayList<ExchangeRate>, subscriptions: ArrayList<BillGenerator>): Double {
            var totalExpenses = 0.0
            for (item in subscriptions) {
                val sub = item.subscription
                if (sub.status != SubscriptionStatus.INACTIVE) {
                    var rawAmount = item.getCurrentIntervalAmount()
                    val isCustom = sub.billingCycle.custom
                    val customVal = sub.billingCycle.customValue
                    // The divisor applies only when custom is true and customValue is positive;
                    // for example, 120 with customValue 3 becomes 40, while null or 0 leaves the
                    // amount as is.
                    if (isCustom != null && isCustom && customVal != null && customVal > 0) {
                        rawAmount /= customVal
                    }
                    val isShared = sub.shared
                    val customPeople = sub.numberShared
                    // A shared subscription is split evenly; for example, 30 shared by 3 becomes
                    // 10, and a count of 0 or null keeps the whole amount.
                    if (isShared && customPeople != null) {
                        if (customPeople > 0) rawAmount /= customPeople
                    }
                    // The target currency goes in as fromCurrency and the item's currency as
                    // toCurrency, so the result is rawAmount × rate(target) / rate(item); for
                    // example, 10 with item rate 2.0 and target rate 1.0 gives 5.0.
                    val converted = instance.convertAmount(rawAmount, targetCurrency, item.currency, rates)
                    val interval = sub.billingCycle.billingPeriod

                    // Monthly equivalent; other periods are left out of the total
                    val normalized = when (interval) {
                        RecurrenceInterval.DAILY -> converted * 30
                        // A 30-day month holds 30/7 weeks, so 7 per week becomes 30.
                        RecurrenceInterval.WEEKLY -> (converted / 7) * 30
                        RecurrenceInterval.MONTHLY -> converted
                        RecurrenceInterval.QUARTERLY -> converted / 3
                        RecurrenceInterval.YEARLY -> converted / 12
                        // NONE is counted once at face value.
                        RecurrenceInterval.NONE -> converted
                        else -> continue
                    }
                    totalExpenses += normalized
                }
            }
            return totalExpenses
        }

        /**
         * Same monthly normalisation as sumSubscriptions but with no sharing split; the status
         * checked is the income's status.
         */
        fun sumIncomes(instance: SyncStatsWorker, targetCurrency: Currency, rates: ArrayList<ExchangeRate>, incomes: ArrayList<IncomeWithRelations>): Double {
            var totalIncome = 0.0
            for (item in incomes) {
                // Inactive incomes are skipped entirely; every other status contributes.
                if (item.income.status != SubscriptionStatus.INACTIVE) {
                    val inc = item.income
                    var rawAmount = item.getCurrentIntervalAmount()
                    val isCustom = inc.custom
                    val customVal = inc.customValue
                    // Income custom divisors follow the same rule: both flags must be set and
                    // customValue must be positive.
                    if (isCustom != null && isCustom && customVal != null && customVal > 0) {
                        rawAmount /= customVal
                    }
                    // Same argument order as in sumSubscriptions, giving rawAmount × rate(target)
                    // / rate(item).
                    val converted = instance.convertAmount(rawAmount, targetCurrency, item.currency, rates)
                    val interval = inc.incomeBillingPeriod

                    // Monthly equivalent; other periods are left out of the total
                    val normalized = when (interval) {
                        RecurrenceInterval.DAILY -> converted * 30
                        RecurrenceInterval.WEEKLY -> (converted / 7) * 30
                        RecurrenceInterval.MONTHLY -> converted
                        RecurrenceInterval.QUARTERLY -> converted / 3
                        RecurrenceInterval.YEARLY -> converted / 12
                        RecurrenceInterval.NONE -> converted
                        else -> continue
                    }
                    totalIncome += normalized
                }
            }
            return totalIncome
        }
    }
}
