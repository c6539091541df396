/*
 * Holds the state behind a combined list of subscriptions and incomes. It mirrors repository
 * queries and system parameters into observable holders, merges filtered query results into two
 * item lists, and computes totals, filter counts and sort order over them. Repository results and
 * filter changes both feed subscriptionsData and incomeData through the sources wired in init, and
 * each source passes through FilterUpdater with its own number. calculateTotal relies on
 * convertToDefaultCurrency, which reads selectedCurrencyData and exchangeRateItems, and on
 * periodAdjusted, whose target period is billingPeriodFilter. Item changes run in viewModelScope
 * coroutines, and several properties near the end are further names for earlier fields, sharing
 * their storage.
 */
package app.ui2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.c0_2
import app.drawer.CloudSyncQueuer
import app.drawer.SortKeySelector
import app.repository.CurrencyRepository
import app.repository.ExchangeRateRepository
import app.repository.IncomeRepository
import app.repository.SubscriptionQueries
import app.repository.SystemParameterQueries
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.ExchangeRate
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.NotificationType
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SortOrder
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionIncomeWithRelationsAndMode
import com.garsanor.subx.vo.SubscriptionSearchCriteria
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

/**
 * exchangeRateRepository is not kept as a field; it is read only while exchangeRatesFlow is
 * initialised.
 */
class SubscriptionsViewModel(
    @JvmField
    val currencyRepository: CurrencyRepository,
    exchangeRateRepository: ExchangeRateRepository,
    val incomeRepository: IncomeRepository,
    @JvmField val subscriptionRepository: SubscriptionQueries,
    @JvmField val systemParameterRepository: SystemParameterQueries
) : ViewModel() {
    var currentUser: CloudSyncQueuer? = null
    /**
     * Chooses which list getVisibleSubscriptions returns, and is passed into every row that
     * buildDisplayList builds.
     */
    @JvmField var listFilter: SubscriptionMode = SubscriptionMode.ALL
    @JvmField val subscriptionsData: c0_2<List<SubscriptionIncomeWithRelations>> = c0_2()
    /**
     * Property initialisers run in declaration order before the init block, so this and the other
     * mirrors already exist when init adds them as sources.
     */
    @JvmField val subscriptionsFlow: c0_2<List<BillGenerator>?> = mirror(subscriptionRepository.getSubscriptions())
    /**
     * Setting a value, even the same object again, makes the switchMap in init run
     * FilterUpdater(this, 0) for it while subscriptionsData is observed.
     */
    val subscriptionFilterData: MutableLiveData<SubscriptionSearchCriteria> = MutableLiveData()
    @JvmField val incomeData: c0_2<List<SubscriptionIncomeWithRelations>> = c0_2()
    @JvmField val incomeFlow: c0_2<List<IncomeWithRelations>?> = mirror(incomeRepository.observeIncomes())
    val incomeFilterData: MutableLiveData<SubscriptionSearchCriteria> = MutableLiveData()
    @JvmField val defaultCurrencyFlow: c0_2<SystemParameter?> = mirror(systemParameterRepository.getSystemParameter("DEFAULT_CURRENCY"))
    /**
     * The currency that totals are converted into. While its value is null, no conversion happens
     * and hasOtherCurrency returns false.
     */
    @JvmField var selectedCurrencyData: androidx.lifecycle.f0_2<Currency> = androidx.lifecycle.f0_2()
    @JvmField val exchangeRatesFlow: c0_2<List<ExchangeRate>?> = mirror(exchangeRateRepository.observeAll())
    /**
     * Rates read by convertToDefaultCurrency. While the list is empty, amounts keep their own
     * currency. The rates property reads and writes the same list.
     */
    var exchangeRateItems: List<ExchangeRate> = emptyList()
    @JvmField val exchangeRatesDate: c0_2<SystemParameter?> = mirror(systemParameterRepository.getSystemParameter("EXCHANGE_RATES_DATE"))
    @JvmField val updateRatesSecondaryExecDate: c0_2<SystemParameter?> =
        mirror(systemParameterRepository.getSystemParameter("UPDATE_RATES_SECONDARY_EXEC_DATE"))
    @JvmField val showInactiveSubs: c0_2<SystemParameter?> = mirror(systemParameterRepository.getSystemParameter("SHOW_INACTIVE_SUBS"))
    @JvmField val showFullPrice: c0_2<SystemParameter?> = mirror(systemParameterRepository.getSystemParameter("SHOW_FULL_PRICE"))
    @JvmField val defaultOrderBy: c0_2<SystemParameter?> = mirror(systemParameterRepository.getSystemParameter("DEFAULT_ORDER_BY"))
    @JvmField val subscriptionsPeriod: c0_2<SystemParameter?> = mirror(systemParameterRepository.getSystemParameter("SUBSCRIPTIONS_PERIOD"))
    @JvmField val subscriptionsMode: c0_2<SystemParameter?> = mirror(systemParameterRepository.getSystemParameter("SUBSCRIPTIONS_MODE"))
    @JvmField val notificationsTime: c0_2<SystemParameter?> = mirror(systemParameterRepository.getSystemParameter("NOTIFICATIONS_TIME"))
    /**
     * The period that calculateTotal reports in. Items with another period are converted by
     * periodAdjusted or left out.
     */
    @JvmField var billingPeriodFilter: RecurrenceInterval = RecurrenceInterval.MONTHLY
    /**
     * sortSubscriptions picks its branch from this value's ordinal plus one; sortOrder is another
     * name for it.
     */
    @JvmField var orderBy: SortOrder = SortOrder.NAME
    /**
     * The criteria that resetSubscriptionFilter publishes again; subscriptionsQuery returns this
     * same object.
     */
    @JvmField var subscriptionFilter: SubscriptionSearchCriteria = SubscriptionSearchCriteria()
    @JvmField var incomeFilter: SubscriptionSearchCriteria = SubscriptionSearchCriteria()
    var isFirstSubscriptionLoad: Boolean = true
    @JvmField var isFirstIncomeLoad: Boolean = true
    @JvmField var isFirstRateLoad: Boolean = true
    // The filter counts as FilterUpdater stores them: ...ByCurrency holds the region counts,
    // subscriptionsByCurrencyId and incomeByLabel the currency counts, subscriptionsByPaymentMethod
    // and incomeByPaymentMethod the label counts, ...ByRegion the payment method counts.
    var subscriptionsByCurrency: HashMap<CountryCode, Pair<Int, Boolean>> = HashMap()
    var subscriptionsByLabel: HashMap<Label, Pair<Int, Boolean>> = HashMap()
    var subscriptionsByPaymentMethod: HashMap<Label, Pair<Int, Boolean>> = HashMap()
    var subscriptionsByRegion: HashMap<PaymentMethod, Pair<Int, Boolean>> = HashMap()
    var incomeByCurrency: HashMap<CountryCode, Pair<Int, Boolean>> = HashMap()
    var incomeByLabel: HashMap<Currency, Pair<Int, Boolean>> = HashMap()
    var incomeByPaymentMethod: HashMap<Label, Pair<Int, Boolean>> = HashMap()
    var incomeByRegion: HashMap<PaymentMethod, Pair<Int, Boolean>> = HashMap()

    var pendingSyncCount: Int = 0
    var activeLoadCount: Int = 0
    var hasLoadedSubscriptions: Boolean = false
    var hasLoadedIncome: Boolean = false
    var isSyncing: Boolean = false
    var isFilterReset: Boolean = false
    var isRatesLoaded: Boolean = false
    var isNotificationsEnabled: Boolean = false
    var isDefaultCurrencyLoaded: Boolean = false
    /** Set while updateNotify saves an item; cleared when the save fails. */
    var isUpdating: Boolean = false

    /** A LiveData that repeats [source] while it is observed. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> mirror(source: LiveData<*>): c0_2<T> = c0_2<T>().also { it.addSource(source as LiveData<T>) { value -> it.value = value } }

    init {
        // Filter changes switch to the filtered query before reaching the mediator, while repository
        // results feed it directly. Both sources update the same list.
        var subscriptionFilterSource = subscriptionFilterData.switchMap { FilterUpdater(this, 0)(it) as LiveData<Any?> }
        // Each query result is handed to FilterUpdater(this, 1), with ObserverFunctionAdapter(14)
        // wrapping the lambda as the observer that addSource needs.
        subscriptionsData.addSource(this.subscriptionsFlow, ObserverFunctionAdapter(14) { FilterUpdater(this, 1)(it) })
        subscriptionsData.addSource(subscriptionFilterSource, ObserverFunctionAdapter(14) { FilterUpdater(this, 2)(it) })
        // switchMap stops observing the LiveData built for an earlier filter once a new filter
        // arrives, so only the latest filtered query reaches incomeData.
        var incomeFilterSource = incomeFilterData.switchMap { FilterUpdater(this, 3)(it) as LiveData<Any?> }
        incomeData.addSource(this.incomeFlow, ObserverFunctionAdapter(14) { FilterUpdater(this, 4)(it) })
        incomeData.addSource(incomeFilterSource, ObserverFunctionAdapter(14) { FilterUpdater(this, 5)(it) })
    }

    /**
     * Returns true at once when the key sets differ; otherwise only the counts are compared.
     * Example: {A:(2,true)} against {A:(2,false)} gives false, while against {A:(3,false)} it
     * gives true.
     */
    fun isCountsChanged(
        counts: HashMap<out Any?, Pair<Int, Boolean>>,
        newCounts: LinkedHashMap<out Any?, Pair<Int, Boolean>>
    ): Boolean {
        if (counts.keys != newCounts.keys) {
            return true
        }
        // Counts are compared per key, and the Boolean flags are ignored.
        var currentCounts = counts.mapValues { entry -> entry.value.first }
        return currentCounts != newCounts.mapValues { entry -> entry.value.first }
    }

    /**
     * Only regions, currencies, payment methods and labels are compared, so any other field of the
     * criteria can differ and still give false.
     */
    fun filtersChanged(oldFilter: SubscriptionSearchCriteria, newFilter: SubscriptionSearchCriteria): Boolean =
        (oldFilter.regions != newFilter.regions || oldFilter.currencies != newFilter.currencies ||
                oldFilter.paymentMethods != newFilter.paymentMethods ||
                oldFilter.labels != newFilter.labels)

    /**
     * Counts how often each key occurs, sorts the (key, count) pairs with comparator, and keeps
     * that order with every flag false. Example: [A, B, A] gives A to (2, false) and B to (1,
     * false) in comparator order. An empty list gives an empty map.
     */
    private fun <K> countKeys(
        keys: List<K>,
        comparator: Comparator<Pair<K, Int>>
    ): LinkedHashMap<K, Pair<Int, Boolean>> {
        val map = HashMap<K, Int>()
        keys.forEach {
            map[it] = (map[it] ?: 0) + 1
        }
        // toMap keeps the sorted order because it builds a LinkedHashMap, and mapValuesTo copies
        // the entries in that same order.
        return map.toList().sortedWith(comparator).toMap().mapValuesTo(LinkedHashMap()) { Pair(it.value, false) }
    }

    /**
     * Every item contributes exactly one currency, so the counts add up to the list's size.
     */
    fun countByCurrency(list: ArrayList<SubscriptionIncomeWithRelations>): LinkedHashMap<Currency, Pair<Int, Boolean>> =
        countKeys(
            list.map { it.currency },
            compareBy(SortKeySelector.currencySortKey, SortKeySelector.currencyTieBreakKey)
        )

    /**
     * Items with null labels add nothing; an item is counted once for each label it holds.
     */
    fun countByLabel(arrayList: ArrayList<SubscriptionIncomeWithRelations>): LinkedHashMap<Label, Pair<Int, Boolean>> {
        return countKeys(arrayList.flatMap {
            it.labels ?: java.util.Collections.emptyList()
        }, compareBy(SortKeySelector.labelSortKey, SortKeySelector.labelTieBreakKey))
    }

    /**
     * mapNotNull leaves out items without a payment method, so these counts can sum to less than
     * the list size.
     */
    fun countByPaymentMethod(list: ArrayList<SubscriptionIncomeWithRelations>): LinkedHashMap<PaymentMethod, Pair<Int, Boolean>> =
        countKeys(
            list.mapNotNull { it.paymentMethod },
            compareBy(SortKeySelector.paymentMethodSortKey, SortKeySelector.paymentMethodTieBreakKey)
        )

    fun countByRegion(list: ArrayList<SubscriptionIncomeWithRelations>): LinkedHashMap<CountryCode, Pair<Int, Boolean>> =
        countKeys(
            list.map { it.region },
            compareBy(SortKeySelector.regionSortKey, SortKeySelector.regionTieBreakKey)
        )

    /**
     * Sums the items as signed amounts, with subscriptions negative, in billingPeriodFilter's
     * period and, by default, in the selected currency. A null list gives 0.0. Example under a
     * YEARLY filter: a monthly subscription of 30.0 shared by 3 becomes 10.0, then -10.0, then
     * -120.0.
     */
    fun calculateTotal(
        list: List<SubscriptionIncomeWithRelations>?,
        convertCurrency: Boolean = true,
        includeInactive: Boolean = false
    ): Double {
        var total = 0.0
        if (list != null) {
            for (subscriptionIncome in list) {
                // Inactive items count only when includeInactive is true.
                if (subscriptionIncome.status == SubscriptionStatus.INACTIVE && !includeInactive) {
                    continue
                } else {
                    var amount = subscriptionIncome.getAmount()
                    val custom = subscriptionIncome.billingCycle.custom
                    val customValue = subscriptionIncome.billingCycle.customValue
                    // custom is compared with true, so a null custom counts as not custom. A zero,
                    // negative or null customValue leaves the amount whole, as does a numberShared
                    // of zero below.
                    if (custom == true && customValue != null && customValue > 0) {
                        amount /= customValue.toDouble()
                    }
                    if (subscriptionIncome.shared && subscriptionIncome.numberShared != null) {
                        var numberShared = subscriptionIncome.numberShared ?: 0
                        if (numberShared > 0) {
                            amount /= numberShared.toDouble()
                        }
                    }

                    if (convertCurrency) {
                        amount = convertToDefaultCurrency(amount, subscriptionIncome.currency)
                    }
                    // The sign flips after conversion, so convertToDefaultCurrency receives the
                    // amount before negation.
                    if (subscriptionIncome.type == ItemType2.SUBSCRIPTION) {
                        amount = -amount
                    }

                    val billingPeriod = subscriptionIncome.billingCycle.billingPeriod
                    // No conversion happens when the periods match. An item with period NONE is
                    // also taken as it is under a MONTHLY filter. Any other mismatch goes through
                    // periodAdjusted.
                    if (billingPeriod != billingPeriodFilter && (billingPeriod != RecurrenceInterval.NONE || billingPeriodFilter != RecurrenceInterval.MONTHLY)) {
                        // A null result skips the item through continue, so it adds nothing to the
                        // total.
                        amount = periodAdjusted(amount, billingPeriod, billingPeriodFilter) ?: continue
                    }
                    total += amount
                }
            }
        }
        // Rounds the total to two decimals.
        val str = "%.2f"
        val locale = Locale.US
        // Locale.US fixes the decimal point, so parseDouble can read the text back. Example:
        // -119.996 is formatted as -120.00 and returned as -120.0.
        return java.lang.Double.parseDouble(String.format(locale, str, *arrayOf(java.lang.Double.valueOf(total))))
    }

    /** The periods in the order periodAdjusted's branches number them (RecurrenceInterval's own order differs). */
    private val periodPositions = listOf(RecurrenceInterval.MONTHLY, RecurrenceInterval.YEARLY, RecurrenceInterval.DAILY,
        RecurrenceInterval.WEEKLY, RecurrenceInterval.NONE, RecurrenceInterval.QUARTERLY)

    // Converts an amount between billing periods; null means the item is left out of the total.
    private fun periodAdjusted(amount: Double, fromPeriod: RecurrenceInterval, toPeriod: RecurrenceInterval): Double? {
        // Branches go by position in periodPositions (1 monthly, 2 yearly, 3 daily, 4 weekly, 5 none, 6 quarterly).
        // Positions 1 and 5 convert alike, and position 6 is treated as three units of position 1.
        // Example: position 4 to 2 turns 14.0 into (14 / 7) * 365 = 730.0.
        val ordinal = periodPositions.indexOf(fromPeriod) + 1
        // A period missing from periodPositions has index -1, so it gets position 0 and falls
        // through to a branch returning null.
        val ordinal2 = periodPositions.indexOf(toPeriod) + 1
        // No branch converts to position 5 or 6, so under a NONE or QUARTERLY filter
        // calculateTotal sums only items already in that period.
        when (ordinal) {
            // A month is taken as 30 days. Example: 60.0 monthly to weekly gives (60 / 30) * 7 =
            // 14.0.
            1, 5 -> when (ordinal2) {
                2 -> return amount * 12.0
                3 -> return amount / 30.0
                4 -> return (amount / 30.0) * 7.0
                else -> return null
            }

            // A year is 12 months here but 365 days for daily and weekly amounts. So 365.0 yearly
            // gives about 30.42 monthly but 1.0 daily, which is 30.0 over a 30-day month.
            2 -> when (ordinal2) {
                1 -> return amount / 12.0
                3 -> return amount / 365.0
                4 -> return (amount / 365.0) * 7.0
                else -> return null
            }

            // Daily amounts are multiplied out. Example: 2.0 a day gives 60.0 monthly, 730.0
            // yearly and 14.0 weekly.
            3 -> when (ordinal2) {
                1 -> return amount * 30.0
                2 -> return amount * 365.0
                4 -> return amount * 7.0
                else -> return null
            }

            4 -> when (ordinal2) {
                1 -> return (amount / 7.0) * 30.0
                2 -> return (amount / 7.0) * 365.0
                3 -> return amount / 7.0
                else -> return null
            }

            // A quarterly amount is first divided by 3 to get a monthly amount. Example: 90.0
            // quarterly gives 30.0 monthly, 360.0 yearly, 1.0 daily and 7.0 weekly.
            6 -> when (ordinal2) {
                1 -> return amount / 3.0
                2 -> return (amount / 3.0) * 12.0
                3 -> return (amount / 3.0) / 30.0
                4 -> return ((amount / 3.0) / 30.0) * 7.0
                else -> return null
            }

            else -> return null
        }
    }

    /**
     * Runs NotificationUpdateJob in viewModelScope, so this returns at once and the job is
     * cancelled if the ViewModel is cleared.
     */
    fun updateSubscription(
        subscription: SubscriptionIncomeWithRelations,
        notificationType: NotificationType?,
        customValue: Int?,
        subscriptionsFragmentHolder: SubscriptionsFragmentHolder?
    ) {
        viewModelScope.launch {
            NotificationUpdateJob(
                subscription, notificationType, customValue, this@SubscriptionsViewModel, subscriptionsFragmentHolder
            ).run()
        }
    }

    /** Cancels the entry from the given date, or makes it active again. */
    fun updateSubscription(subscription: SubscriptionIncomeWithRelations, date: Calendar?) {
        viewModelScope.launch { EntryStatusUpdater(subscription, date, this@SubscriptionsViewModel)() }
    }

    /**
     * True when any item's currency differs from the selected one. An empty list gives false
     * because any finds nothing.
     */
    fun hasOtherCurrency(list: List<SubscriptionIncomeWithRelations>?): Boolean {
        return when {
            list == null -> false
            selectedCurrencyData.value == null -> false
            else -> list.map { it.currency }.any { it != selectedCurrencyData.value }
        }
    }

    /**
     * Converts d into the selected currency, treating EUR as the base currency whose rate is 1.
     * Any missing or zero rate returns d unchanged.
     */
    fun convertToDefaultCurrency(d: Double, currency: Currency): Double {
        var d = d
        val value = this.selectedCurrencyData.value
        // d is returned unchanged when no currency is selected, no rates are loaded, or d is
        // already in the selected currency.
        if (value != null && this.exchangeRateItems.isNotEmpty() && currency != value) {
            val find =
                this.exchangeRateItems.find { exchangeRate -> exchangeRate.currency == currency.name }
            if (find != null && find.rate != 0.0) {
                // When the selected currency is not EUR, the two rates are divided to give a cross
                // rate. Example: a USD rate of 1.1 and a GBP rate of 0.85 give about 1.294, so
                // 11.0 USD becomes about 8.5 GBP; with EUR selected it becomes 10.0.
                val rate = if (value.name != "EUR") {
                    val findRate =
                        this.exchangeRateItems.find { exchangeRate -> exchangeRate.currency == value.name }
                    if (findRate == null || findRate.rate == 0.0) {
                        return d
                    }
                    find.rate / findRate.rate
                } else {
                    find.rate
                }
                d /= rate
            }
        }
        return d
    }

    /**
     * ALL puts incomes before expenses and treats a missing list as empty. INCOME and EXPENSES
     * return the held value, which may be null.
     */
    fun getVisibleSubscriptions(): List<SubscriptionIncomeWithRelations>? {
        return when (listFilter) {
            SubscriptionMode.ALL -> (incomeData.value
                ?: java.util.Collections.emptyList()) + (subscriptionsData.value
                ?: java.util.Collections.emptyList())

            SubscriptionMode.INCOME -> incomeData.value
            SubscriptionMode.EXPENSES -> subscriptionsData.value
        }
    }


    /**
     * Sorts a copy and leaves the given list untouched. Any ordinal outside 1 to 4 returns the
     * copy unsorted.
     */
    fun sortSubscriptions(list: List<SubscriptionIncomeWithRelations>): List<SubscriptionIncomeWithRelations> {
        val toMutableList = list.toMutableList()
        when (orderBy.ordinal + 1) {
            // The size check skips the comparator for empty or single-item lists.
            1 -> if (toMutableList.size > 1) {
                toMutableList.sortWith(SortComparator(15))
            }

            // FilterUpdater(this, 6) supplies the primary key, and SortKeySelector.tieBreakKey
            // decides ties.
            2 -> toMutableList.sortWith(
                compareBy(
                    { FilterUpdater(this, 6)(it) as Comparable<*>? },
                    SortKeySelector.tieBreakKey
                )
            )

            3 -> toMutableList.sortWith(
                compareBy(
                    SortKeySelector.primarySortKey,
                    SortKeySelector.tieBreakKey
                )
            )

            // The Int comparator passed in orders null keys after all others.
            4 -> toMutableList.sortWith(NameComparator(DaysTillNextBillComparator(SortComparator(14),
                nullsLast(naturalOrder<Int>())), 1))
        }
        return toMutableList
    }

    /**
     * Publishes the stored filter again, so the switchMap in init reruns the subscription query
     * even when the filter is unchanged. Setting a LiveData value must happen on the main thread.
     */
    fun resetSubscriptionFilter() {
        subscriptionFilterData.value = this.subscriptionFilter
    }

    /**
     * Same as resetSubscriptionFilter, using incomeFilterData and incomeFilter.
     */
    fun resetIncomeFilter() {
        incomeFilterData.value = this.incomeFilter
    }

    /**
     * Irregular items always run EntryStatusUpdater. Other subscriptions need a sign-up date and
     * incomes need a start date, or nothing happens. The !! assertions throw for an item of that
     * type whose subscription or income is null.
     */
    fun scheduleReminders(subscriptionIncome: SubscriptionIncomeWithRelations, calendar: Calendar?) {
        if (subscriptionIncome.isIrregular()) {
            viewModelScope.launch { EntryStatusUpdater(subscriptionIncome, calendar, this@SubscriptionsViewModel)() }
        } else if (subscriptionIncome.type == ItemType2.SUBSCRIPTION) {
            if (subscriptionIncome.subscription!!.signUpDate != null) {
                viewModelScope.launch { EntryStatusUpdater(subscriptionIncome, calendar, this@SubscriptionsViewModel)() }
            }
        } else if (subscriptionIncome.income!!.startDate != null) {
            viewModelScope.launch { EntryStatusUpdater(subscriptionIncome, calendar, this@SubscriptionsViewModel)() }
        }
    }

    fun setBillingPeriod(period: RecurrenceInterval) {
        // Returns before the save finishes, because SubscriptionPeriodSaver runs in a
        // viewModelScope coroutine.
        viewModelScope.launch { SubscriptionPeriodSaver(this@SubscriptionsViewModel, period).save() }
    }

    /*
     * The names the list's listeners and filter callbacks use for the state above.
     */
    var sortOrder: SortOrder
        get() = orderBy
        set(value) {
            orderBy = value
        }
    val subscriptionsQuery: SubscriptionSearchCriteria get() = subscriptionFilter
    val incomesQuery: SubscriptionSearchCriteria get() = incomeFilter
    val expenseItems: c0_2<List<SubscriptionIncomeWithRelations>> get() = subscriptionsData
    val incomeItems: c0_2<List<SubscriptionIncomeWithRelations>> get() = incomeData

    @Suppress("UNCHECKED_CAST")
    var rates: List<*>
        get() = exchangeRateItems
        set(value) {
            // Callers must pass ExchangeRate items, because the cast does not check element types.
            exchangeRateItems = value as List<ExchangeRate>
        }

    /** SHOW_INACTIVE_SUBS: inactive items are listed and counted too. */
    var isPendingForInfo: Boolean
        get() = isFirstIncomeLoad
        set(value) {
            // The getter reads only isFirstIncomeLoad, while the setter writes both load flags.
            isFirstIncomeLoad = value
            isFirstSubscriptionLoad = value
        }

    /** Set when the inactive items are shown or hidden: the filter counts are taken again. */
    var isPaymentMethodPending: Boolean = false
    /**
     * Another name for isPaymentMethodPending; both names use one field.
     */
    var refreshSubscriptionCounts: Boolean
        get() = isPaymentMethodPending
        set(value) {
            isPaymentMethodPending = value
        }
    /**
     * Stored in isDefaultCurrencyLoaded, so writing either name changes the other.
     */
    var refreshIncomeCounts: Boolean
        get() = isDefaultCurrencyLoaded
        set(value) {
            isDefaultCurrencyLoaded = value
        }

    /** SHOW_FULL_PRICE: rows show the whole price rather than the share. */
    var pendingInfo: Boolean
        get() = isFirstRateLoad
        set(value) {
            // Stored in isFirstRateLoad, which buildDisplayList passes into every row.
            isFirstRateLoad = value
        }

    /** Set when the list's mode changes; ALL also sets [isAllModeSelected]. */
    var isModeChanged: Boolean = false
    var isAllModeSelected: Boolean = false
    var subscriptionsByCurrencyId: HashMap<Currency, Pair<Int, Boolean>> = HashMap()

    /** The filter counts of a list of any kind. */
    fun countByCurrency(list: List<SubscriptionIncomeWithRelations>) = countByCurrency(ArrayList(list))
    /**
     * ArrayList(list) makes these calls resolve to the more specific ArrayList overloads, so they
     * don't call themselves.
     */
    fun countByLabel(list: List<SubscriptionIncomeWithRelations>) = countByLabel(ArrayList(list))
    fun countByPaymentMethod(list: List<SubscriptionIncomeWithRelations>) = countByPaymentMethod(ArrayList(list))
    fun countByRegion(list: List<SubscriptionIncomeWithRelations>) = countByRegion(ArrayList(list))

    /**
     * refreshSubscriptions and refreshIncomes are further names for the reset methods, which
     * republish the stored filters.
     */
    fun refreshSubscriptions() = resetSubscriptionFilter()

    fun refreshIncomes() = resetIncomeFilter()

    fun sortItems(list: List<SubscriptionIncomeWithRelations>): List<SubscriptionIncomeWithRelations> = sortSubscriptions(list)

    /** The rows of the list: each item with the list's mode and whether full prices show. */
    fun buildDisplayList(items: List<SubscriptionIncomeWithRelations>?): List<SubscriptionIncomeWithRelationsAndMode> =
        items?.map { SubscriptionIncomeWithRelationsAndMode(it, listFilter, pendingInfo) } ?: emptyList()

    companion object {
        @JvmStatic
        fun mergeCounts(
            a: HashMap<out Any?, Pair<Int, Boolean>>,
            b: HashMap<out Any?, Pair<Int, Boolean>>
        ): LinkedHashMap<Any?, Pair<Int, Boolean>> {

            // Keys of a come first in a's iteration order, followed by b's new keys. Counts add,
            // with a missing key counting 0, and flags are joined with OR. Example: a {X:(2,true)}
            // and b {X:(1,false), Y:(3,false)} give X to (3,true) and Y to (3,false).
            return a.keys.union(b.keys).associateWithTo(LinkedHashMap()) {
                Pair(
                    (a[it]?.first ?: 0) + (b[it]?.first ?: 0),
                    (a[it]?.second ?: false) || (b[it]?.second ?: false)
                )
            }
        }
    }
}
