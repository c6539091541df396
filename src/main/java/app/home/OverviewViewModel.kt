/*
 * Builds the overview's figures from subscriptions, incomes, preset plans, exchange rates and
 * news. Repository LiveData sources feed MediatorLiveData objects that init wires up, each source
 * through its own BillsFragmentRunnable. computeSubscriptionSummary and computeIncomeSummary
 * rebuild the month totals, the twelve month slots and the shared upcoming-bill list. Amounts pass
 * through convertToBaseCurrency, which reads baseCurrencyLive and exchangeRates, so amounts stay
 * unconverted until both are set. Several properties near the end are aliases of the same LiveData
 * or fields, so writing through one changes the others.
 */
package app.home

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.Bill
import com.garsanor.subx.vo.BillingEventType
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.ExchangeRate
import com.garsanor.subx.vo.IncomeWithBills
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.NewsWithRelations
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.PriceIncreaseItem
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionIncomeWithBills
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.SubscriptionWithBills
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.toSubscriptionIncome
import app.repository.CurrencyRepository
import app.repository.ExchangeRateRepository
import app.repository.IncomeRepository
import app.repository.NewsRepository
import app.repository.PresetQueries
import app.repository.RegionScorePercentileQueries
import app.repository.SubscriptionQueries
import app.repository.SystemParameterQueries
import app.subscription.HomeDataSource
import app.dao.NewsQueryCallable
import app.coordinator.ItemComparator
import app.locale.LocaleUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.HomeSettingState
import com.garsanor.subx.vo.PresetPlanWithRelations as DiscountPlan
import com.garsanor.subx.vo.RegionScorePercentile
import com.garsanor.subx.vo.StartTipState
import com.garsanor.subx.vo.SystemParameter
import com.github.mikephil.charting.data.BarEntry

/**
 * ViewModel that combines subscriptions, incomes, preset plans, exchange rates
 * and news into the summaries shown on the overview.
 * Uses MediatorLiveData to react to multiple data sources.
 */
class OverviewViewModel(
    subscriptionRepository: SubscriptionQueries,
    incomeRepository: IncomeRepository,
    presetRepository: PresetQueries,
    currencyRepository: CurrencyRepository,
    systemParameterRepository: SystemParameterQueries,
    exchangeRateRepository: ExchangeRateRepository,
    newsRepository: NewsRepository,
    getNewsUseCase: HomeDataSource,
    regionScorePercentileRepository: RegionScorePercentileQueries
) : ViewModel() {

    /**
     * Set by updatePaymentMethodCount, which writes only this plain field and does not post to
     * paymentMethodCountLive.
     */
    var paymentMethodCount = 0
    var monthlySubscriptionTotal = 0.0
    var subscriptionTotal = 0.0
    var presetPlansTotal = 0.0
    /**
     * Read back through previousTotal.
     */
    var monthlyIncomeTotal = 0.0
    /**
     * Absolute sum of this month's non-positive subscription bills in the base currency.
     * computeSubscriptionSummary resets it to zero, and chartExpenses reads and writes it.
     */
    var expenseTotal = 0.0
    /**
     * Sum of this month's positive subscription bills in the base currency, exposed as
     * chartExtraIncome.
     */
    var incomeTotal = 0.0
    /**
     * Absolute sum of this month's income bills in the base currency, exposed as chartIncome.
     */
    var currentMonthIncomeTotal = 0.0

    var presetPlanItems: List<PresetPlanWithRelations>? = null
    var subscriptionItems: List<*>? = null
    var incomeItems: List<*>? = null
    var presetItems: List<*>? = null

    /**
     * isLoading reads subscriptionsLoaded and newsLoaded. presetsLoaded is set by
     * onServicesUpdated.
     */
    var subscriptionsLoaded = false
    var incomesLoaded = false
    var presetsLoaded = false
    var exchangeRatesLoaded = false
    var newsLoaded = false
    var loadedSourceCount = 0

    /** True while the news feed is being fetched; the home list shows its empty notice only when it is false. */
    val newsLoading = MutableLiveData(false)

    /** The services section received its presets. */
    fun onServicesUpdated() {
        presetsLoaded = true
    }

    /**
     * Handles to the running load coroutines. The restart functions cancel the stored job before
     * storing the new one, so a restart stops the load it replaces.
     */
    var serviceLoadJob: Job? = null
    var subscriptionLoadJob: Job? = null
    var incomeLoadJob: Job? = null

    @JvmField
    val currencyRepository: CurrencyRepository = currencyRepository
    val systemParameterRepository: SystemParameterQueries = systemParameterRepository
    val regionScorePercentileRepository: RegionScorePercentileQueries = regionScorePercentileRepository

    // Parameters loaded from system parameter repository
    @JvmField
    val defaultCurrencyParam = systemParameterRepository.getSystemParameter("DEFAULT_CURRENCY")
    /** The default currency parameter, typed as the click listener reads it. */
    @Suppress("UNCHECKED_CAST")
    val currencyParameter get() = defaultCurrencyParam as LiveData<SystemParameter?>
    /**
     * Each getSystemParameter call here runs once, during construction, so these fields hold the
     * same LiveData for the view model's lifetime.
     */
    @JvmField
    val defaultRegionParam = systemParameterRepository.getSystemParameter("DEFAULT_REGION")
    @JvmField
    val exchangeRatesDateParam = systemParameterRepository.getSystemParameter("EXCHANGE_RATES_DATE")
    @JvmField
    val updateRatesDateParam = systemParameterRepository.getSystemParameter("UPDATE_RATES_SECONDARY_EXEC_DATE")
    @JvmField
    val rateAppDoneParam = systemParameterRepository.getSystemParameter("RATE_APP_DONE")

    // Emits whether the news table has no rows
    @JvmField
    val newsEmptyLive = run {
        val newsDao = newsRepository.newsDao
        val query = v1.g0_2.d(0, "SELECT NOT EXISTS(SELECT * FROM news)")
        // Room's invalidation tracker reruns the callable whenever the news table changes, while
        // the LiveData has an active observer. false means the query runs outside a transaction.
        newsDao.db.invalidationTracker.createLiveData(arrayOf("news"), false, NewsQueryCallable(newsDao, query, 0))
    }

    // Repository-backed data sources
    @JvmField
    val subscriptionsLive = subscriptionRepository.getSubscriptions() as LiveData<List<BillGenerator>?>
    @JvmField
    val incomesLive = incomeRepository.observeIncomes() as LiveData<List<IncomeWithRelations>?>
    /**
     * The raw preset list. presetsLive republishes it through an observer registered in init, and
     * both getPresetsLive functions return this raw source rather than the mediator.
     */
    val presetsRepoLive = presetRepository.getAllPresetSubscriptions() as LiveData<List<PresetSubscriptionWithRegionsAndPlans>?>
    @JvmField
    val presetsLive = MediatorLiveData<List<PresetSubscriptionWithRegionsAndPlans>>()
    @JvmField
    val presetPlansLive = presetRepository.getAllPresetPlans() as LiveData<List<PresetPlanWithRelations>?>
    /**
     * Fed in init by the subscriptions, the payment-method count and the preset plans.
     */
    val presetPlansFilteredLive = MediatorLiveData<List<PriceIncreaseItem>>()

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val priceIncreasesLastSeen = systemParameterRepository.getSystemParameter("PRICE_INCREASES_LAST_SEEN") as LiveData<SystemParameter?>
    /**
     * Fed in init by the payment-method count and the preset plans, and exposed as discountPlans.
     */
    @JvmField
    val priceIncreasesNoticeLive = MediatorLiveData<List<PresetPlanWithRelations>>()
    @JvmField
    val baseCurrencyNoticeLive = MutableLiveData<Int>()

    @JvmField
    val discountsLastSeen = systemParameterRepository.getSystemParameter("DISCOUNTS_LAST_SEEN")
    val newsLive = getNewsUseCase.createMediator() as LiveData<List<NewsWithRelations>?>

    // News filter state
    @JvmField
    val newsFilterMediator = MediatorLiveData<List<NewsWithRelations>>()
    /**
     * Language filter read by filterNews. Null or empty means no language filter, and "default"
     * means the device language with a US English fallback. Any other value is a comma-separated
     * list of language codes.
     */
    val newsFilterLanguageLive = MutableLiveData<String>()
    /**
     * When true, news is limited to the services of the user's preset-based subscriptions. Null or
     * false leaves news unfiltered by service.
     */
    val newsFilterSubscriptionsLive = MutableLiveData<Boolean>()
    @JvmField
    val newsFilterByLanguageParam = systemParameterRepository.getSystemParameter("NEWS_FILTER_BY_LANGUAGE")
    @JvmField
    val newsFilterBySubscriptionsParam = systemParameterRepository.getSystemParameter("NEWS_FILTER_BY_MY_SUBSCRIPTIONS")

    /**
     * subscriptionBillsLive draws on all regions' percentiles and on the mapped payment-method
     * count. incomeBillsLive draws on all regions' percentiles only. Both are wired in init.
     */
    val subscriptionBillsLive = MediatorLiveData<List<RegionScorePercentile>>()
    val incomeBillsLive = MediatorLiveData<List<RegionScorePercentile>>()
    /**
     * The six payment-method average parameters come back together as one list.
     */
    val avgPaymentMethodsLive = systemParameterRepository.getSystemParameters(
        listOf(
            "AVG_PAYMENT_METHODS_IN_USE",
            "AVG_PAYMENT_METHODS_IN_USE_1_TO_2",
            "AVG_PAYMENT_METHODS_IN_USE_3_TO_5",
            "AVG_PAYMENT_METHODS_IN_USE_6_TO_10",
            "AVG_PAYMENT_METHODS_IN_USE_11_TO_20",
            "AVG_PAYMENT_METHODS_IN_USE_21"
        )
    ) as LiveData<List<SystemParameter>?>
    @JvmField
    val pendingLive = MutableLiveData<Boolean>()

    // Totals per month slot (0..11), starting with the current month
    @JvmField
    val subscriptionByMonth = ArrayList<Pair<Int, Double>>()
    /**
     * Same twelve-slot layout as subscriptionByMonth, filled by computeIncomeSummary.
     */
    @JvmField
    val incomeByMonth = ArrayList<Pair<Int, Double>>()

    // The start tips and the home sections' settings, as the home observers read them.
    @JvmField
    val subscriptionTotalsLive = MediatorLiveData<List<StartTipState>>()
    /**
     * Holds HomeSettingState values despite its name, and homeSettings exposes it.
     */
    @JvmField
    val incomeTotalsLive = MediatorLiveData<List<HomeSettingState>>()
    @JvmField
    val baseCurrencyLive = MutableLiveData<Currency>()
    val paymentMethodCountLive = MutableLiveData<Int>()
    @JvmField
    val exchangeRatesLive = exchangeRateRepository.observeAll()
    /**
     * The list convertToBaseCurrency reads. While it is empty, no amount is converted.
     */
    var exchangeRates: List<ExchangeRate> = emptyList()
    var selectedIndex = -1

    // Aggregated bill data for the current month
    @JvmField
    var expenseEntries = ArrayList<SubscriptionWithBills>()
    /**
     * computeSubscriptionSummary assigns fresh lists here rather than clearing the old ones, so a
     * list reference taken earlier keeps the previous entries.
     */
    @JvmField
    var incomeEntries = ArrayList<SubscriptionWithBills>()
    /**
     * computeIncomeSummary also replaces this list rather than clearing it.
     */
    var currentMonthIncomeBills = ArrayList<IncomeWithBills>()

    // Upcoming bills, at most ten plus a placeholder entry for the base currency
    val billItems = ArrayList<BillWithSubscription>()

    /**
     * Recomputes the current month's income total and bills, the per-month income
     * totals and the upcoming income bills from the given incomes.
     */
    fun computeIncomeSummary(incomes: List<IncomeWithRelations>?) {
        // The month total and the bill list start over on each call, so the result reflects only
        // the incomes passed in.
        currentMonthIncomeTotal = 0.0
        currentMonthIncomeBills = ArrayList()
        val monthTotals = incomeByMonth
        // The slot list is cleared in place, so holders of incomeByMonth see the refill. All
        // twelve slots start at zero, which is also the result for a null or empty list.
        monthTotals.clear()
        for (i in 0..11) {
            monthTotals.add(Pair(i, 0.0))
        }
        // billItems is shared with computeSubscriptionSummary. This method replaces only the
        // income entries and the placeholder.
        val upcomingBills = billItems
        if (!incomes.isNullOrEmpty()) {
            val now = Calendar.getInstance()
            val currentMonth = now.get(Calendar.MONTH)
            // For a current month of March (MONTH 2), monthsLeft is 9 and monthsBefore is 1. The
            // first pass fills slots 0..9 with March..December of this year, and the second pass
            // fills slots 10..11 with January..February of next year.
            val monthsLeft = 11 - currentMonth
            val nextYear = Calendar.getInstance()
            nextYear.set(Calendar.YEAR, now.get(Calendar.YEAR) + 1)
            val monthsBefore = currentMonth - 1
            // The cursor starts at now and only its year advances, so its month stays the current
            // month on every pass.
            val cursor = Calendar.getInstance()
            val newBills = ArrayList<BillWithSubscription>()
            // firstMonth, lastOffset and slotStart describe the months the next pass writes into
            // slots. They start at the current month, the months left in the year, and slot 0.
            var firstMonth = currentMonth
            var lastOffset = monthsLeft
            var done = false
            var upcomingDone = false
            var monthsDone = false
            var slotStart = 0
            // Walks year by year until enough upcoming bills are found and the
            // twelve month slots from now on are filled
            while (!done) {
                for (income in incomes) {
                    val bills = income.getBillsInThisYear(cursor, false)
                    if (!bills.isNullOrEmpty()) {
                        // Bills that have an amount and are dated at or after the present moment
                        // are collected on every pass until the upcoming search is marked done, so
                        // later years add more candidates.
                        if (!upcomingDone) {
                            newBills.addAll(
                                bills.filter { it.amount != null && compareValues(it.date, now) >= 0 }
                                    .map { BillWithSubscription(it, income.toSubscriptionIncome()) }
                            )
                        }
                        // Only the first pass has the cursor in the current year, so this month's
                        // total and bills come from that pass alone.
                        if (cursor.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                            val monthBills = bills.filter {
                                it.amount != null && it.date.get(Calendar.MONTH) == cursor.get(Calendar.MONTH)
                            }
                            var monthTotal = 0.0
                            for (amount in monthBills.map { it.amount }) {
                                // Amounts are added as absolute values, so a bill of -12.5 adds
                                // 12.5 to this month's income total.
                                monthTotal = Math.abs(amount!!) + monthTotal
                            }
                            // Each income is converted before adding, because incomes may use
                            // different currencies.
                            currentMonthIncomeTotal += convertToBaseCurrency(monthTotal, income.currency)
                            // An IncomeWithBills is added even when none of the income's bills
                            // fall in this month; it then holds an empty list.
                            currentMonthIncomeBills.add(IncomeWithBills(income, monthBills))
                        }
                        // Slots are written only on passes that still have months to cover.
                        if (!monthsDone && lastOffset >= 0) {
                            var offset = 0
                            while (true) {
                                // Unlike the current-month total, slot totals add the amounts with
                                // their signs.
                                val amounts = bills.filter {
                                    it.amount != null && it.date.get(Calendar.MONTH) == firstMonth + offset
                                }.map { it.amount }
                                var monthTotal = 0.0
                                for (amount in amounts) {
                                    monthTotal += amount!!
                                }
                                val converted = convertToBaseCurrency(monthTotal, income.currency)
                                // In the March example, slotStart is 10 on the second pass, so
                                // offset 1 (February) lands in slot 11.
                                val slot = slotStart + offset
                                // Adding into a slot removes its pair and appends a new one at the
                                // end. The list's order therefore follows the order of updates,
                                // and pairs must be looked up by their first value.
                                if (monthTotals.any { it.first == slot }) {
                                    val existing = monthTotals.first { it.first == slot }
                                    monthTotals.removeAt(monthTotals.indexOfFirst { it.first == slot })
                                    monthTotals.add(Pair(slot, existing.second + converted))
                                }
                                // The inner loop covers offsets 0..lastOffset inclusive, which is
                                // lastOffset + 1 months.
                                if (offset == lastOffset) {
                                    break
                                }
                                offset++
                            }
                        }
                    }
                }
                // The year advances after every pass. The upcoming search stops once ten bills are
                // collected or the year passes 2099, which bounds the loop for incomes with few or
                // no future bills.
                cursor.add(Calendar.YEAR, 1)
                if (newBills.size >= 10 || cursor.get(Calendar.YEAR) > 2099) {
                    upcomingDone = true
                }
                // A second pass for next year's earlier months is needed only when the year
                // started after January. From the year after next, or at once in January, the
                // slots count as done.
                if (currentMonth != 0 && cursor.get(Calendar.YEAR) <= nextYear.get(Calendar.YEAR)) {
                    slotStart = monthsLeft + 1
                    lastOffset = monthsBefore
                    firstMonth = 0
                } else {
                    monthsDone = true
                }
                // The walk ends only when both the upcoming list and the slots are complete.
                if (upcomingDone && monthsDone) {
                    done = true
                }
            }
            // The existing subscription entries are kept, while old income entries and the -1
            // placeholder are dropped. The new income bills are merged in, and the list is sorted
            // with ItemComparator and cut to ten.
            if (newBills.isNotEmpty()) {
                val merged = upcomingBills.filter {
                    it.sub.type == ItemType2.SUBSCRIPTION && it.sub.id != -1L
                }.toMutableList()
                merged.addAll(newBills)
                merged.sortWith(ItemComparator(23))
                upcomingBills.clear()
                upcomingBills.addAll(merged.take(10))
                // The placeholder is appended after the cut, and only when a base currency is set,
                // so the list holds at most eleven entries. The next merge drops it again by its
                // -1 id, so placeholders do not pile up.
                val baseCurrency = baseCurrencyLive.value
                if (baseCurrency != null) {
                    val placeholderBill = Bill(now, -1, null, null, BillingEventType.REGULAR_BILL, -1L, null, null, null)
                    val placeholderSub = SubscriptionIncomeWithRelations(
                        -1L, ItemType2.SUBSCRIPTION, null, null, null, baseCurrency,
                        null, null, null, null, null, null, null
                    )
                    upcomingBills.add(BillWithSubscription(placeholderBill, placeholderSub))
                }
            } else {
                // Without new income bills, only the old income entries are removed. The
                // placeholder has subscription type, so it survives and is cleared only when
                // nothing else is left.
                upcomingBills.removeAll { it.sub.type == ItemType2.INCOME }
                if (upcomingBills.size == 1 && upcomingBills.firstOrNull()?.sub?.id == -1L) {
                    upcomingBills.clear()
                }
            }
        } else {
            // A null or empty income list takes the same cleanup path.
            upcomingBills.removeAll { it.sub.type == ItemType2.INCOME }
            if (upcomingBills.size == 1 && upcomingBills.firstOrNull()?.sub?.id == -1L) {
                upcomingBills.clear()
            }
        }
    }

    /**
     * Recomputes the current month's expense and income totals and bills, the
     * per-month subscription totals and the upcoming subscription bills from the
     * given subscriptions.
     */
    fun computeSubscriptionSummary(subscriptions: List<BillGenerator>?) {
        // Uses the same year-by-year walk as computeIncomeSummary, but splits bills by sign:
        // amounts at or below zero are expenses, and amounts above zero count as income from
        // subscriptions.
        expenseTotal = 0.0
        incomeTotal = 0.0
        // Fresh lists are assigned on each call, so earlier references are left untouched.
        expenseEntries = ArrayList()
        incomeEntries = ArrayList()
        val monthTotals = subscriptionByMonth
        monthTotals.clear()
        for (i in 0..11) {
            monthTotals.add(Pair(i, 0.0))
        }
        // Shared with computeIncomeSummary. Only subscription entries and the placeholder are
        // replaced here.
        val upcomingBills = billItems
        if (!subscriptions.isNullOrEmpty()) {
            val now = Calendar.getInstance()
            val currentMonth = now.get(Calendar.MONTH)
            val monthsLeft = 11 - currentMonth
            val nextYear = Calendar.getInstance()
            nextYear.set(Calendar.YEAR, now.get(Calendar.YEAR) + 1)
            val monthsBefore = currentMonth - 1
            val cursor = Calendar.getInstance()
            val newBills = ArrayList<BillWithSubscription>()
            var firstMonth = currentMonth
            var lastOffset = monthsLeft
            var done = false
            var upcomingDone = false
            var monthsDone = false
            var slotStart = 0
            // Walks year by year until enough upcoming bills are found and the
            // twelve month slots from now on are filled
            while (!done) {
                for (item in subscriptions) {
                    val bills = item.getBillsInThisYear(cursor, false)
                    if (!bills.isNullOrEmpty()) {
                        if (!upcomingDone) {
                            newBills.addAll(
                                bills.filter { it.amount != null && compareValues(it.date, now) >= 0 }
                                    .map { BillWithSubscription(it, item.toSubscriptionIncome()) }
                            )
                        }
                        if (cursor.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                            // A zero-amount bill falls on the expense side and adds nothing. The
                            // month test uses the cursor's month, which stays the current month.
                            val expenseBills = bills.filter {
                                it.amount != null && it.amount!! <= 0.0 &&
                                    it.date.get(Calendar.MONTH) == cursor.get(Calendar.MONTH)
                            }
                            val incomeBills = bills.filter {
                                it.amount != null && it.amount!! > 0.0 &&
                                    it.date.get(Calendar.MONTH) == cursor.get(Calendar.MONTH)
                            }
                            var expenseSum = 0.0
                            for (amount in expenseBills.map { it.amount }) {
                                // Expenses are summed as absolute values: bills of -9.99 and -5.00
                                // give 14.99 before conversion.
                                expenseSum = Math.abs(amount!!) + expenseSum
                            }
                            var incomeSum = 0.0
                            for (amount in incomeBills.map { it.amount }) {
                                incomeSum = amount!! + incomeSum
                            }
                            // Each item's sums are converted from its own currency before being
                            // added.
                            expenseTotal += convertToBaseCurrency(expenseSum, item.currency)
                            incomeTotal += convertToBaseCurrency(incomeSum, item.currency)
                            // Both entry lists get one element for every item that has bills at
                            // the cursor, even when a split list is empty. The two lists therefore
                            // have the same length and item order.
                            expenseEntries.add(SubscriptionWithBills(item, expenseBills))
                            incomeEntries.add(SubscriptionWithBills(item, incomeBills))
                        }
                        if (!monthsDone && lastOffset >= 0) {
                            var offset = 0
                            while (true) {
                                // Slot totals use signed amounts: a month with a -20 expense and a
                                // +5 bill adds -15 to its slot.
                                val amounts = bills.filter {
                                    it.amount != null && it.date.get(Calendar.MONTH) == firstMonth + offset
                                }.map { it.amount }
                                var monthTotal = 0.0
                                for (amount in amounts) {
                                    monthTotal += amount!!
                                }
                                val converted = convertToBaseCurrency(monthTotal, item.currency)
                                val slot = slotStart + offset
                                if (monthTotals.any { it.first == slot }) {
                                    val existing = monthTotals.first { it.first == slot }
                                    monthTotals.removeAt(monthTotals.indexOfFirst { it.first == slot })
                                    monthTotals.add(Pair(slot, existing.second + converted))
                                }
                                if (offset == lastOffset) {
                                    break
                                }
                                offset++
                            }
                        }
                    }
                }
                cursor.add(Calendar.YEAR, 1)
                if (newBills.size >= 10 || cursor.get(Calendar.YEAR) > 2099) {
                    upcomingDone = true
                }
                if (currentMonth != 0 && cursor.get(Calendar.YEAR) <= nextYear.get(Calendar.YEAR)) {
                    slotStart = monthsLeft + 1
                    lastOffset = monthsBefore
                    firstMonth = 0
                } else {
                    monthsDone = true
                }
                if (upcomingDone && monthsDone) {
                    done = true
                }
            }
            // Income entries other than the placeholder are kept. The new subscription bills join
            // them, and the list is sorted with ItemComparator and cut to ten.
            if (newBills.isNotEmpty()) {
                val merged = upcomingBills.filter {
                    it.sub.type == ItemType2.INCOME && it.sub.id != -1L
                }.toMutableList()
                merged.addAll(newBills)
                merged.sortWith(ItemComparator(24))
                upcomingBills.clear()
                upcomingBills.addAll(merged.take(10))
                val baseCurrency = baseCurrencyLive.value
                if (baseCurrency != null) {
                    val placeholderBill = Bill(now, -1, null, null, BillingEventType.REGULAR_BILL, -1L, null, null, null)
                    val placeholderSub = SubscriptionIncomeWithRelations(
                        -1L, ItemType2.SUBSCRIPTION, null, null, null, baseCurrency,
                        null, null, null, null, null, null, null
                    )
                    upcomingBills.add(BillWithSubscription(placeholderBill, placeholderSub))
                }
            } else {
                // The filter spares the placeholder, whose type is SUBSCRIPTION. It is cleared
                // only when nothing else remains.
                upcomingBills.removeAll { it.sub.type == ItemType2.SUBSCRIPTION && it.sub.id != -1L }
                if (upcomingBills.size == 1 && upcomingBills.firstOrNull()?.sub?.id == -1L) {
                    upcomingBills.clear()
                }
            }
        } else {
            upcomingBills.removeAll { it.sub.type == ItemType2.SUBSCRIPTION && it.sub.id != -1L }
            if (upcomingBills.size == 1 && upcomingBills.firstOrNull()?.sub?.id == -1L) {
                upcomingBills.clear()
            }
        }
    }

    /**
     * True when at least one loaded news item has the device's language code, and false while news
     * is null or empty. filterNews uses it to choose between the device language and US English.
     */
    fun hasDeviceLanguageNews(): Boolean {
        val newsList = newsLive.value
        return newsList?.any { newsWithRelations ->
            newsWithRelations.news.newsLanguage == LocaleUtils.languageCode(
                LocaleUtils.currentLocale()
            )
        } == true
    }

    /**
     * Returns true if the items use any currency other than the base currency.
     * Returns false while no base currency is set.
     */
    fun hasForeignCurrency(items: List<SubscriptionIncomeWithRelations>): Boolean {
        // Currencies are compared with equals, so each distinct currency is checked once.
        val uniqueCurrencies = items.map { it.currency }.distinct()
        if (uniqueCurrencies.isNotEmpty()) {
            // Returns on the first currency that differs from the base, so a single foreign item
            // is enough. An empty item list gives false.
            val baseCurrency = baseCurrencyLive
            if (baseCurrency.value != null) {
                for (currency in uniqueCurrencies) {
                    if (currency != baseCurrency.value) return true
                }
            }
        }
        return false
    }

    /**
     * Cancels any previous income load before launching IncomeLoadTask in viewModelScope, which
     * also cancels the job when the view model is cleared.
     */
    fun restartIncomeLoad() {
        incomeLoadJob?.cancel()
        incomeLoadJob = viewModelScope.launch(block = IncomeLoadTask(this, null))
    }

    /**
     * Counts the distinct payment methods of all active subscriptions and incomes.
     * Inactive and payment-less items are excluded.
     */
    fun updatePaymentMethodCount() {
        // Reads the sources' current values, so the count reflects what they last delivered. A
        // null source counts as empty.
        val subs = subscriptionsLive.value
        val incomes = incomesLive.value
        if (subs.isNullOrEmpty() && incomes.isNullOrEmpty()) {
            paymentMethodCount = 0
            return
        }
        val subEntries = ArrayList<SubscriptionIncomeWithRelations>()
        if (subs != null) {
            for (sw in subs) {
                subEntries.add(sw.toSubscriptionIncome())
            }
        }
        val incomeEntriesList = ArrayList<SubscriptionIncomeWithRelations>()
        if (incomes != null) {
            for (iw in incomes) {
                incomeEntriesList.add(iw.toSubscriptionIncome())
            }
        }
        val allEntries = ArrayList<SubscriptionIncomeWithRelations>()
        allEntries.addAll(subEntries)
        allEntries.addAll(incomeEntriesList)
        val activeEntries = ArrayList<SubscriptionIncomeWithRelations>()
        for (e in allEntries) {
            // Items without a payment method, or with INACTIVE status, are skipped before
            // deduplication.
            if (e.paymentMethod == null || e.getStatus() === SubscriptionStatus.INACTIVE) continue
            activeEntries.add(e)
        }
        // Deduplication keeps the first item for each paymentMethodId, so active items using ids
        // 5, 5 and 7 give a count of 2.
        val seenIds = HashSet<Long>()
        val uniqueEntries = ArrayList<SubscriptionIncomeWithRelations>()
        for (e in activeEntries) {
            if (seenIds.add(e.paymentMethod!!.paymentMethodId)) {
                uniqueEntries.add(e)
            }
        }
        paymentMethodCount = uniqueEntries.size
    }

    /**
     * Sums all bill amounts of the given items, rounded to two decimals. When
     * [convert] is true, each bill amount is converted to the base currency.
     */
    fun sumBills(subscriptions: List<SubscriptionIncomeWithBills>, convert: Boolean): Double {
        // Each bill's amount is read with !!, so every bill passed in must carry an amount. An
        // empty list gives 0.0.
        var grandTotal = 0.0
        if (subscriptions.isNotEmpty()) {
            for (sub in subscriptions) {
                for (b in sub.bills) {
                    val amount = if (convert) {
                        convertToBaseCurrency(b.amount!!, sub.sub.currency)
                    } else {
                        b.amount!!.toDouble()
                    }
                    grandTotal += amount
                }
            }
        }
        val formatted = String.format(Locale.US, "%.2f", grandTotal)
        return formatted.toDouble()
    }

    /**
     * Sums the monthly equivalent of all active incomes in the base currency,
     * counting a month as 30 days.
     */
    fun sumMonthlyIncome(subscriptionIncomes: List<IncomeWithRelations>?): Double {
        var monthlyTotal = 0.0
        if (subscriptionIncomes != null) {
            for (incomeWithBills in subscriptionIncomes) {
                // INACTIVE incomes are skipped and add nothing.
                if (incomeWithBills.income.status === SubscriptionStatus.INACTIVE) continue
                val income = incomeWithBills.income
                var amount = incomeWithBills.getCurrentIntervalAmount()
                val custom = income.custom
                val customValue = income.customValue
                // A custom cycle with a positive customValue divides the interval amount first, so
                // 90 with customValue 3 becomes 30.
                if (custom == true && customValue != null && customValue > 0) {
                    amount /= customValue.toDouble()
                }
                // Conversion comes before the period scaling. Both steps only multiply or divide,
                // so their order does not change the result.
                var convertedAmount = convertToBaseCurrency(amount, incomeWithBills.currency)
                val period = income.incomeBillingPeriod
                // MONTHLY and NONE amounts are taken as they are. YEARLY 120 gives 10, QUARTERLY
                // 30 gives 10, WEEKLY 14 gives 60 and DAILY 2 gives 60. Any other interval reaches
                // the else branch, whose continue skips the income entirely.
                if (period != RecurrenceInterval.MONTHLY && period != RecurrenceInterval.NONE) {
                    when (period) {
                        RecurrenceInterval.DAILY -> convertedAmount *= 30.0
                        RecurrenceInterval.WEEKLY -> {
                            convertedAmount /= 7.0
                            convertedAmount *= 30.0
                        }
                        RecurrenceInterval.QUARTERLY -> convertedAmount /= 3.0
                        RecurrenceInterval.YEARLY -> convertedAmount /= 12.0
                        else -> continue
                    }
                }
                monthlyTotal += convertedAmount
            }
        }
        return monthlyTotal
    }

    /**
     * Converts a monetary [amount] from [sourceCurrency] to the base currency
     * using EUR-based rates. Returns the original amount if conversion
     * cannot be performed (missing rates, same currency, etc.).
     */
    fun convertToBaseCurrency(
        amount: Double,
        sourceCurrency: Currency?
    ): Double {
        // Every early return hands back the amount unchanged: no base currency, no rates, the same
        // currency, no rate for the source or the base, or a zero rate.
        val baseCurrency = baseCurrencyLive.value
        if (baseCurrency == null) {
            return amount
        }
        val rates = exchangeRates
        if (rates.isEmpty() || sourceCurrency == baseCurrency) {
            return amount
        }
        // Rates are matched by the currency's name.
        val sourceRate = rates.firstOrNull { it.currency == sourceCurrency!!.name }
        if (sourceRate == null) {
            return amount
        }
        if (sourceRate.rate == 0.0) {
            return amount
        }
        val crossRate: Double
        // Rates are relative to EUR. With base EUR and USD at 1.10, 11.0 USD becomes 10.0. With
        // base GBP at 0.85, the cross rate is 1.10 / 0.85, so 11.0 USD becomes 8.5.
        if (baseCurrency.name != "EUR") {
            val basePivotRate = rates.firstOrNull { it.currency == baseCurrency.name }
            if (basePivotRate == null) {
                return amount
            }
            if (basePivotRate.rate == 0.0) {
                return amount
            }
            crossRate = sourceRate.rate / basePivotRate.rate
        } else {
            crossRate = sourceRate.rate
        }
        // Dividing by the cross rate turns source units into base units.
        return amount / crossRate
    }

    companion object {
        /**
         * Same cancel-then-launch pattern as restartIncomeLoad, here for SubscriptionLoadTask.
         */
        fun restartSubscriptionLoad(viewModel: OverviewViewModel) {
            viewModel.subscriptionLoadJob?.cancel()
            viewModel.subscriptionLoadJob = viewModel.viewModelScope.launch(
                block = SubscriptionLoadTask(viewModel, null)
            )
        }

        /**
         * Same cancel-then-launch pattern, here for ServiceLoadTask.
         */
        fun restartServiceLoad(viewModel: OverviewViewModel) {
            viewModel.serviceLoadJob?.cancel()
            viewModel.serviceLoadJob = viewModel.viewModelScope.launch(
                block = ServiceLoadTask(viewModel, null)
            )
        }

        /**
         * Returns up to four news items, filtered by the selected languages and,
         * if enabled, by the services of the user's preset-based subscriptions.
         */
        fun filterNews(viewModel: OverviewViewModel): List<NewsWithRelations> {
            // Works on lists copied out of the LiveData values. Null news gives an empty result.
            val allNews = viewModel.newsLive.value?.toList()
            // Only subscriptions with a preset plan key can match a news item's services.
            val presetSubscriptions = viewModel.subscriptionsLive.value
                ?.filter { it.subscription.presetPlanFKId != null }
                ?.toList()
            val languageFilter = viewModel.newsFilterLanguageLive.value
            val filterBySubscriptions = viewModel.newsFilterSubscriptionsLive.value
            var news: List<NewsWithRelations> = allNews ?: emptyList()
            if (!languageFilter.isNullOrEmpty()) {
                // "default" picks the device language when any news exists in it, and US English
                // otherwise. Any other value is split on commas, so a value "a,b" keeps items
                // whose newsLanguage is a or b.
                news = if (languageFilter == "default") {
                    if (viewModel.hasDeviceLanguageNews()) {
                        news.filter {
                            it.news.newsLanguage == LocaleUtils.languageCode(LocaleUtils.currentLocale())
                        }.toMutableList()
                    } else {
                        news.filter {
                            it.news.newsLanguage == LocaleUtils.languageCode(Locale.US)
                        }.toMutableList()
                    }
                } else {
                    val languages = languageFilter.split(",")
                    news.filter { languages.contains(it.news.newsLanguage) }.toMutableList()
                }
            }
            // With the subscription filter on, an item is kept when any of its services has a
            // presetSubscriptionId found among the user's subscriptions. With no such
            // subscriptions, the result is empty rather than unfiltered.
            val filtered = if (filterBySubscriptions == true) {
                if (!presetSubscriptions.isNullOrEmpty()) {
                    news.filter { newsItem ->
                        newsItem.services?.any { service ->
                            presetSubscriptions.mapNotNull {
                                it.preset?.presetRegion?.presetSubscription?.presetSubscription?.presetSubscriptionId
                            }.distinct().contains(service.presetSubscription.presetSubscriptionId)
                        } == true
                    }.toMutableList()
                } else {
                    emptyList()
                }
            } else {
                news
            }
            // Only the first four items remain, in the order the news source gave them.
            return filtered.take(4)
        }

        /**
         * Returns the list itself, not a copy; the next summary clears and refills it.
         */
        fun getSubscriptionByMonth(viewModel: OverviewViewModel): ArrayList<Pair<Int, Double>> {
            return viewModel.subscriptionByMonth
        }

        fun getIncomeByMonth(viewModel: OverviewViewModel): ArrayList<Pair<Int, Double>> {
            return viewModel.incomeByMonth
        }

        fun getPresetsLive(viewModel: OverviewViewModel) = viewModel.presetsRepoLive

        /**
         * Sums the monthly equivalent of the given preset plans in the base currency,
         * counting a month as 30 days.
         */
        fun calculatePresetPlansMonthlyTotal(
            viewModel: OverviewViewModel,
            presetPlans: List<PresetPlanWithCurrency>
        ): Double {
            // Unlike the subscription and income sums, there is no status check and only MONTHLY
            // is taken as is. NONE and any other unlisted interval fall to the else branch and are
            // skipped.
            var total = 0.0
            for (item in presetPlans) {
                val presetPlan = item.presetPlan
                var amount = presetPlan.amount
                val custom = presetPlan.billingCycle.custom
                val customValue = presetPlan.billingCycle.customValue
                if (custom == true && customValue != null && customValue > 0) {
                    amount /= customValue.toDouble()
                }
                // Conversion to the base currency is applied to every plan here.
                var converted = viewModel.convertToBaseCurrency(amount, item.currency)
                if (presetPlan.billingCycle.billingPeriod != RecurrenceInterval.MONTHLY) {
                    when (presetPlan.billingCycle.billingPeriod) {
                        RecurrenceInterval.DAILY -> converted *= 30.0
                        RecurrenceInterval.WEEKLY -> {
                            converted /= 7.0
                            converted *= 30.0
                        }
                        RecurrenceInterval.QUARTERLY -> converted /= 3.0
                        RecurrenceInterval.YEARLY -> converted /= 12.0
                        else -> continue
                    }
                }
                total += converted
            }
            return total
        }

        /**
         * Sums the monthly equivalent of all active subscriptions, counting a month
         * as 30 days. Flag 2 converts to the base currency, flag 8 uses the
         * per-share amount and divides shared subscriptions by their share count.
         */
        fun calculateMonthlySubscriptionTotal(
            viewModel: OverviewViewModel,
            subscriptions: List<BillGenerator>?,
            flags: Int
        ): Double {
            // sumSubscriptions defaults to 14, which sets both bit 2 and bit 8. Bit 4 is not read
            // here.
            val convert = flags and 2 != 0
            val perShare = flags and 8 != 0
            var total = 0.0
            if (subscriptions != null) {
                for (item in subscriptions) {
                    if (item.subscription.status == SubscriptionStatus.INACTIVE) {
                        continue
                    }
                    val subscription = item.subscription
                    // perShare is passed to getCurrentIntervalAmount and also drives the division
                    // below.
                    var amount = item.getCurrentIntervalAmount(perShare)
                    val custom = subscription.billingCycle.custom
                    val customValue = subscription.billingCycle.customValue
                    if (custom == true && customValue != null && customValue > 0) {
                        amount /= customValue.toDouble()
                    }
                    // Shared subscriptions are divided by numberShared only when it is positive,
                    // so 30 shared by 3 gives 10 before period scaling.
                    if (perShare && subscription.shared && subscription.numberShared != null) {
                        if (subscription.numberShared!! > 0) {
                            amount /= subscription.numberShared!!.toDouble()
                        }
                    }
                    // Without bit 2, amounts stay in each subscription's own currency and are
                    // summed as they are.
                    if (convert) {
                        amount = viewModel.convertToBaseCurrency(amount, item.currency)
                    }
                    val period = subscription.billingCycle.billingPeriod
                    // Scaled as in sumMonthlyIncome: MONTHLY and NONE as is, the listed periods
                    // scaled to 30 days, and other intervals skipped.
                    if (period != RecurrenceInterval.MONTHLY && period != RecurrenceInterval.NONE) {
                        when (period) {
                            RecurrenceInterval.DAILY -> amount *= 30.0
                            RecurrenceInterval.WEEKLY -> {
                                amount /= 7.0
                                amount *= 30.0
                            }
                            RecurrenceInterval.QUARTERLY -> amount /= 3.0
                            RecurrenceInterval.YEARLY -> amount /= 12.0
                            else -> continue
                        }
                    }
                    total += amount
                }
            }
            return total
        }
    }

    // What the home screen shows: the month amounts as last animated, the chart's amounts and bars
    // (the shown bars are the ones the next update animates from), sections, tips and the score.
    @JvmField var expense = 0.0
    @JvmField var balance = 0.0
    @JvmField var income = 0.0
    /**
     * monthExpenses, monthBalance and monthIncome are views of expense, balance and income, so
     * setting one writes the backing field.
     */
    var monthExpenses: Double
        get() = expense
        set(value) {
            expense = value
        }
    var monthBalance: Double
        get() = balance
        set(value) {
            balance = value
        }
    var monthIncome: Double
        get() = income
        set(value) {
            income = value
        }
    // The chart's amounts are the summaries' month totals: the subscriptions' expenses, the incomes,
    // and the subscriptions' positive bills (extra income).
    var chartExpenses: Double
        get() = expenseTotal
        set(value) {
            // Writing chartExpenses overwrites expenseTotal itself, which the next
            // computeSubscriptionSummary resets and recomputes.
            expenseTotal = value
        }
    var chartIncome: Double
        get() = currentMonthIncomeTotal
        set(value) {
            // Writes currentMonthIncomeTotal, which the next computeIncomeSummary resets and
            // recomputes.
            currentMonthIncomeTotal = value
        }
    var chartExtraIncome: Double
        get() = incomeTotal
        set(value) {
            // Writes incomeTotal, which the next computeSubscriptionSummary resets and recomputes.
            incomeTotal = value
        }
    var chartExpenseEntries: List<BarEntry>? = null
    var chartIncomeEntries: List<BarEntry>? = null
    var shownExpenseEntries: List<BarEntry>? = null
    var shownIncomeEntries: List<BarEntry>? = null
    var discountColumns = 0
    var spendingRate = 0.0
    var regionScore = -1
    /**
     * homeSettings and startTips are the same mediators as incomeTotalsLive and
     * subscriptionTotalsLive, typed as MutableLiveData.
     */
    val homeSettings: MutableLiveData<List<HomeSettingState>> get() = incomeTotalsLive
    val startTips: MutableLiveData<List<StartTipState>> get() = subscriptionTotalsLive
    /**
     * Exposes billItems itself, so readers see the in-place changes both summaries make.
     */
    val upcomingPayments: List<Any> get() = billItems
    val subscriptions get() = subscriptionsLive
    val incomes get() = incomesLive
    @Suppress("UNCHECKED_CAST")
    val rateParameter get() = rateAppDoneParam as LiveData<SystemParameter?>
    @Suppress("UNCHECKED_CAST")
    val lastSeenDiscounts get() = discountsLastSeen as LiveData<SystemParameter?>
    /**
     * priceIncreasesNoticeLive under another name. DiscountPlan is an import alias for
     * PresetPlanWithRelations.
     */
    val discountPlans: LiveData<List<DiscountPlan>> get() = priceIncreasesNoticeLive
    // The home's news filter and discounts parameter, under the names the click listeners and
    // the news filter sheet read them by.
    @JvmField val newsLanguages = newsFilterLanguageLive
    /**
     * newsLanguages, newsQuery and searchQuery are one MutableLiveData. A value set through any of
     * them reaches newsFilterMediator as the language filter.
     */
    @JvmField val newsQuery = newsFilterLanguageLive
    @JvmField val searchQuery = newsFilterLanguageLive
    @JvmField val newsToggle = newsFilterSubscriptionsLive
    /**
     * newsToggle, newsFlagged and filterEnabled are likewise one subscription-filter LiveData.
     */
    @JvmField val newsFlagged = newsFilterSubscriptionsLive
    @JvmField val filterEnabled = newsFilterSubscriptionsLive
    @JvmField val newsList = newsLive
    @Suppress("UNCHECKED_CAST")
    @JvmField val systemParameter = discountsLastSeen as LiveData<SystemParameter?>

    // The mediators under the names the home observers read them by: the region's and the global
    // score percentiles, the payment-method averages, the month totals and the price changes.
    @JvmField val subscriptionBills = subscriptionBillsLive
    @JvmField val incomeBills = incomeBillsLive
    @JvmField val avgPaymentMethodsParams = avgPaymentMethodsLive
    @JvmField val subscriptionTotals = subscriptionTotalsLive
    /**
     * The same mediator as presetPlansFilteredLive, not a separate source.
     */
    @JvmField val priceIncreasesFilterMediator = presetPlansFilteredLive

    /** Every region's score percentiles as last loaded (see BillsFragmentRunnable). */
    var allPercentiles: List<RegionScorePercentile>? = null

    /** How many discounted plans the home grid shows: one cell less than its columns, then "all". */
    val selectedTab get() = discountColumns

    /**
     * Returns the same raw source as the companion's getPresetsLive.
     */
    fun getPresetsLive() = presetsRepoLive

    /** The month's total of these preset plans in the base currency (see calculatePresetPlansMonthlyTotal). */
    fun sumPresetPlans(presetPlans: List<PresetPlanWithCurrency>) = calculatePresetPlansMonthlyTotal(this, presetPlans)

    /**
     * The same list as incomeByMonth, typed with nullable elements.
     */
    fun getIncomeByMonth(): List<Pair<Int, Double>?> = incomeByMonth

    fun getSubscriptionByMonth(): List<Pair<Int, Double>?> = subscriptionByMonth

    /** True until both the news and the subscriptions have loaded. */
    fun isLoading(): Boolean = !newsLoaded || !subscriptionsLoaded

    /** The default region as the home observers last set it. */
    val selectedCurrencyLive = MutableLiveData<CountryCode>()

    /** Stores the default of the "my subscriptions" news filter: off. */
    suspend fun insertDefaultNewsFilterSetting() {
        // The value is stored as the text "false".
        systemParameterRepository.insertSystemParameter(SystemParameter("NEWS_FILTER_BY_MY_SUBSCRIPTIONS", "false"))
    }

    /** Makes the currency with this code the base currency (see SelectItemCoroutine). */
    suspend fun loadCurrency(code: String) = RunWithTextCoroutine(this, code)()

    /**
     * Forwards to computeSubscriptionSummary with no extra work, as updateIncomeTotals does for
     * computeIncomeSummary.
     */
    fun updateSubscriptionTotals(subscriptions: List<BillGenerator>?) = computeSubscriptionSummary(subscriptions)

    fun updateIncomeTotals(incomes: List<IncomeWithRelations>?) = computeIncomeSummary(incomes)

    /** The month's income total, as the subscription observer subtracts from it. */
    val previousTotal get() = monthlyIncomeTotal

    /** The month's subscription total in the base currency (flags as calculateMonthlySubscriptionTotal). */
    fun sumSubscriptions(subscriptions: List<BillGenerator>?, flags: Int = 14) =
        calculateMonthlySubscriptionTotal(this, subscriptions, flags)

    /** The default region (stored by name), and the 101 percentiles of its and of the global score. */
    @Suppress("UNCHECKED_CAST")
    val region: LiveData<CountryCode?> = (defaultRegionParam as LiveData<SystemParameter?>).map { p ->
        p?.value?.let { name -> CountryCode.values().firstOrNull { it.name == name } }
    }
    /**
     * switchMap swaps the percentile source whenever the region changes. A null region, including
     * a stored name that matches no CountryCode, uses NOREGION.
     */
    @Suppress("UNCHECKED_CAST")
    val regionPercentiles: LiveData<List<RegionScorePercentile>> = region.switchMap {
        regionScorePercentileRepository.getRegionScorePercentiles(it ?: CountryCode.NOREGION) as LiveData<List<RegionScorePercentile>>
    }
    /**
     * A separate source for NOREGION alone, independent of the selected region.
     */
    @Suppress("UNCHECKED_CAST")
    val globalPercentiles =
        regionScorePercentileRepository.getRegionScorePercentiles(CountryCode.NOREGION) as LiveData<List<RegionScorePercentile>>

    /**
     * A MediatorLiveData observes its sources only while it has an active observer itself. None of
     * these BillsFragmentRunnable observers runs until something observes the mediator it belongs
     * to.
     */
    init {
        // One all-regions percentile source is shared by subscriptionBillsLive and
        // incomeBillsLive.
        val regionScorePercentilesLive = regionScorePercentileRepository.getAllRegionScorePercentiles()
        presetsLive.addSource(presetsRepoLive, Observer<Any?>(BillsFragmentRunnable(this, 6)))
        // newsFilterMediator is notified when the news, the subscriptions, either filter value or
        // SubXApp.appLifecycleRegistry changes. filterNews reads the first four of these.
        newsFilterMediator.addSource(newsLive, Observer<Any?>(BillsFragmentRunnable(this, 7)))
        newsFilterMediator.addSource(subscriptionsLive, Observer<Any?>(BillsFragmentRunnable(this, 8)))
        newsFilterMediator.addSource(newsFilterLanguageLive, Observer<Any?>(BillsFragmentRunnable(this, 9)))
        newsFilterMediator.addSource(newsFilterSubscriptionsLive, Observer<Any?>(BillsFragmentRunnable(this, 10)))
        newsFilterMediator.addSource(SubXApp.appLifecycleRegistry, Observer<Any?>(BillsFragmentRunnable(this, 11)))
        // presetPlansFilteredLive is notified by the subscriptions, the payment-method count
        // LiveData and the preset plans.
        presetPlansFilteredLive.addSource(subscriptionsLive, Observer<Any?>(BillsFragmentRunnable(this, 12)))
        presetPlansFilteredLive.addSource(paymentMethodCountLive, Observer<Any?>(BillsFragmentRunnable(this, 13)))
        presetPlansFilteredLive.addSource(presetPlansLive, Observer<Any?>(BillsFragmentRunnable(this, 14)))
        // priceIncreasesNoticeLive shares two sources with presetPlansFilteredLive, but through
        // separate observers.
        priceIncreasesNoticeLive.addSource(paymentMethodCountLive, Observer<Any?>(BillsFragmentRunnable(this, 0)))
        priceIncreasesNoticeLive.addSource(presetPlansLive, Observer<Any?>(BillsFragmentRunnable(this, 1)))
        // map applies BillsFragmentRunnable(this, 2) to each payment-method count.
        // subscriptionBillsLive listens to the mapped result rather than the raw count.
        val paymentMethodCountLiveWrapped = paymentMethodCountLive.map(BillsFragmentRunnable(this, 2))
        subscriptionBillsLive.addSource(regionScorePercentilesLive, Observer<Any?>(BillsFragmentRunnable(this, 3)))
        subscriptionBillsLive.addSource(paymentMethodCountLiveWrapped, Observer<Any?>(BillsFragmentRunnable(this, 4)))
        incomeBillsLive.addSource(regionScorePercentilesLive, Observer<Any?>(BillsFragmentRunnable(this, 5)))
    }
}
