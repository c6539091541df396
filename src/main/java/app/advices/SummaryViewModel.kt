package app.advices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.drawer.CloudSyncQueuer
import app.repository.CurrencyRepository
import app.repository.ExchangeRateRepository
import app.repository.IncomeRepository
import app.repository.PresetQueries
import app.repository.RegionScorePercentileQueries
import app.repository.SubscriptionQueries
import app.repository.SystemParameterQueries
import com.garsanor.subx.vo.AdviceItem
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.ExchangeRate
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.InsightType
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.RegionScorePercentile
import com.garsanor.subx.vo.SubscriptionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class SummaryViewModel(
    private val subscriptionRepository: SubscriptionQueries,
    incomeRepository: IncomeRepository,
    private val currencyRepository: CurrencyRepository,
    systemParameterRepository: SystemParameterQueries,
    exchangeRateRepository: ExchangeRateRepository,
    val regionScorePercentileRepository: RegionScorePercentileQueries,
    presetRepository: PresetQueries,
) : ViewModel() {

    fun getTargetCurrency(): MutableLiveData<Currency> {
        return targetCurrency
    }


    fun getBillingPeriod2(): RecurrenceInterval {
        return billingPeriod
    }

    /**
     * This is fixed to MONTHLY, so every total here is per month.
     */
    private val billingPeriod: RecurrenceInterval = RecurrenceInterval.MONTHLY

    val defaultCurrency = systemParameterRepository.getSystemParameter("DEFAULT_CURRENCY") as LiveData<SystemParameter?>
    val defaultRegion = systemParameterRepository.getSystemParameter("DEFAULT_REGION") as LiveData<SystemParameter?>
    @JvmField val summaryMediator = MediatorLiveData<List<RegionScorePercentile>>()
    fun getSummaryMediator(): MediatorLiveData<List<RegionScorePercentile>> {
        return summaryMediator
    }

    @JvmField val monthlyMediator = MediatorLiveData<List<RegionScorePercentile>>()
    fun getMonthlyMediator(): MediatorLiveData<List<RegionScorePercentile>> {
        return monthlyMediator
    }

    private val regionScorePercentiles =
        regionScorePercentileRepository.getAllRegionScorePercentiles()

    // Selected target display currency
    @JvmField val targetCurrency: MutableLiveData<Currency> = MutableLiveData()

    val filterInput = MutableLiveData<Any>()
    var monthlyTotal: Double = 0.0
    var weeklyTotal: Double = 0.0
    @JvmField var totalAmount: Double = 0.0
    // --- Exchange rates for currency conversion
    val exchangeRateLive = exchangeRateRepository.observeAll() as LiveData<List<ExchangeRate>>
    /**
     * This stays empty until assigned, and while it is empty convert returns amounts unchanged.
     */
    var exchangeRates: List<ExchangeRate> = emptyList()

    /** The rates as the exchange-rate observer of [AdvicesFragment] hands them over. */
    @Suppress("UNCHECKED_CAST")
    var conversionRates: List<*>
        get() = exchangeRates
        set(value) { exchangeRates = value as List<ExchangeRate> }

    /**
     * Makes the currency stored under [code] (the DEFAULT_CURRENCY setting) the target of every
     * conversion; an unknown code leaves the target as it is.
     */
    suspend fun updateCode(code: String) {
        val currency = withContext(Dispatchers.IO) { currencyRepository.findByName(code) } ?: return
        targetCurrency.value = currency
    }

    fun getTotalAmount(): Double {
        return totalAmount
    }

    @JvmField val subscriptionsLive = subscriptionRepository.getSubscriptions() as LiveData<List<BillGenerator>>

    @JvmField val incomesLive = incomeRepository.observeIncomes() as LiveData<List<IncomeWithRelations>>

    private var totalIncome = 0
    fun setTotalIncome(value: Int) {
        totalIncome = value
    }

    fun getTotalIncome(): Int {
        return totalIncome
    }

    @JvmField val presetsLive = presetRepository.getAllPresetSubscriptions() as LiveData<List<PresetSubscriptionWithRegionsAndPlans>>

    @JvmField var selectedPosition = -1
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var summaryData: CloudSyncQueuer
    var level: SummaryLevel = SummaryLevel.NO_DATA

    val statusLive = MutableLiveData<Any>()

    /** The advices built by the last refresh; see [RefreshCoroutine]. */
    val advicesLive = MutableLiveData<List<AdviceItem>>()

    @JvmField var pendingCount = 0

    private var refreshJob: Job? = null

    // Average payment methods in use (system parameters)
    private val avgPaymentMethodsLive = systemParameterRepository.getSystemParameters(
        listOf(
            "AVG_PAYMENT_METHODS_IN_USE",
            "AVG_PAYMENT_METHODS_IN_USE_1_TO_2",
            "AVG_PAYMENT_METHODS_IN_USE_3_TO_5",
            "AVG_PAYMENT_METHODS_IN_USE_6_TO_10",
            "AVG_PAYMENT_METHODS_IN_USE_11_TO_20",
            "AVG_PAYMENT_METHODS_IN_USE_21"
        )
    )

    init {
        // switchMap emits nothing until filterInput has a value, so the filter source of
        // summaryMediator stays silent until then.
        val filterResult = filterInput.switchMap { AdvicesObserver(this, 0)(it) as LiveData<Any> }
        summaryMediator.addSource(regionScorePercentiles, Observer<Any?> { AdvicesObserver(this, 1)(it) })
        summaryMediator.addSource(filterResult, Observer<Any?> { AdvicesObserver(this, 2)(it) })

        // monthlyMediator is fed only by the region percentiles and does not see filterInput.
        monthlyMediator.addSource(regionScorePercentiles, Observer<Any?> { AdvicesObserver(this, 3)(it) })
    }

    // Restarts the refresh coroutine, cancelling any previous one
    fun refreshData() {

        // Cancel any in-flight job
        refreshJob?.cancel()

        // Start a new refresh coroutine
        refreshJob = viewModelScope.launch(block = RefreshCoroutine(this))
    }

    fun getSubscriptionsLive(): LiveData<List<BillGenerator>> {
        return subscriptionsLive
    }

    fun getIncomesLive(): LiveData<List<IncomeWithRelations>> {
        return incomesLive as LiveData<List<IncomeWithRelations>>
    }

    fun getPresetsLive(): LiveData<List<PresetSubscriptionWithRegionsAndPlans>> {
        return presetsLive as LiveData<List<PresetSubscriptionWithRegionsAndPlans>>
    }

    fun getAvgPaymentMethodsLive() = avgPaymentMethodsLive as LiveData<List<SystemParameter>>

    fun getPendingCount(): Int {
        return pendingCount
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun convert(amount: Double, sourceCurrency: Currency): Double {
        // The amount comes back unchanged when there is no target currency, no rates yet, a
        // missing rate or a zero rate, so totals can mix currencies until rates arrive.
        val target = targetCurrency.value ?: return amount

        // If rates not yet loaded or no conversion needed
        if (exchangeRates.isEmpty() || sourceCurrency == target) {
            return amount
        }

        // All rates are EUR-based; convert to target: amount / (rateSource / rateTarget)
        val sourceRate = exchangeRates.firstOrNull { it.currency == sourceCurrency.name }?.rate ?: return amount // source rate missing
        if (sourceRate == 0.0) return amount
        val targetRate = when (target.name) {
            "EUR" -> 1.0
            else -> exchangeRates.firstOrNull { it.currency == target.name }?.rate ?: return amount
        }
        if (targetRate == 0.0) return amount
        // All rates are relative to EUR. For example, 10 in a currency with rate 1.1 shown in one
        // with rate 0.85 gives 10 / (1.1 / 0.85) ≈ 7.73. The source currency needs its own entry
        // in exchangeRates, while a EUR target counts as 1.0 without one.
        return amount / (sourceRate / targetRate)
    }

    // Converts an amount between billing periods; null when the pair isn't supported

    private fun periodAdjust(value: Double, from: RecurrenceInterval, to: RecurrenceInterval): Double?{
        val adjusted: Double

        when (from) {
            RecurrenceInterval.DAILY -> {
                adjusted = when (to) {
                    RecurrenceInterval.WEEKLY -> value * 7
                    RecurrenceInterval.MONTHLY -> value * 30
                    RecurrenceInterval.YEARLY -> value * 365
                    else -> return null
                }
            }
            RecurrenceInterval.WEEKLY -> {
                adjusted = when (to) {
                    RecurrenceInterval.DAILY -> value / 7
                    RecurrenceInterval.MONTHLY -> (value / 7) * 30
                    RecurrenceInterval.YEARLY -> (value / 7) * 365
                    else -> return null
                }
            }
            RecurrenceInterval.MONTHLY -> {
                adjusted = when (to) {
                    RecurrenceInterval.DAILY -> value / 30
                    RecurrenceInterval.WEEKLY -> (value / 30) * 7
                    RecurrenceInterval.YEARLY -> value * 12
                    else -> return null
                }
            }
            RecurrenceInterval.QUARTERLY -> {
                adjusted = when (to) {
                    RecurrenceInterval.DAILY -> value / 3 / 30
                    RecurrenceInterval.WEEKLY -> (value / 3 / 30) * 7
                    RecurrenceInterval.MONTHLY -> value / 3
                    // Dividing by 3 and multiplying by 12 is the same as multiplying by 4. For
                    // example, 30 quarterly becomes 120 annually.
                    RecurrenceInterval.YEARLY -> (value / 3) * 12 // 4 quarters in a year
                    else -> return null
                }
            }
            RecurrenceInterval.YEARLY -> {
                adjusted = when (to) {
                    RecurrenceInterval.DAILY -> value / 365
                    RecurrenceInterval.WEEKLY -> (value / 365) * 7
                    RecurrenceInterval.MONTHLY -> value / 12
                    else -> return null
                }
            }
            else -> return null
        }
        return adjusted
    }

    // Derives the summary level from the insight entries

    fun updateLevel(entries: ArrayList<AdviceItem>) {
        val negativeCount = entries.count { it.type in listOf(InsightType.NEGATIVE_BALANCE, InsightType.HIGH_SPENDING, InsightType.LOW_REGION_SCORE) }
        val infoCount = entries.count { it.type in listOf(InsightType.BETTER_PLAN_AVAILABLE,InsightType.BETTER_REGION_AVAILABLE, InsightType.TOO_MANY_PAYMENT_METHODS, InsightType.TOO_MANY_SERVICES) }
        level = when {
            // "!= false" treats a null subscription list as empty, so NO_DATA needs both no
            // entries and no loaded subscriptions.
            entries.isEmpty() && (subscriptionsLive.value?.isEmpty() != false) -> SummaryLevel.NO_DATA
            // Any negative insight gives LEVEL_1 even when info entries would also qualify.
            negativeCount > 0 -> SummaryLevel.LEVEL_1
            // The info count is compared with a quarter of totalIncome. For example, totalIncome 8
            // gives a threshold of 2.0, so three info entries give LEVEL_2.
            infoCount > totalIncome*0.25-> SummaryLevel.LEVEL_2
            else -> SummaryLevel.LEVEL_3
        }
    }


    /**
     * Presets have no NONE handling. A preset whose period cannot be adjusted to billingPeriod is
     * skipped.
     */
    fun presetMonthlyTotal(presets: List<PresetPlanWithCurrency>): Double {
        var total = 0.0


        for (pwc in presets) {
            val preset = pwc.presetPlan

            var serviceAmount = preset.amount
            val custom = preset.billingCycle.custom
            val customValue = preset.billingCycle.customValue
            if (custom != null && custom && customValue != null && customValue > 0) {
                // if billing is custom, divide amount by custom value
                serviceAmount /= customValue
            }


            serviceAmount = convert(serviceAmount, pwc.currency)

            val period = preset.billingCycle.billingPeriod



            val adjusted = if (period != billingPeriod) periodAdjust(serviceAmount, period, billingPeriod) else serviceAmount

            if (adjusted != null) {
                serviceAmount = adjusted
            } else {
                continue
            }

            total += serviceAmount

        }
        return total
    }

    fun subscriptionMonthlyTotal(subs: List<BillGenerator>?, currencyModifier: Boolean = true, subModifier: Boolean = true): Double {
        var total = 0.0
        if (subs == null) return total


        for (item in subs) {
            if (item.subscription.status == SubscriptionStatus.INACTIVE) continue
            val sub = item.subscription
            // The order is custom divisor, then share split, then currency, then period. For
            // example, 12 on a custom value of 3, shared by 2, gives 12 / 3 / 2 = 2 before
            // conversion.
            var serviceAmount = item.getCurrentIntervalAmount(subModifier)

            val custom = sub.billingCycle.custom
            val customValue = sub.billingCycle.customValue
            if (custom != null && custom && customValue != null && customValue > 0) {
                // if billing is custom, divide amount by custom value
                serviceAmount /= customValue
            }
            if (subModifier) {
                if (sub.shared && sub.numberShared != null && sub.numberShared!! > 0) {
                    serviceAmount /= sub.numberShared!!
                }
            }
            // With currencyModifier false, amounts are summed in their own currencies.
            if (currencyModifier) {
                serviceAmount = convert(serviceAmount, item.currency)
            }
            val period = sub.billingCycle.billingPeriod



            // a period of NONE is converted like a monthly one
            val adjusted = if(period != billingPeriod && ((period != RecurrenceInterval.NONE) || (billingPeriod != RecurrenceInterval.MONTHLY))) periodAdjust(serviceAmount, if (period == RecurrenceInterval.NONE) RecurrenceInterval.MONTHLY else period, billingPeriod) else serviceAmount

            if (adjusted != null) {
                serviceAmount = adjusted
            } else {
                // An item whose period pair is unsupported is left out of the total rather than
                // counted unconverted.
                continue
            }

            total += serviceAmount

        }
        return total

    }

    fun incomeMonthlyTotal(incomes: List<IncomeWithRelations>?): Double {
        var total = 0.0
        if (incomes == null) return total

        for (item in incomes) {
            // Inactive incomes add nothing. Unlike subscriptions, incomes are never split by a
            // share count.
            if (item.income.status != SubscriptionStatus.INACTIVE) {
                val income = item.income

                var incomeAmount = item.getCurrentIntervalAmount()
                val custom = income.custom
                val customValue = income.customValue
                if (custom != null && custom && customValue != null && customValue > 0) {
                    // if billing is custom, divide amount by custom value
                    incomeAmount /= customValue
                }

                incomeAmount = convert(incomeAmount, item.currency)

                val period = income.incomeBillingPeriod
                // a period of NONE is converted like a monthly one
                val adjusted = if(period != billingPeriod && ((period != RecurrenceInterval.NONE) || (billingPeriod != RecurrenceInterval.MONTHLY))) periodAdjust(incomeAmount, if (period == RecurrenceInterval.NONE) RecurrenceInterval.MONTHLY else period, billingPeriod) else incomeAmount

                if (adjusted != null) {
                    incomeAmount = adjusted
                } else {
                    continue
                }

                total += incomeAmount
            }
        }
        return total

    }

    private val subscriptionMonthlyTotals = ArrayList<Pair<Int,Double>>()
    private val incomeMonthlyTotals = ArrayList<Pair<Int,Double>>()

    fun getSubscriptionMonthlyTotals(): ArrayList<Pair<Int, Double>> {
        return subscriptionMonthlyTotals
    }

    fun getIncomeMonthlyTotals(): ArrayList<Pair<Int, Double>> {
        return incomeMonthlyTotals
    }

    /**
     * Slot keys are month offsets from the current month, not calendar months. For example, with
     * Calendar.MONTH 3 (zero-based), keys 0..8 hold this year's months 3..11 and keys 9..11 hold
     * next year's months 0..2.
     */
    fun computeIncomeMonthly(incomes: List<IncomeWithRelations>?) {
        if (incomes == null) return
        val today = Calendar.getInstance()
        val currentMonth = today.get(Calendar.MONTH)
        // Calendar.MONTH is 0..11, so this is never negative and the nextMonth >= 0 checks always
        // pass.
        val nextMonth = 11 - currentMonth
        val nextYear = Calendar.getInstance()
        nextYear.set(Calendar.YEAR, today.get(Calendar.YEAR) + 1)
        val lastMonth = currentMonth - 1

        // All twelve slots are refilled with 0.0 on every call, so repeated calls do not
        // accumulate.
        incomeMonthlyTotals.clear()
        for (i in 0..11) {
            incomeMonthlyTotals.add(Pair(i, 0.0))

        }

        for (incomeGroup in incomes) {
            val incomes = incomeGroup.getBillsInThisYear(today, false)
            if ((!incomes.isNullOrEmpty()) && (nextMonth >= 0)) {

                for (i in 0..nextMonth) {
                    val amount = incomes.filter {
                        it.amount != null &&
                                it.date
                                    .get(Calendar.MONTH) == (currentMonth + i)
                    }.sumOf { it.amount!! }
                    val adjusted = convert(amount, incomeGroup.currency)
                    val idx = incomeMonthlyTotals.indexOfFirst { it.first == i }
                    if (idx >= 0) {
                        val existing = incomeMonthlyTotals[idx]
                        // the updated entry moves to the end of the list
                        incomeMonthlyTotals.removeAt(idx)
                        // Because updated entries are re-appended, list order stops following the
                        // keys, so readers should look entries up by first, not by index.
                        incomeMonthlyTotals.add(Pair(i, existing.second + adjusted))
                    }

                }

            }
            // In month 0 the twelve slots already cover the whole current year, so next year's
            // bills are not needed.
            if (currentMonth == 0) {
                continue
            }
            if ((lastMonth >= 0)) {

                // months of next year follow the remaining months of this year
                val incomes = incomeGroup.getBillsInThisYear(nextYear, false)
                if (incomes.isNullOrEmpty()) continue
                for (i in 0..lastMonth) {
                    val amount = incomes.filter {
                        it.amount != null && it.date
                            .get(Calendar.MONTH) == i
                    }.sumOf { it.amount!! }
                    val adjusted = convert(amount, incomeGroup.currency)
                    // Next year's month i maps to offset 12 - currentMonth + i. For example, with
                    // currentMonth 3, month 0 maps to key 9.
                    val idx = incomeMonthlyTotals.indexOfFirst { it.first == (11 - currentMonth + i + 1) }
                    if (idx >= 0) {
                        val existing = incomeMonthlyTotals[idx]
                        val yearMonthIndex = 11 - currentMonth + i + 1
                        incomeMonthlyTotals.removeAt(idx)
                        incomeMonthlyTotals.add(Pair(yearMonthIndex, existing.second + adjusted))
                    }
                }
            }

        }
    }

    /**
     * This uses the same offset keying and slot layout as computeIncomeMonthly.
     */
    fun computeSubscriptionMonthly(subscriptions: List<BillGenerator>?) {
        if (subscriptions == null) return
        val today = Calendar.getInstance()
        val currentMonth = today.get(Calendar.MONTH)
        val nextMonth = 11 - currentMonth
        val nextYear = Calendar.getInstance()
        nextYear.set(Calendar.YEAR, today.get(Calendar.YEAR) + 1)
        val lastMonth = currentMonth - 1

        subscriptionMonthlyTotals.clear()
        for (i in 0..11) {
            subscriptionMonthlyTotals.add(Pair(i, 0.0))

        }

        for (subscriptionGroup in subscriptions) {
            val subscriptions = subscriptionGroup.getBillsInThisYear(today, false)
            if ((!subscriptions.isNullOrEmpty()) && (nextMonth >= 0)) {

                for (i in 0..nextMonth) {
                    val amount = subscriptions.filter {
                        it.amount != null &&
                                it.date
                                    .get(Calendar.MONTH) == (currentMonth + i)
                    }.sumOf { it.amount!! }
                    val adjusted = convert(amount, subscriptionGroup.currency)
                    val idx = subscriptionMonthlyTotals.indexOfFirst { it.first == i }
                    if (idx >= 0) {
                        val existing = subscriptionMonthlyTotals[idx]
                        // the updated entry moves to the end of the list
                        subscriptionMonthlyTotals.removeAt(idx)
                        subscriptionMonthlyTotals.add(Pair(i, existing.second + adjusted))
                    }

                }

            }
            if (currentMonth == 0) {
                continue
            }
            if ((lastMonth >= 0)) {

                // months of next year follow the remaining months of this year
                val subscriptions = subscriptionGroup.getBillsInThisYear(nextYear, false)
                if (subscriptions.isNullOrEmpty()) continue
                for (i in 0..lastMonth) {
                    val amount = subscriptions.filter {
                        it.amount != null && it.date
                            .get(Calendar.MONTH) == i
                    }.sumOf { it.amount!! }
                    val adjusted = convert(amount, subscriptionGroup.currency)
                    // Next year's month i maps to key 12 - currentMonth + i, continuing right
                    // after December's key.
                    val idx = subscriptionMonthlyTotals.indexOfFirst { it.first == (11 - currentMonth + i + 1) }
                    if (idx >= 0) {
                        val existing = subscriptionMonthlyTotals[idx]
                        val yearMonthIndex = 11 - currentMonth + i + 1
                        subscriptionMonthlyTotals.removeAt(idx)
                        subscriptionMonthlyTotals.add(Pair(yearMonthIndex, existing.second + adjusted))
                    }
                }
            }

        }
    }

}
