package app.reports

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.ItemType
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionSearchCriteria
import java.util.Calendar
import app.repository.CurrencyRepository
import app.repository.ExchangeRateRepository
import app.repository.IncomeRepository
import repository.SubscriptionRepository
import repository.SystemParameterRepository
import util.LiveDataUtils

// Chart view model state and the helpers that build the currency, income,
// label, payment method, region and subscription filter maps from the
// repository data.
class ChartViewModel(
    val currencyRepository: CurrencyRepository,
    exchangeRateRepository: ExchangeRateRepository,
    val incomeRepository: IncomeRepository,
    val subscriptionRepository: SubscriptionRepository,
    val systemParameterRepository: SystemParameterRepository,
) : ViewModel() {

    var flag1 = false
    var value1 = 0
    var value2 = 0
    var value3 = 0
    var value4 = 0
    var flag2 = false
    var flag3 = false
    var list1: List<*>? = null
    var list2: List<*>? = null
    var currency: Currency? = null

    var chartType = ChartType.BAR

    var selectedTab = ListTab.SUBSCRIPTIONS

    var dataSelection = BarFilterMode.EXPENSES

    var pieFilterMode = PieFilterMode.EXPENSES

    // LiveData to observe default currency ID
    val defaultCurrencyId = systemParameterRepository.getParameter("DEFAULT_CURRENCY")

    val exchangeRates = exchangeRateRepository.getExchangeRates()

    var itemList: List<*> = emptyList<Any>()

    val lastExchangeUpdate = systemParameterRepository.getParameter("EXCHANGE_RATES_DATE")

    val nextExchangeUpdate = systemParameterRepository
        .getParameter("UPDATE_RATES_SECONDARY_EXEC_DATE")
    // Observe REPORTS_PERIOD system parameter
    val reportPeriod = systemParameterRepository.getParameter("REPORTS_PERIOD")

    val subscriptionsMediator = MediatorLiveData<List<BillGenerator>>()

    val subscriptions = subscriptionRepository.getSubscriptions()

    val incomesMediator = MediatorLiveData<List<IncomeWithRelations>>()

    val incomes = incomeRepository.getIncomes()

    val subscriptionsTrigger = MutableLiveData<Unit>()

    val incomesTrigger = MutableLiveData<Unit>()

    /**
     * Starts with id -1L and the SUBSCRIPTION type until something is assigned.
     */
    var selectedItem: Pair<Long, ItemType> = Pair(-1L, ItemType.SUBSCRIPTION)

    val dataMediator = MediatorLiveData<Any?>()

    /**
     * Each emission of subscriptionsTrigger is passed through the handler, and the result feeds
     * subscriptionsMediator in the init block below.
     */
    val subscriptionsRefresh = LiveDataUtils.transform(subscriptionsTrigger, ChartSourceHandler(this, 0))

    /**
     * Property initializers and init blocks run top to bottom. This block must stay below
     * subscriptionsRefresh, because placed above it that property would still be null here.
     */
    init {
        val onSubscriptions = ChartSourceHandler(this, 1)
        subscriptionsMediator.addSource(subscriptions) { onSubscriptions(it) }
        val onSubscriptionsRefresh = ChartSourceHandler(this, 2)
        subscriptionsMediator.addSource(subscriptionsRefresh) { onSubscriptionsRefresh(it) }
    }

    val incomesRefresh = LiveDataUtils.transform(incomesTrigger, ChartSourceHandler(this, 3))

    /**
     * Must stay below incomesRefresh for the same initialization-order reason.
     */
    init {
        val onIncomes = ChartSourceHandler(this, 4)
        incomesMediator.addSource(incomes) { onIncomes(it) }
        val onIncomesRefresh = ChartSourceHandler(this, 5)
        incomesMediator.addSource(incomesRefresh) { onIncomesRefresh(it) }
        val onDataSubscriptions = ChartSourceHandler(this, 6)
        // The same subscriptions and incomes LiveData also feed the per-type mediators above. A
        // MediatorLiveData only observes its sources while it has an active observer of its own.
        dataMediator.addSource(subscriptions) { onDataSubscriptions(it) }
        val onDataIncomes = ChartSourceHandler(this, 7)
        dataMediator.addSource(incomes) { onDataIncomes(it) }
    }

    var recurrenceInterval = RecurrenceInterval.MONTHLY

    val firstSearchCriteria = SubscriptionSearchCriteria()

    val secondSearchCriteria = SubscriptionSearchCriteria()

    var flag4 = true

    var index1 = -1

    var index2 = -1

    /**
     * This captures the time, time zone and locale in effect when the view model is created. It
     * does not update later on its own.
     */
    var calendar: Calendar = Calendar.getInstance()

    val seriesList1 = ArrayList<Any?>()
    val seriesList2 = ArrayList<Any?>()
    val seriesList3 = ArrayList<Any?>()
    val seriesList4 = ArrayList<Any?>()
    val seriesList5 = ArrayList<Any?>()
    val seriesList6 = ArrayList<Any?>()
    val seriesList7 = ArrayList<Any?>()
    val seriesList8 = ArrayList<Any?>()
    val seriesList9 = ArrayList<Any?>()
    val seriesList10 = ArrayList<Any?>()
    val seriesList11 = ArrayList<Any?>()
    val seriesList12 = ArrayList<Any?>()
    val seriesList13 = ArrayList<Any?>()
    val seriesList14 = ArrayList<Any?>()
    val seriesList15 = ArrayList<Any?>()
    val seriesList16 = ArrayList<Any?>()
    val seriesList17 = ArrayList<Any?>()
    val seriesList18 = ArrayList<Any?>()
    val seriesList19 = ArrayList<Any?>()
    val seriesList20 = ArrayList<Any?>()
    val seriesList21 = ArrayList<Any?>()
    val seriesList22 = ArrayList<Any?>()
    val seriesList23 = ArrayList<Any?>()
    val seriesList24 = ArrayList<Any?>()
    val seriesList25 = ArrayList<Any?>()
    val seriesList26 = ArrayList<Any?>()
    val seriesList27 = ArrayList<Any?>()
    val seriesList28 = ArrayList<Any?>()

    var seriesMap1 = HashMap<Any?, Any?>()
    var seriesMap2 = HashMap<Any?, Any?>()
    var seriesMap3 = HashMap<Any?, Any?>()
    var seriesMap4 = HashMap<Any?, Any?>()
    var seriesMap5 = HashMap<Any?, Any?>()
    var seriesMap6 = HashMap<Any?, Any?>()

    val entryList1 = ArrayList<Any?>()
    val entryList2 = ArrayList<Any?>()
    val entryList3 = ArrayList<Any?>()
    val entryList4 = ArrayList<Any?>()
    val entryList5 = ArrayList<Any?>()
    val entryList6 = ArrayList<Any?>()
    val entryList7 = ArrayList<Any?>()
    val entryList8 = ArrayList<Any?>()
    val entryList9 = ArrayList<Any?>()
    val entryList10 = ArrayList<Any?>()
    val entryList11 = ArrayList<Any?>()
    val entryList12 = ArrayList<Any?>()
    val entryList13 = ArrayList<Any?>()
    val entryList14 = ArrayList<Any?>()
    val entryList15 = ArrayList<Any?>()
    val entryList16 = ArrayList<Any?>()
    val entryList17 = ArrayList<Any?>()
    val entryList18 = ArrayList<Any?>()
    val entryList19 = ArrayList<Any?>()
    val entryList20 = ArrayList<Any?>()
    val entryList21 = ArrayList<Any?>()
    val entryList22 = ArrayList<Any?>()
    val entryList23 = ArrayList<Any?>()
    val entryList24 = ArrayList<Any?>()
    val entryList25 = ArrayList<Any?>()
    val entryList26 = ArrayList<Any?>()
    val entryList27 = ArrayList<Any?>()
    val entryList28 = ArrayList<Any?>()

    companion object {

        // True when the stored selection no longer holds the same entries as the rebuilt filter
        @JvmStatic
        fun hasFilterChanged(
            viewModel: ChartViewModel,
            current: HashMap<*, *>,
            rebuilt: LinkedHashMap<*, *>,
        ): Boolean {
            // Only the key sets are compared, so a filter whose entries are the same but whose
            // true/false selections differ counts as unchanged. Key order is ignored too, because
            // set equality does not depend on order.
            return current.keys != rebuilt.keys
        }

        // Currencies of all incomes and subscriptions, sorted, each unselected
        @JvmStatic
        fun buildCurrencyFilter(viewModel: ChartViewModel): LinkedHashMap<Currency, Boolean> {
            val currencies = ArrayList<Currency>()
            // The LiveData value is null until the repository has emitted. A source that has not
            // emitted contributes nothing, and the result is an empty map when neither has
            // emitted.
            val incomes = viewModel.incomes.value
            if (incomes != null) {
                currencies.addAll(incomes.map { it.currency })
            }
            val subscriptions = viewModel.subscriptions.value
            if (subscriptions != null) {
                currencies.addAll(subscriptions.map { it.currency })
            }
            // Putting an equal key into a LinkedHashMap again overwrites it without moving it.
            // Each distinct currency therefore appears once, at the position of its first
            // occurrence in the sorted list.
            val sorted = currencies.sortedWith(FilterComparator(0))
            val filter = LinkedHashMap<Currency, Boolean>()
            for (currency in sorted) {
                filter[currency] = false
            }
            return filter
        }

        // Incomes grouped by name and icon, each group unselected
        @JvmStatic
        fun buildIncomeFilter(
            viewModel: ChartViewModel,
            list: List<IncomeWithRelations>?,
        ): LinkedHashMap<List<IncomeWithRelations>, Boolean> {
            val incomes = ArrayList<IncomeWithRelations>()
            if (list != null) {
                for (income in list) {
                    incomes.add(income)
                }
            }
            // Grouping follows the sorted order. Each group therefore appears at the position of
            // its first sorted member, and members inside a group keep their sorted order. For
            // example, a name with icon x, the same name with icon y, and the name with icon x
            // again give two groups: one of two incomes and one of one.
            val groups = LinkedHashMap<Pair<String?, Icon?>, MutableList<IncomeWithRelations>>()
            for (income in incomes.sortedWith(FilterComparator(1))) {
                val key = Pair(income.income.incomeName, income.icon)
                groups.getOrPut(key) { ArrayList() }.add(income)
            }
            val filter = LinkedHashMap<List<IncomeWithRelations>, Boolean>()
            // The keys here are the group lists themselves, and lists hash by their contents.
            // Adding to or removing from a group after it has been inserted would break later
            // lookups of that entry.
            for (group in groups.values) {
                filter[group] = false
            }
            return filter
        }

        // Labels of all incomes and subscriptions, sorted, each unselected
        @JvmStatic
        fun buildLabelFilter(viewModel: ChartViewModel): LinkedHashMap<Label, Boolean> {
            val labels = ArrayList<Label>()
            val incomes = viewModel.incomes.value
            if (incomes != null) {
                for (income in incomes) {
                    val incomeLabels = income.labels
                    // A null label list is skipped, and its item adds no labels.
                    if (incomeLabels != null) {
                        labels.addAll(incomeLabels)
                    }
                }
            }
            val subscriptions = viewModel.subscriptions.value
            if (subscriptions != null) {
                for (subscription in subscriptions) {
                    val subscriptionLabels = subscription.labels
                    if (subscriptionLabels != null) {
                        labels.addAll(subscriptionLabels)
                    }
                }
            }
            val sorted = labels.sortedWith(FilterComparator(2))
            val filter = LinkedHashMap<Label, Boolean>()
            for (label in sorted) {
                filter[label] = false
            }
            return filter
        }

        // Payment methods set on incomes and subscriptions, sorted, each unselected
        @JvmStatic
        fun buildPaymentMethodFilter(viewModel: ChartViewModel): LinkedHashMap<PaymentMethod, Boolean> {
            val paymentMethods = ArrayList<PaymentMethod>()
            val incomes = viewModel.incomes.value
            if (incomes != null) {
                // Items with no payment method are dropped, so they never get an entry in this
                // filter.
                paymentMethods.addAll(incomes.mapNotNull { it.paymentMethod })
            }
            val subscriptions = viewModel.subscriptions.value
            if (subscriptions != null) {
                paymentMethods.addAll(subscriptions.mapNotNull { it.paymentMethod })
            }
            val sorted = paymentMethods.sortedWith(FilterComparator(3))
            val filter = LinkedHashMap<PaymentMethod, Boolean>()
            for (paymentMethod in sorted) {
                filter[paymentMethod] = false
            }
            return filter
        }

        // Regions of incomes (NOREGION when unset) and subscriptions, sorted, each unselected
        @JvmStatic
        fun buildRegionFilter(viewModel: ChartViewModel): LinkedHashMap<CountryCode, Boolean> {
            val regions = ArrayList<CountryCode>()
            val incomes = viewModel.incomes.value
            if (incomes != null) {
                // Incomes without a region still get an entry, under NOREGION. Subscription
                // regions are used as they are.
                regions.addAll(incomes.map { it.income.region ?: CountryCode.NOREGION })
            }
            val subscriptions = viewModel.subscriptions.value
            if (subscriptions != null) {
                regions.addAll(subscriptions.map { it.subscription.region })
            }
            val sorted = regions.sortedWith(FilterComparator(4))
            val filter = LinkedHashMap<CountryCode, Boolean>()
            for (region in sorted) {
                filter[region] = false
            }
            return filter
        }

        // Subscriptions with a sign-up date, grouped by name and icon, each group unselected
        @JvmStatic
        fun buildSubscriptionFilter(
            viewModel: ChartViewModel,
            list: List<BillGenerator>?,
        ): LinkedHashMap<List<BillGenerator>, Boolean> {
            val subscriptions = ArrayList<BillGenerator>()
            if (list != null) {
                // Subscriptions without a sign-up date are left out of the filter entirely.
                val withSignUpDate = list.filter { it.subscription.signUpDate != null }
                for (subscription in withSignUpDate) {
                    subscriptions.add(subscription)
                }
            }
            // Same grouping as for incomes. A subscription with the same name but a different icon
            // lands in a separate group, and a null name or null icon is a valid part of the key.
            val groups = LinkedHashMap<Pair<String?, Icon?>, MutableList<BillGenerator>>()
            for (subscription in subscriptions.sortedWith(FilterComparator(5))) {
                val key = Pair(subscription.subscription.name, subscription.icon)
                groups.getOrPut(key) { ArrayList() }.add(subscription)
            }
            val filter = LinkedHashMap<List<BillGenerator>, Boolean>()
            for (group in groups.values) {
                filter[group] = false
            }
            return filter
        }
    }
}
