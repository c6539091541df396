/*
 * Turns subscription and income records into the data behind a reports screen: pie slices with
 * legend colours, percentage rows, stacked monthly or yearly bar entries, per-item statistics and
 * the chip filter maps. Repository LiveData and the filter triggers feed the mediators that the
 * init blocks wire up. The builder methods take those lists and write into the public ArrayList
 * fields, and most of them clear the lists they own before refilling them. Amounts pass through
 * monthlySubscriptionCost or monthlyIncomeAmount, which scale a recurring amount to the selected
 * period, and through convertToBase, which depends on currency and the exchange rates in items.
 * The bill aggregators fill month- or year-keyed lists and then call populateEntries, which reads
 * all of those lists together to build the stacked bars.
 */
package app.reports

import androidx.lifecycle.LiveData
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
import app.repository.SubscriptionQueries
import app.repository.SystemParameterQueries
import util.LiveDataUtils
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.PieChartItem
import com.garsanor.subx.vo.SubscriptionStatus
import util.DateUtils
import app.locale.LocaleUtils
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.PieEntry
import app.advices.CommonUtils
import android.graphics.drawable.Drawable
import com.garsanor.subx.vo.PlanStateObserver
import theme.ColorResolver
import java.util.Locale
import locale.formatLocale
import locale.localizedContext
import ui.colorResource
import com.garsanor.subx.vo.CountryCode.NOREGION
import com.garsanor.subx.vo.ItemType.REGION
import com.garsanor.subx.vo.RecurrenceInterval.MONTHLY
import com.garsanor.subx.vo.SubscriptionStatus.INACTIVE
import com.garsanor.subx.vo.IconType
import com.garsanor.subx.vo.IncomeWithBills
import com.garsanor.subx.vo.SubscriptionWithBills
import com.garsanor.subx.vo.SubscriptionIncomeWithBills
import kotlin.math.abs
import com.garsanor.subx.vo.CycleHost
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import ma.n_2
import android.app.Application
import com.github.mikephil.charting.data.BarEntry
import app.coordinator.ItemComparator
import app.util.compareDates
import app.util.daysBetween
import com.garsanor.subx.vo.BillingCycle
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.Bill
import com.garsanor.subx.vo.CancellationPolicy
import com.garsanor.subx.vo.CycleBoundary
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.PaymentStatus
import com.garsanor.subx.vo.StatsItem
import java.util.ArrayList
import kotlin.math.absoluteValue
import android.text.BidiFormatter
import com.garsanor.subx.vo.ExchangeRate
import app.util.ChartUtils
import util.StringFormatter

// Chart view model state and the helpers that build the currency, income,
// label, payment method, region and subscription filter maps from the
// repository data.
class ChartViewModel(
    val repository: CurrencyRepository,
    exchangeRateRepository: ExchangeRateRepository,
    val incomeRepository: IncomeRepository,
    val subscriptionRepository: SubscriptionQueries,
    val systemParameterRepository: SystemParameterQueries,
) : ViewModel() {

    /**
     * Read and written from outside through the dataChanged property, which only forwards to this
     * field.
     */
    var hasChanges = false
    /**
     * Exposed read-only as pageIndex.
     */
    var filterIndex = 0
    var selectedMonth = 0
    var value3 = 0
    var value4 = 0
    var loaded = false
    var flag3 = false
    var list1: List<*>? = null
    var list2: List<*>? = null
    /**
     * Base currency of the reports. convertToBase returns every amount unchanged while this is
     * null. The row builders that attach a currency to each PieChartItem return before clearing
     * their list while it is null, so their previous rows stay in place.
     */
    @JvmField
    var currency: Currency? = null

    /**
     * The chart kind starts as the bar chart.
     */
    @JvmField
    var chartType = ChartType.BAR

    /**
     * The list tab starts on subscriptions.
     */
    @JvmField
    var listTab = ListTab.SUBSCRIPTIONS

    /**
     * valueType and pieFilterMode both start at EXPENSES, but they are separate fields and setting
     * one does not change the other.
     */
    @JvmField
    var valueType = BarFilterMode.EXPENSES

    /**
     * Kept apart from valueType, so the pie charts can hold a different mode from the bars.
     */
    var pieFilterMode = BarFilterMode.EXPENSES

    // LiveData to observe default currency ID
    val defaultCurrencyId = systemParameterRepository.getSystemParameter("DEFAULT_CURRENCY")

    /**
     * convertToBase never reads this source. It reads only items, so new rates take effect only
     * once they are stored in items.
     */
    val dispatcher = exchangeRateRepository.observeAll()

    var itemList: List<*> = emptyList<Any>()

    /**
     * Each system parameter is looked up by its key string, so these keys have to match the stored
     * parameter names exactly.
     */
    @JvmField
    val exchangeRateDate = systemParameterRepository.getSystemParameter("EXCHANGE_RATES_DATE")

    /**
     * Another system parameter observed by key, exposed as a JvmField for callers outside Kotlin.
     */
    @JvmField
    val lastExchangeUpdate = systemParameterRepository
        .getSystemParameter("UPDATE_RATES_SECONDARY_EXEC_DATE")
    // Observe REPORTS_PERIOD system parameter
    val reportPeriod = systemParameterRepository.getSystemParameter("REPORTS_PERIOD")

    /**
     * Fed by two sources in the first init block: the repository list and currencyReport, the list
     * rebuilt on each subscriptionsTrigger change. The same object is exposed as chartData and
     * pieChartLabels, and rebuildItems reads its latest value through pieChartLabels.
     */
    val subscriptionsMediator = e0_2<List<BillGenerator>>()

    /**
     * The raw repository list. The companion filter builders read its current value directly, so
     * they see no subscriptions until it has emitted at least once.
     */
    @JvmField
    val subscriptions = subscriptionRepository.getSubscriptions() as LiveData<List<BillGenerator>>

    /**
     * Counterpart of subscriptionsMediator for incomes. It is the same object as incomeTotals and
     * formatter, and rebuildItems reads it through formatter.
     */
    val incomesMediator = e0_2<List<IncomeWithRelations>>()

    /**
     * Raw repository incomes, also read directly by the companion filter builders.
     */
    @JvmField
    val incomes = incomeRepository.observeIncomes() as LiveData<List<IncomeWithRelations>>

    /**
     * refreshSubscriptions writes activeFilter here, and each write drives currencyReport.
     */
    val subscriptionsTrigger = MutableLiveData<SubscriptionSearchCriteria>()

    /**
     * refreshIncomes writes compareFilter here, and each write drives incomesRefresh.
     */
    val incomesTrigger = MutableLiveData<SubscriptionSearchCriteria>()

    /**
     * Starts with id -1, the same no-selection id that rebuildItems uses for selectedItemKey. This
     * field holds ItemType, while selectedItemKey holds ItemType2.
     */
    var selectedItem: Pair<Long, ItemType> = Pair(-1L, ItemType.SUBSCRIPTION)

    /**
     * Listens to both raw repository lists (second init block), so it fires on any repository
     * change of either subscriptions or incomes.
     */
    val dataMediator = MediatorLiveData<Any?>()

    /**
     * Built from subscriptionsTrigger through LiveDataUtils.transform. The first init block adds
     * it to subscriptionsMediator as the filtered source.
     */
    @JvmField val currencyReport: e0_2<List<BillGenerator>> = LiveDataUtils.transform(subscriptionsTrigger, FilterUpdateLambda(this, 0))

    /**
     * Property initializers and init blocks run top to bottom. This block must stay below
     * currencyReport, because placed above it that property would still be null here.
     */
    init {
        // Both the raw list and the filtered list feed subscriptionsMediator, each through its own
        // FilterUpdateLambda. A repository change or a trigger change therefore each reach the
        // mediator.
        val onSubscriptions = FilterUpdateLambda(this, 1)
        subscriptionsMediator.addSource(subscriptions) { onSubscriptions(it) }
        // The second source is currencyReport, which the block can only add because the property
        // above is already initialised.
        val onSubscriptionsRefresh = FilterUpdateLambda(this, 2)
        subscriptionsMediator.addSource(currencyReport) { onSubscriptionsRefresh(it) }
    }

    /**
     * Declared after the first init block but before the second one, which adds it to
     * incomesMediator. Moving that block above this line would pass a still-null source to
     * addSource.
     */
    @JvmField
    val incomesRefresh: e0_2<List<IncomeWithRelations>> = LiveDataUtils.transform(incomesTrigger, FilterUpdateLambda(this, 3))

    /**
     * Incomes follow the same two-source pattern as subscriptions.
     */
    init {
        val onIncomes = FilterUpdateLambda(this, 4)
        incomesMediator.addSource(incomes) { onIncomes(it) }
        val onIncomesRefresh = FilterUpdateLambda(this, 5)
        incomesMediator.addSource(incomesRefresh) { onIncomesRefresh(it) }
        // dataMediator is wired last. It takes the raw lists only, so filter triggers alone do not
        // reach it.
        val onDataSubscriptions = FilterUpdateLambda(this, 6)
        dataMediator.addSource(subscriptions) { onDataSubscriptions(it) }
        val onDataIncomes = FilterUpdateLambda(this, 7)
        dataMediator.addSource(incomes) { onDataIncomes(it) }
    }

    /**
     * Alias of period, as is billingCycle. Setting either one changes the period into which every
     * cost and income conversion scales amounts.
     */
    var recurrenceInterval: RecurrenceInterval
        get() = period
        set(value) { period = value }

    val firstSearchCriteria = SubscriptionSearchCriteria()

    val secondSearchCriteria = SubscriptionSearchCriteria()

    /**
     * Starts true and is exposed read-only as filtersChanged.
     */
    var firstLoad = true

    /**
     * index1 and index2 both start at -1.
     */
    var index1 = -1

    var index2 = -1

    /**
     * Captured once at construction. The builders below create their own Calendar instances
     * instead of using this one.
     */
    @JvmField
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
    /**
     * Receives the sorted StatsItem list at the end of each rebuildItems run, including an empty
     * list when there are no candidates.
     */
    @JvmField
    val allItemsMediator = f0_2<List<StatsItem>>()
    /**
     * Percentage rows per income currency, refilled by buildCurrencySlices.
     */
    val totals = ArrayList<Any>()
    @JvmField
    var dataType: DataType?= DataType.EXPENSES
    /**
     * Keys are groups of subscriptions as built by buildSubscriptionFilter. The companion's
     * refreshSelections sets a group's flag when any of its ids appears in
     * activeFilter.subscriptionIds.
     */
    var currencyFilters : LinkedHashMap<List<BillGenerator>, Boolean> = LinkedHashMap()
    /**
     * Groups of incomes, exposed as currencyRates. Flags follow compareFilter.subscriptionIds,
     * matched against income ids.
     */
    var incomeSelections : LinkedHashMap<List<IncomeWithRelations>, Boolean> = LinkedHashMap()
    /**
     * Region keys, exposed as monthlyTotals. They are matched by enum ordinal against the regions
     * of the two criteria.
     */
    var labelFilters : LinkedHashMap<CountryCode, Boolean> = LinkedHashMap()
    /**
     * Currency keys, exposed as yearlyTotals. They are matched by currencyId converted to Int.
     */
    var currencySelections : LinkedHashMap<Currency, Boolean> = LinkedHashMap()
    /**
     * Label keys, matched by label name against the labels of the two criteria.
     */
    var incomeNameFilters : LinkedHashMap<Label, Boolean> = LinkedHashMap()
    /**
     * Payment method keys, exposed as labelMap. They are matched by payment method name.
     */
    var paymentMethodSelections : LinkedHashMap<PaymentMethod, Boolean> = LinkedHashMap()
    /**
     * Percentage rows per subscription label, refilled by buildSubscriptionRows.
     */
    val pausedSubscriptions = ArrayList<PieChartItem>()
    /**
     * Percentage rows per income label, refilled by buildIncomeRows.
     */
    val debtItems = ArrayList<PieChartItem>()
    /**
     * Builds one PieChartItem per label over the non-inactive subscriptions. Each item carries the
     * label's share of the total and its summed cost in the selected period. A subscription with
     * several labels counts in full under each of them, so one subscription costing 10 with labels
     * A and B gives A 10 and B 10, each shown as 50 %.
     */
    fun buildSubscriptionRows(subscriptionItems: List<BillGenerator>?) {
        // Read before the clear, so a null currency leaves the previous rows in place.
        val userCurrency = currency ?: return
        pausedSubscriptions.clear()
        // A null list leaves the rows empty, because the clear above has already run.
        val allSubscriptions = subscriptionItems ?: return
        // Inactive subscriptions are dropped here. monthlySubscriptionCost would also give them 0,
        // but dropping them also keeps their labels out of the chart.
        val activeSubscriptions = allSubscriptions.filter { it.subscription.status != SubscriptionStatus.INACTIVE }

        // Every label in use; subscriptions without labels are grouped under null
        val allLabels = ArrayList<Label?>()
        // Each subscription adds all its labels, or a single null when it has none, so the null
        // group exists only when at least one unlabelled subscription does.
        for (sub in activeSubscriptions) {
            val subLabels = sub.labels
            if (!subLabels.isNullOrEmpty()) {
                for (label in subLabels) {
                    allLabels.add(label)
                }
                // Skips the null entry for subscriptions that carried labels.
                continue
            }
            allLabels.add(null)
        }

        // One pair per distinct label, in first-seen order.
        val labelAmounts = ArrayList<Pair<Label?, Double>>()
        // distinct relies on Label equality, so two equal Label objects from different
        // subscriptions form one group.
        for (label in allLabels.distinct()) {
            // A labelled group collects every subscription whose labels contain that label, using
            // the same equality.
            val matching = if (label != null) {
                activeSubscriptions.filter { it.labels?.contains(label) == true }
            } else {
                // The null group takes subscriptions whose labels are null or empty, matching how
                // they were collected above.
                activeSubscriptions.filter { it.labels.isNullOrEmpty() }
            }
            var amount = 0.0
            for (sub in matching) {
                // Each cost is already converted to the base currency and scaled to the selected
                // period.
                amount += monthlySubscriptionCost(sub)
            }
            labelAmounts.add(Pair(label, amount))
        }

        // When every amount is zero, each slice gets the same small weight
        val allZero = labelAmounts.all { it.second == 0.0 }
        // Pairs are passed through ChartUtils.addEntry into this list, weighted with 0.01 each
        // when every label sums to zero.
        val chartEntries = ArrayList<Pair<Label?, Double>>(labelAmounts.size)
        for ((label, amount) in labelAmounts) {
            // In the all-zero case, three labels each get 0.01, so each row shows 33.3 % while its
            // amount stays 0.
            ChartUtils.addEntry(label, if (allZero) 0.01 else amount, chartEntries)
        }
        // Copied to a mutable list so the ordering step can work on it without touching
        // chartEntries.
        val sortedEntries = chartEntries.toMutableList()
        if (sortedEntries.size > 1) {
            // Only called with two or more entries. The rows below follow whatever order this call
            // leaves in sortedEntries.
            ChartUtils.sortEntries(14, sortedEntries)
        }
        // Total of the weighted values. In the all-zero case this is 0.01 times the number of
        // labels, so the shares come out equal.
        var total = 0.0
        for (entry in sortedEntries) {
            total = entry.second + total
        }

        // ItemType.LABEL items
        for ((label, amount) in sortedEntries) {
            // Share of this label in the total, on a 0–100 scale, formatted with one decimal digit
            // below.
            val percentage = amount / total * 100.0
            // An unlabelled group takes the localized no-label string as its name.
            val name = label?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)
            val formattedPercentage = DateUtils.formatNumber(LocaleUtils.getLocale(), percentage, 1, false, false, 40)
            // The 0.01 weight is only for drawing, so the amount shown is 0 whenever every label
            // summed to zero.
            val originalValue = if (allZero) 0.0 else amount
            // period travels with the item, so the amount is read as per month, per year or per
            // day to match the scaling above.
            pausedSubscriptions.add(PieChartItem(name, ItemType.LABEL, formattedPercentage, null, null, null, originalValue, userCurrency, period))
        }

    }
    /**
     * Income counterpart of buildSubscriptionRows, writing into debtItems. It filters on
     * incomeStatus and sums monthlyIncomeAmount, which has no division for shared costs.
     */
    fun buildIncomeRows(incomeItems: List<IncomeWithRelations>?) {
        // A null currency leaves debtItems as it was.
        val userCurrency = currency ?: return
        debtItems.clear()
        val allIncomes = incomeItems ?: return
        // Inactive incomes contribute neither labels nor amounts.
        val activeIncomes = allIncomes.filter { it.incomeStatus != SubscriptionStatus.INACTIVE }

        // Every label in use; incomes without labels are grouped under null
        val allLabels = ArrayList<Label?>()
        // Incomes with several labels count in full under each label, as subscriptions do.
        for (income in activeIncomes) {
            val incomeLabels = income.labels
            if (!incomeLabels.isNullOrEmpty()) {
                for (label in incomeLabels) {
                    allLabels.add(label)
                }
                continue
            }
            allLabels.add(null)
        }

        val labelAmounts = ArrayList<Pair<Label?, Double>>()
        // One total per distinct label, with null standing for incomes without labels.
        for (label in allLabels.distinct()) {
            val matching = if (label != null) {
                activeIncomes.filter { it.labels?.contains(label) == true }
            } else {
                activeIncomes.filter { it.labels.isNullOrEmpty() }
            }
            var amount = 0.0
            for (income in matching) {
                // Each income amount is converted to the base currency and scaled to the selected
                // period.
                amount += monthlyIncomeAmount(income)
            }
            labelAmounts.add(Pair(label, amount))
        }

        // When every amount is zero, each slice gets the same small weight
        val allZero = labelAmounts.all { it.second == 0.0 }
        // Filled through ChartUtils.addEntry, with 0.01 per label in the all-zero case.
        val chartEntries = ArrayList<Pair<Label?, Double>>(labelAmounts.size)
        for ((label, amount) in labelAmounts) {
            ChartUtils.addEntry(label, if (allZero) 0.01 else amount, chartEntries)
        }
        val sortedEntries = chartEntries.toMutableList()
        if (sortedEntries.size > 1) {
            // Only called with two or more entries; the row order follows the resulting list.
            ChartUtils.sortEntries(15, sortedEntries)
        }
        // Sum of the weighted values, used as the 100 % base.
        var total = 0.0
        for (entry in sortedEntries) {
            total = entry.second + total
        }

        for ((label, amount) in sortedEntries) {
            // Same percentage formula as for subscriptions.
            val percentage = amount / total * 100.0
            val name = label?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)
            val formattedPercentage = DateUtils.formatNumber(LocaleUtils.getLocale(), percentage, 1, false, false, 40)
            // In the all-zero case the placeholder weight is shown as amount 0.
            val originalValue = if (allZero) 0.0 else amount
            debtItems.add(PieChartItem(name, ItemType.LABEL, formattedPercentage, null, null, null, originalValue, userCurrency, period))
        }

    }

    // Rebuilds the reports pie chart and its legend from the current subscriptions.
    // Pie chart slices, one per payment method
    val reminderItems = ArrayList<PieEntry>()
    // Legend entries: payment method name and slice colour
    val recentSubscriptions = ArrayList<Pair<String, Int>>()
    /**
     * Groups the non-inactive subscriptions by payment method, with null as its own group. Each
     * group's cost in the selected period is summed, and each group gets one PieEntry with an icon
     * plus one legend pair with the matching colour. Slot i takes the i-th colour of the fixed
     * order ruby, emerald, citrine, amethyst, amber, sapphire, amazonite, apatite, calcite,
     * graphite, fog.
     */
    fun setSubscriptions(sl: List<BillGenerator>?) {
        // Both output lists are cleared before the null check, so a null list empties the chart
        // and its legend.
        reminderItems.clear()
        recentSubscriptions.clear()
        // Nothing below runs for a null list.
        sl?.let {
            // Inactive subscriptions are dropped before grouping.
            val filteredSubscriptionList = it.filter { subscription ->
                subscription.subscription.status != SubscriptionStatus.INACTIVE
            }
            // One pair per payment method with its summed cost.
            val pieEntriesList: MutableList<Pair<PaymentMethod?, Double>> = ArrayList<Pair<PaymentMethod?, Double>>()
            // distinct keeps first-seen order and merges equal PaymentMethod values. A null method
            // forms its own group.
            val paymentMethods = filteredSubscriptionList.map(BillGenerator::paymentMethod).distinct()

            // Each method scans the whole filtered list, so the work grows with methods times
            // subscriptions.
            for (paymentMethod in paymentMethods) {
                var totalCost = 0.0
                for (subscription in filteredSubscriptionList) {
                    // Matched with the same equality that distinct used above.
                    if (subscription.paymentMethod == paymentMethod
                    ) {
                        // Costs are converted to the base currency and scaled to the selected
                        // period.
                        totalCost += monthlySubscriptionCost(subscription)
                    }
                }
                // Added in first-seen order and sorted below.
                pieEntriesList.add(Pair(paymentMethod, totalCost))
            }

            // When every total is zero, give each slice a tiny equal share so the chart still draws
            val dummyData = pieEntriesList.all { pair -> pair.second == 0.0 }
            // In the all-zero case every method weighs 0.01, giving equal slices.
            val pieEntries = pieEntriesList.map { pair ->
                Pair(
                    pair.first,
                    if (dummyData) 0.01 else pair.second
                )
            }.toMutableList()
            // Largest totals first. The sort is stable, so methods with equal totals keep their
            // first-seen order.
            pieEntries.sortWith { o1, o2 -> o2.second.compareTo(o1.second) }

            // Beyond eleven methods, everything from the eleventh on is merged into one "other" slice
            val hasOtherPaymentMethods = pieEntries.size > 11
            // Stays 0 unless more than eleven methods exist.
            var otherPaymentMethodsSum = 0.0
            if (hasOtherPaymentMethods) {
                // With 13 methods, indexes 10, 11 and 12 are summed, leaving ten individual slices
                // plus one other slice, 11 in all. With exactly 11 methods nothing is merged.
                val otherPaymentMethods = pieEntries.filterIndexed { index, _ -> index >= 10 }
                otherPaymentMethodsSum = otherPaymentMethods.map { it.second }.sum()
                // Entries are distinct by payment method, so removing by equality drops exactly
                // the tail that was summed.
                pieEntries.removeAll(otherPaymentMethods)
            }
            // The slice and legend branches use the same index, so reminderItems[i] and
            // recentSubscriptions[i] always describe the same method.
            for (i in pieEntries.indices) {
                when(i) {
                    // Each branch differs only in the drawable colour. Index 10 is only reached
                    // when nothing was merged.
                    0-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.appContext,
                                R.drawable.ic_baseline_payment_ruby_18dp
                            )
                        )
                    )
                    1-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.appContext,
                                R.drawable.ic_baseline_payment_emerald_18dp
                            )
                        )
                    )
                    2-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.appContext,
                                R.drawable.ic_baseline_payment_citrine_18dp
                            )
                        )
                    )
                    3-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.appContext,
                                R.drawable.ic_baseline_payment_amethyst_18dp
                            )
                        )
                    )
                    4-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.appContext,
                                R.drawable.ic_baseline_payment_amber_18dp
                            )
                        )
                    )
                    5-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.appContext,
                                R.drawable.ic_baseline_payment_sapphire_18dp
                            )
                        )
                    )
                    6-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.appContext,
                                R.drawable.ic_baseline_payment_amazonite_18dp
                            )
                        )
                    )
                    7-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.appContext,
                                R.drawable.ic_baseline_payment_apatite_18dp
                            )
                        )
                    )
                    8-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.appContext,
                                R.drawable.ic_baseline_payment_calcite_18dp
                            )
                        )
                    )
                    9-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.appContext,
                                R.drawable.ic_baseline_payment_graphite_18dp
                            )
                        )
                    )
                    // The fog slot is used for the eleventh method only when there are exactly
                    // eleven.
                    10-> reminderItems.add(
                        PieEntry(
                            pieEntries[i].second.toFloat(),
                            ContextCompat.getDrawable(
                                SubXApp.appContext,
                                R.drawable.ic_baseline_payment_fog_18dp
                            )
                        )
                    )
                }
                // Legend colours come from the colour resources that match the slice drawables.
                when(i) {
                    // A null payment method is shown with the localized no-payment-method string.
                    0 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartRuby)
                        )
                    )
                    1 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartEmerald)
                        )
                    )
                    2 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartCitrine)
                        )
                    )
                    3 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartAmethyst)
                        )
                    )
                    4 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartAmber)
                        )
                    )
                    5 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartSapphire)
                        )
                    )
                    6 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartAmazonite)
                        )
                    )
                    7 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartApatite)
                        )
                    )
                    8 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartCalcite)
                        )
                    )
                    9 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartGraphite)
                        )
                    )
                    10 -> recentSubscriptions.add(
                        Pair(
                            pieEntries[i].first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartFog)
                        )
                    )
                }
            }
            // After a merge only slots 0 to 9 remain, so the fog colour appears once, on the other
            // slice.
            if (hasOtherPaymentMethods) {
                reminderItems.add(
                    PieEntry(
                        otherPaymentMethodsSum.toFloat(),
                        ContextCompat.getDrawable(
                            SubXApp.appContext,
                            R.drawable.ic_baseline_payment_fog_18dp
                        )
                    )
                )
                // The other slice's legend uses the generic other-payment-methods string rather
                // than a method name.
                recentSubscriptions.add(
                    Pair(
                        SubXApp.appContext.getString(R.string.REPORTS_OTHER_PAYMENT_METHODS),
                        ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartFog)
                    )
                )
            }
        }
    }

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var chartSource: f0_2<*>
    /**
     * lateinit as well, with the same failure if it is read first.
     */
    lateinit var searchCriteria: SubscriptionSearchCriteria
    /**
     * Percentage rows per subscription payment method, refilled by setSubscriptionItems.
     */
    val paymentMethodItems = ArrayList<PieChartItem>()
    /**
     * incomePieEntries and budgetItems hold the income payment-method pie and its legend, refilled
     * together by setIncomeChartData.
     */
    val incomePieEntries = ArrayList<PieEntry>()
    /**
     * Legend pairs of name and resolved colour int, index-aligned with incomePieEntries.
     */
    val budgetItems = ArrayList<Pair<String, Int>>()
    /**
     * Updates the income chart data.
     */
    fun setIncomeChartData(data: List<IncomeWithRelations>?) {
        // Works like setSubscriptions but over incomes, with drawables and strings from
        // LocaleUtils.context() and colours from CommonUtils.colorResource.
        incomePieEntries.clear()

        budgetItems.clear()

        // A null list leaves both lists empty after the clears above.
        data?.let {
            // Keep only the income that is not inactive.
            val filteredData = it.filter{
                it.incomeStatus != SubscriptionStatus.INACTIVE
            }

            // One pair per payment method with its summed income.
            val subTotals = mutableListOf<Pair<PaymentMethod?, Double>>()

            // Collect the payment methods
            val paymentMethods = filteredData.map { pwr -> pwr.paymentMethod }.toSet()

            // toSet yields a LinkedHashSet, so the methods keep their first-seen order just as
            // distinct would.
            paymentMethods.forEach { paymentMethod ->
                var subTotal = 0.0

                // Amounts are converted and scaled to the selected period by monthlyIncomeAmount.
                filteredData.filter { it.paymentMethod == paymentMethod }
                    .forEach { subTotal += monthlyIncomeAmount(it) }

                subTotals.add(Pair(paymentMethod, subTotal))
            }

            /*
            Checks if all values are zero.

            If they are, we will create chart entries with 0.01 value.
            */
            val isAllZeros = subTotals.all {
                it.second == 0.0
            }

            // In the all-zero case each method weighs 0.01, giving equal slices.
            val createChartEntries =
                subTotals.map {
                    Pair(
                        it.first,
                        if (isAllZeros) 0.01
                        else it.second
                    )
                }.toMutableList()

            // Stable sort: equal totals keep their first-seen order.
            createChartEntries.sortByDescending { it.second }

            // Show only the top 10 + Others
            val hasOthers = createChartEntries.count() > 11
            // Sum of the merged tail, used only when hasOthers is true.
            var otherSubsTotal = 0.0

            // With 12 methods, indexes 10 and 11 are summed and removed, leaving ten slices plus
            // others.
            if (hasOthers) {
                // The items from index 10 on are summed into "Others".
                val sorted = createChartEntries.filterIndexed{ index, _ ->
                    index >= 10
                }

                sorted.forEach { a ->
                    otherSubsTotal += a.second
                }

                // Pairs are distinct by payment method, so removeAll drops exactly the summed
                // tail.
                createChartEntries.removeAll(sorted)
            }

            // Slice and legend are added in the same branch, which keeps the two lists
            // index-aligned.
            for ((index, p) in createChartEntries.withIndex()) {
                // Assigned in every branch. Indexes past 10 cannot occur after the merge step.
                val drawable: Drawable?

                when (index) {
                    // Index 0 holds the largest total and gets the ruby colour.
                    0 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_ruby_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartRuby)
                        ))
                    }
                    1 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_emerald_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartEmerald)
                        ))
                    }
                    2 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_citrine_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartCitrine)
                        ))
                    }
                    3 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_amethyst_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartAmethyst)
                        ))
                    }
                    4 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_amber_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartAmber)
                        ))
                    }
                    5 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_sapphire_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartSapphire)
                        ))
                    }
                    6 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_amazonite_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartAmazonite)
                        ))
                    }
                    7 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_apatite_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartApatite)
                        ))
                    }
                    8 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_calcite_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartCalcite)
                        ))
                    }
                    9 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_graphite_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartGraphite)
                        ))
                    }
                    // Index 10 is reached only when exactly eleven methods exist.
                    10 -> {
                        drawable = ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_fog_18dp)
                        incomePieEntries.add(
                            PieEntry(
                                p.second.toFloat(),
                                drawable
                            )
                        )
                        budgetItems.add(Pair(
                            p.first?.name
                                ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD),
                            CommonUtils.colorResource(R.color.colorPieChartFog)
                        ))
                    }
                }
            }

            // Others
            if (hasOthers) {
                // After a merge the fog drawable is used only by this slice, because index 10 no
                // longer exists.
                incomePieEntries.add(
                    PieEntry(
                        otherSubsTotal.toFloat(),
                        ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_payment_fog_18dp)
                    )
                )
                // The legend entry for the merged slice uses the other-payment-methods string.
                budgetItems.add(Pair(
                    LocaleUtils.context().getString(R.string.REPORTS_OTHER_PAYMENT_METHODS),
                    CommonUtils.colorResource(R.color.colorPieChartFog)
                ))
            }
        }
    }
    /**
     * Updates the subscription payment method items.
     */
    fun setSubscriptionItems(data: List<BillGenerator>?) {
        // A null currency returns before the clear, keeping the previous rows.
        val currentCurrency = currency ?: return

        // Cleared before the null check on data, so a null list leaves no rows.
        paymentMethodItems.clear()

        // Every payment method gets a row here; unlike the pie builders, nothing is merged into an
        // other row.
        data?.let {
            // Keep only the subscriptions that are not inactive.
            val filteredData = it.filter {
                it.subscription.status != SubscriptionStatus.INACTIVE
            }

            val subTotals = mutableListOf<Pair<PaymentMethod?, Double>>()

            // Collect the payment methods
            val paymentMethods = filteredData.map { swr -> swr.paymentMethod }.toSet()

            // Each method scans the filtered list for its members.
            paymentMethods.forEach { paymentMethod ->
                var subTotal = 0.0

                // Costs come back converted to the base currency and scaled to the selected
                // period.
                filteredData.filter { it.paymentMethod == paymentMethod }
                    .forEach { subTotal += monthlySubscriptionCost(it) }

                subTotals.add(Pair(paymentMethod, subTotal))
            }

            // If all values are zero, the chart entries get a 0.01 value.
            val isAllZeros = subTotals.all {
                it.second == 0.0
            }

            // In the all-zero case each method weighs 0.01, so each row shows an equal share.
            val chartEntries =
                subTotals.map {
                    Pair(
                        it.first,
                        if (isAllZeros) 0.01
                        else it.second
                    )
                }.toMutableList()

            // Stable sort, largest first.
            chartEntries.sortByDescending { it.second }

            // The 100 % base. In the all-zero case it is 0.01 times the number of methods.
            var total = 0.0
            chartEntries.forEach { p ->
                total += p.second
            }

            // One PieChartItem per payment method, in the sorted order.
            chartEntries.forEach { p ->
                val percent = p.second / total * 100.0
                val name = p.first?.name
                    ?: LocaleUtils.context().getString(R.string.REPORTS_NO_PAYMENT_METHOD)
                // The percentage is formatted in the locale from LocaleUtils.locale().
                val percentText = DateUtils.formatNumber(LocaleUtils.locale(), percent, 1, false, false, 40)
                // The all-zero placeholder weight is never shown as money.
                val amount = if (isAllZeros) 0.0 else p.second

                // recurrenceInterval reads period, so the item carries the same period used for
                // the scaling.
                paymentMethodItems.add(
                    PieChartItem(
                        name,
                        ItemType.PAYMENT_METHOD,
                        percentText,
                        null,
                        null,
                        null,
                        amount,
                        currentCurrency,
                        recurrenceInterval
                    )
                )
            }
        }
    }

    /**
     * Plain tab index, not read by any method in this class.
     */
    var selectedTab = 0
    /**
     * Region pie slices of subscriptions with their legend in forecastValues, both refilled by
     * buildRegionPieEntries.
     */
    val pieEntries2 = ArrayList<PieEntry>()
    /**
     * Legend pairs of localized region name and colour, index-aligned with pieEntries2.
     */
    val forecastValues = ArrayList<Pair<String, Int>>()
    /**
     * Percentage rows per income payment method, refilled by buildIncomeMethodRows.
     */
    val budgetLimits = ArrayList<PieChartItem>()
    /**
     * Builds percentage rows of non-inactive incomes grouped by payment method. Pairs go through
     * ChartUtils.addPair and, with two or more entries, ChartUtils.sortEntries; then each row gets
     * its share of the weighted total.
     */
    fun buildIncomeMethodRows(list: List<IncomeWithRelations>?) {
        // A null currency returns before the clear and keeps the old rows.
        val cur = currency ?: return
        budgetLimits.clear()
        // A null list leaves the rows cleared.
        if (list == null) return
        val filtered = list.filter { it.incomeStatus != SubscriptionStatus.INACTIVE }
        // distinct keeps first-seen order; a null method is its own group.
        val methods = filtered.map { it.paymentMethod }.distinct()
        // Each method's amounts are summed after conversion and period scaling.
        val methodTotals = methods.map { m ->
            val sum = filtered.filter { it.paymentMethod == m }.sumOf { monthlyIncomeAmount(it) }
            Pair(m, sum)
        }
        // True also for an empty list, but then there are no rows to build.
        val allZero = methodTotals.all { it.second == 0.0 }
        // When every total is zero, each slice gets the same small weight
        val weightedTotals = ArrayList<Pair<PaymentMethod?, Double>>(methodTotals.size)
        for ((method, value) in methodTotals) {
            // The weighted value is 0.01 for every method when all totals are zero.
            ChartUtils.addPair(method, if (allZero) 0.01 else value, weightedTotals)
        }
        val methodList = weightedTotals.toMutableList()

        // The ordering step is skipped for a single entry.
        if (methodList.size > 1)
            ChartUtils.sortEntries(19, methodList)
        // Total of the weighted values, used as the 100 % base.
        val valTotal = methodList.sumOf { it.second }
        var totalItem: PieChartItem
        for (i in methodList.indices) {
            // Share on a 0–100 scale; for totals 60 and 40 this gives 60 and 40.
            val value = (methodList[i].second / valTotal) * 100
            val nm = methodList[i].first
            // A null method is named with the localized no-payment-method string.
            val name = nm?.name ?: CommonUtils.getString(R.string.REPORTS_NO_PAYMENT_METHOD, "getString(...)")
            totalItem = PieChartItem(
                displayName = name,
                type = ItemType.PAYMENT_METHOD,
                percentage = DateUtils.formatNumber(LocaleUtils.getLocale(), value, 1, false, false, 40),
                iconCustomName = null,
                iconCustomNameDark = null,
                currency = cur,
                totalPeriod = period,
                icon = null,
                amount = if (allZero) 0.0 else methodList[i].second
            )
            // Rows are added in the order methodList has after the sort step.
            budgetLimits.add(totalItem)
        }
    }
    /**
     * Builds the pie slices and legend for non-inactive subscriptions grouped by region. Pairs go
     * through ChartUtils.addPair, the ordering step runs for two or more entries, and regions past
     * the tenth are merged when more than eleven exist.
     */
    fun buildRegionPieEntries(list: List<BillGenerator>?) {
        // Both lists are cleared before the null check, so a null list empties the chart.
        pieEntries2.clear()
        forecastValues.clear()
        // Nothing more is built for a null list.
        if (list == null) return
        val filtered = list.filter { it.subscription.status != SubscriptionStatus.INACTIVE }
        // distinct keeps first-seen order of the regions.
        val regions = filtered.map { it.subscription.region }.distinct()
        // Summed cost per region, converted to the base currency and scaled to the period.
        val regionTotals = regions.map { region ->
            Pair(region, filtered.filter { it.subscription.region == region }.sumOf { monthlySubscriptionCost(it) })
        }
        // True when every region sums to zero, including the case of no regions at all.
        val allZero = regionTotals.all { it.second == 0.0 }
        // Sum of the merged tail, used only when otherFlag is true.
        var otherRegions = 0.0
        // When every total is zero, each slice gets the same small weight
        val weightedTotals = ArrayList<Pair<CountryCode?, Double>>(regionTotals.size)
        // Weighted with 0.01 per region in the all-zero case.
        for ((region, value) in regionTotals) {
            ChartUtils.addPair(region, if (allZero) 0.01 else value, weightedTotals)
        }
        val categoryList = weightedTotals.toMutableList()
        // The ordering step is skipped for a single entry.
        if (categoryList.size > 1)
            ChartUtils.sortEntries(20, categoryList)
        // With more than eleven regions, everything from the eleventh on is merged into one slice
        val otherFlag = categoryList.size > 11
        // With 14 regions, indexes 10 to 13 are summed, leaving ten slices plus one other-regions
        // slice.
        if (otherFlag) {
            // drop(10) gives the same tail as keeping indexes 10 and up.
            val otherRegionsL = categoryList.drop(10)
            otherRegions = otherRegionsL.sumOf { it.second }
            // Regions are distinct, so removeAll drops exactly that tail.
            categoryList.removeAll(otherRegionsL)
        }

        // Each branch adds a slice and a legend pair together, so the two lists stay
        // index-aligned.
        categoryList.forEachIndexed { index, longTuple ->
            when (index) {
                0 -> {
                    // The ruby drawable marks the first slice after the ordering step.
                    val cat1 = PieEntry(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_ruby_18dp))
                    pieEntries2.add(cat1)
                    // The !! throws when a slice carries a null region. getName gives the region
                    // name for the context's locale.
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartRuby)))
                }
                1 -> {
                    val cat2 = PieEntry(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_emerald_18dp))
                    pieEntries2.add(cat2)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartEmerald)))
                }
                2 -> {
                    val cat3 = PieEntry(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_citrine_18dp))
                    pieEntries2.add(cat3)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartCitrine)))
                }
                3 -> {
                    val cat4 = PieEntry(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_amethyst_18dp))
                    pieEntries2.add(cat4)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartAmethyst)))
                }
                4 -> {
                    val cat5 = PieEntry(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_amber_18dp))
                    pieEntries2.add(cat5)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartAmber)))
                }
                5 -> {
                    val cat6 = PieEntry(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_sapphire_18dp))
                    pieEntries2.add(cat6)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartSapphire)))
                }
                6 -> {
                    val cat7 = PieEntry(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_amazonite_18dp))
                    pieEntries2.add(cat7)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartAmazonite)))
                }
                7 -> {
                    val cat8 = PieEntry(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_apatite_18dp))
                    pieEntries2.add(cat8)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartApatite)))
                }
                8 -> {
                    val cat9 = PieEntry(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_calcite_18dp))
                    pieEntries2.add(cat9)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartCalcite)))
                }
                9 -> {
                    val cat10 = PieEntry(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_graphite_18dp))
                    pieEntries2.add(cat10)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartGraphite)))
                }
                // Index 10 exists only when there are exactly eleven regions, because a merge
                // leaves indexes 0 to 9.
                10 -> {
                    val cat11 = PieEntry(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_fog_18dp))
                    pieEntries2.add(cat11)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartFog)))
                }
            }
        }
        // The merged slice takes the fog colour and the other-regions string.
        if (otherFlag) {
            val other = PieEntry(otherRegions.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_fog_18dp))
            pieEntries2.add(other)
            forecastValues.add(Pair(LocaleUtils.getContext().getString(R.string.REPORTS_OTHER_REGIONS), CommonUtils.getColor(R.color.colorPieChartFog)))
        }
    }

        /**
         * Percentage rows per subscription region, refilled by loadSubscriptionChart.
         */
        val forecastLabels: MutableList<PieChartItem> = mutableListOf<PieChartItem>()
        /**
         * Income region pie slices, index-aligned with exportRows and refilled by loadIncomeChart.
         */
        val debtBalances: MutableList<PieEntry> = mutableListOf()
               /**
                * Legend pairs of region name and colour for debtBalances.
                */
               val exportRows: MutableList<Pair<String, Int>> = mutableListOf()
        /**
         * Builds the income-by-region pie and legend. Incomes without a region are grouped under
         * NOREGION, so they get a real region name from getName instead of a placeholder string.
         */
        fun loadIncomeChart(incomeswr: List<IncomeWithRelations>?) {
            debtBalances.clear()
            exportRows.clear()
            // A null list leaves both lists empty after the clears.
            incomeswr?.let { it ->
                val incomeByCountry : MutableList<Pair<CountryCode,Double>> = mutableListOf()
                val filteredIncomeList = it.filter { it2 -> it2.incomeStatus != SubscriptionStatus.INACTIVE }
                // Income without a region is grouped under NOREGION
                filteredIncomeList.map { it3 -> it3.income.region ?: CountryCode.NOREGION }
                        .distinct()
                        .mapTo(incomeByCountry) { region ->
                            Pair(region, filteredIncomeList
                                    .filter { it4 -> (it4.income.region ?: CountryCode.NOREGION) == region }
                                    .sumOf { it5 -> monthlyIncomeAmount(it5) })
                        }
                // Check if all amounts are zero
                val allAmountsZero = incomeByCountry.all { it.second == 0.0 }

                // When all amounts are zero, every region gets 0.01
                val groupedIncomeByCountry = incomeByCountry.map {
                            // In the all-zero case each region weighs 0.01.
                            it.first to if (!allAmountsZero) it.second else 0.01
                        }.toMutableList()
                // Stable sort, largest first.
                groupedIncomeByCountry.sortByDescending { it.second }
                var others = 0.0
                // More than eleven regions triggers the merge; exactly eleven are all shown.
                val showOther = groupedIncomeByCountry.size > 11
                if (showOther) {
                    // Regions after the first ten are summed into one "other regions" slice
                    val droppedItems = groupedIncomeByCountry.filterIndexed { index, _ -> index >= 10 }
                    // With 12 regions the last two are summed into others.
                    droppedItems.forEach { droppedItem ->
                        others += droppedItem.second}
                    // Pairs are distinct by region, so only the summed tail is removed.
                    groupedIncomeByCountry.removeAll (droppedItems)
                }

                // Slice and legend pair are added together for each index 0 to 10.
                groupedIncomeByCountry.forEachIndexed { index, region ->
                    when (index) {

                        0 -> {debtBalances.add(PieEntry(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_ruby_18dp)))
                            // The colour comes from ColorResolver for the same colour resource
                            // that matches the drawable.
                            val color = ColorResolver.resolve(R.color.colorPieChartRuby)
                            // region.first is never null here because of the NOREGION fallback.
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        1 -> {debtBalances.add(PieEntry(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_emerald_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartEmerald)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        2 -> {debtBalances.add(PieEntry(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_citrine_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartCitrine)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        3 -> {debtBalances.add(PieEntry(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_amethyst_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartAmethyst)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        4 -> {debtBalances.add(PieEntry(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_amber_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartAmber)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        5 -> {debtBalances.add(PieEntry(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_sapphire_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartSapphire)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        6 -> {debtBalances.add(PieEntry(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_amazonite_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartAmazonite)
                            exportRows.add(Pair(
                                    region.first.getName(LocaleUtils.context())
                                    ,color))
                        }
                        7-> {debtBalances.add(PieEntry(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_apatite_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartApatite)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        8-> {debtBalances.add(PieEntry(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_calcite_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartCalcite)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        9-> {debtBalances.add(PieEntry(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_graphite_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartGraphite)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        10 -> {debtBalances.add(PieEntry(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_fog_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartFog)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                    }
                }
                // The merged slice uses the fog flag drawable and the other-regions string.
                if (showOther) {

                    debtBalances.add(PieEntry(others.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_fog_18dp)))
                    val color = ColorResolver.resolve(R.color.colorPieChartFog)

                    exportRows.add(Pair(
                            LocaleUtils.context().getString(R.string.REPORTS_OTHER_REGIONS),
                            color))

                }

            }}
    /**
     * Builds percentage rows per region for non-inactive subscriptions, each with a flag drawable
     * id looked up by name. Nothing here merges regions, so every region gets its own row.
     */
    fun loadSubscriptionChart(subswr: List<PlanStateObserver>?) {
        // A null currency skips everything, including the clear, so the previous rows stay.
        currency?.let { selectedCurrency ->
            forecastLabels.clear()
            subswr?.let { it ->
                val numberOfCountriesAmount: MutableList<Pair<CountryCode,Double>> = mutableListOf()
                // Inactive subscriptions are dropped before grouping.
                val filteredSubsList = it.filter { it2 -> it2.subscription.status != SubscriptionStatus.INACTIVE }
                // Subscription regions are used as they are, with no NOREGION fallback.
                filteredSubsList.map { it3 -> it3.subscription.region }
                        .distinct()
                        .mapTo(numberOfCountriesAmount) { region ->
                            Pair(region, filteredSubsList
                                    .filter { it4 -> it4.subscription.region == region }
                                    .sumOf { it5 -> monthlySubscriptionCost(it5) })
                        }
                // Check if all amounts are zero
                val allAmountsZero = numberOfCountriesAmount.all { it.second == 0.0 }

                // When all amounts are zero, every region gets 0.01
                val groupedNumberOfCountriesAmount = numberOfCountriesAmount.map {
                            it.first to if (!allAmountsZero) it.second else 0.01
                        }.toMutableList()
                // Stable sort, largest first.
                groupedNumberOfCountriesAmount.sortByDescending { it.second }
                var totalSubs = 0.0
                // The 100 % base. In the all-zero case it is 0.01 times the number of regions.
                groupedNumberOfCountriesAmount.forEach { totalSubs += it.second}
                groupedNumberOfCountriesAmount.forEach {
                    // For example, region totals 15 and 5 give 75 and 25.
                    var percent = it.second / totalSubs * 100

                    // The region is used both for its localized name and to build the flag
                    // resource name.
                    val row = it.first
                    // getIdentifier returns 0 when no drawable named flag_ plus the lowercase
                    // region name exists. Lowercasing with Locale.ENGLISH keeps that name the same
                    // whatever the device locale is.
                    forecastLabels.add(
                            PieChartItem(
                                    row.getName(LocaleUtils.context()),
                                    ItemType.REGION,
                                    DateUtils.formatNumber(LocaleUtils.locale(), percent, 1, false, false),
                                    LocaleUtils.context().resources.getIdentifier(
                                        "flag_${row.name.lowercase(Locale.ENGLISH)}",
                                        "drawable", LocaleUtils.context().packageName),
                                null,
                                null,
                                it.second.takeIf{!allAmountsZero} ?: 0.0,
                                selectedCurrency,
                                    period)
                    )
                }
            }

        }
    }

    // View model that turns income and subscription data into pie-chart slices
    // grouped by region and by subscription.
    @JvmField
    var period = MONTHLY
    /**
     * Exposed read-only as itemCount.
     */
    var selectedIndex = 0
    /**
     * Exposed read-only as loading.
     */
    @JvmField
    var legendVisible = false
    /**
     * Subscription pie slices grouped by name and icon, refilled by buildSubscriptionChart
     * together with incomeCategories.
     */
    val pieEntries = ArrayList<PieEntry>()
    /**
     * Legend pairs of subscription name and colour, index-aligned with pieEntries.
     */
    val incomeCategories = ArrayList<Pair<String, Int>>()
    /**
     * Percentage rows per income region, refilled by buildRegionItems.
     */
    val importRows = ArrayList<PieChartItem>()
    val detailRows = ArrayList<Any>()
    /**
     * Builds percentage rows of non-inactive incomes per region, with NOREGION for incomes without
     * one. Each row carries a flag drawable id looked up by name.
     */
    fun buildRegionItems(incomeWrList: List<IncomeWithRelations>?) {
        // A null currency keeps the previous rows.
        val currentCurrency = currency ?: return
        importRows.clear()
        // A null list leaves the rows cleared.
        if (incomeWrList == null) {
            return
        }
        // The filtered list shadows the parameter, so everything below sees only non-inactive
        // incomes.
        val incomeWrList = incomeWrList.filter { it.incomeStatus != INACTIVE }
        // One region per income, with duplicates; distinct below reduces them.
        val regions = incomeWrList.mapTo(ArrayList(incomeWrList.size)) { it.income.region ?: NOREGION }

        // The order of distinct regions is first-seen order.
        val totalByRegion = regions.distinct().map { region ->
            val totalAmount = incomeWrList
                .filter { (it.income.region ?: NOREGION) == region }
                .sumOf { incomeWithRelations -> monthlyIncomeAmount(incomeWithRelations) }
            return@map Pair(region, totalAmount)
        }

        // 全項目が0円なら、各項目の割合を均等に固定
        val fixForZeroItem = totalByRegion.all { it.second == 0.0 }
        // Pairs pass through addSlice into this list. The apply block returns the list, and
        // toMutableList then copies it.
        val entryPairs = ArrayList<Pair<Any, Double>>(totalByRegion.size).apply {
            totalByRegion.forEach { (item, amount) ->
                addSlice(item, if (fixForZeroItem) 0.01 else amount, this)
            }
        }.toMutableList()

        // Called only with two or more entries; the rows follow the resulting order.
        if (entryPairs.size > 1) applyPalette(23, entryPairs)

        // The 100 % base for the percentages below.
        val sumTotal = entryPairs.sumOf { it.second }
        entryPairs.forEach {
            val percent = it.second / sumTotal * 100
            // The cast holds because every key added above is a CountryCode.
            val countryCode = it.first as CountryCode
            importRows.add(
                PieChartItem(
                    countryCode.getName(localizedContext()),
                    REGION,
                    DateUtils.formatNumber(formatLocale(), percent, 1, false, false),
                    localizedContext().resources.let {
                        // Returns 0 when the flag drawable is missing, and the item then carries 0
                        // as its icon id.
                        it.getIdentifier(
                            "flag_${countryCode.name.lowercase(Locale.ENGLISH)}",
                            "drawable",
                            localizedContext().packageName
                        )
                    },
                    null,
                    null,
                    if (fixForZeroItem) 0.0 else it.second,
                    currentCurrency,
                    period
                )
            )
        }
    }
    /**
     * Builds pie slices and legend for non-inactive subscriptions grouped by name and icon. Two
     * entries with the same name and icon become one slice, named after the first of them, whose
     * value is the sum of their costs.
     */
    fun buildSubscriptionChart(items: List<PlanStateObserver>?) {
        pieEntries.clear()
        incomeCategories.clear()
        // A null list leaves both lists empty after the clears.
        if (items == null) return
        val subscriptions = items.filter { it.subscription.status != INACTIVE }

        // The key pairs name and icon, so the same name with different icons gives separate
        // slices.
        val groupedSubscriptions = subscriptions.groupBy { it.subscription.name to it.icon }

        val entries = ArrayList<Pair<Any, Double>>()

        // Checked over individual subscriptions. When every cost is zero, every group weighs 0.01.
        val isNoAmount = subscriptions.map { monthlySubscriptionCost(it) }.all { it == 0.0 }

        // Groups keep the first-seen order of groupBy.
        groupedSubscriptions.values.forEach { items ->
            val amount = items.sumOf { monthlySubscriptionCost(it) }
            // Each slice's key is the group's first subscription, which the legend branches cast
            // back to PlanStateObserver.
            addSlice(items.first(), if (isNoAmount) 0.01 else amount, entries)
        }

        // Called only with two or more entries.
        if (entries.size > 1) applyPalette(24, entries)

        // Slices beyond the first ten are merged into one "other" slice
        var otherAmount = 0.0
        // More than eleven groups triggers the merge; exactly eleven are all shown.
        val needFixedItems = entries.size > 11
        if (needFixedItems) {
            // With 15 groups, indexes 10 to 14 are summed into one other slice.
            val otherEntries: List<Pair<Any, Double>> = entries.filterIndexed { index, _ -> index >= 10 }
            otherEntries.forEach { otherAmount += it.second }
            // removeAll goes by pair equality, which drops exactly this tail as long as no kept
            // pair equals a removed one.
            entries.removeAll(otherEntries)
        }

        // Slice and legend are added in the same branch, keeping them index-aligned.
        entries.forEachIndexed { index, entry ->
            when (index) {
                0 -> {
                    pieEntries.add(
                        PieEntry(
                            entry.second.toFloat(),
                            ContextCompat.getDrawable(localizedContext(), R.drawable.ic_baseline_favorite_ruby_18dp)
                        )
                    )
                    // The legend shows the subscription name of the group's first member.
                    incomeCategories.add(
                        (entry.first as PlanStateObserver).subscription.name to
                                colorResource(R.color.colorPieChartRuby)
                    )
                }

                1 -> {
                    pieEntries.add(
                        PieEntry(
                            entry.second.toFloat(),
                            ContextCompat.getDrawable(localizedContext(), R.drawable.ic_baseline_favorite_emerald_18dp)
                        )
                    )
                    incomeCategories.add(
                        (entry.first as PlanStateObserver).subscription.name to
                                colorResource(R.color.colorPieChartEmerald)
                    )
                }

                2 -> {
                    pieEntries.add(
                        PieEntry(
                            entry.second.toFloat(),
                            ContextCompat.getDrawable(localizedContext(), R.drawable.ic_baseline_favorite_citrine_18dp)
                        )
                    )
                    incomeCategories.add(
                        (entry.first as PlanStateObserver).subscription.name to
                                colorResource(R.color.colorPieChartCitrine)
                    )
                }

                3 -> {
                    pieEntries.add(
                        PieEntry(
                            entry.second.toFloat(),
                            ContextCompat.getDrawable(localizedContext(), R.drawable.ic_baseline_favorite_amethyst_18dp)
                        )
                    )
                    incomeCategories.add(
                        (entry.first as PlanStateObserver).subscription.name to
                                colorResource(R.color.colorPieChartAmethyst)
                    )
                }

                4 -> {
                    pieEntries.add(
                        PieEntry(
                            entry.second.toFloat(),
                            ContextCompat.getDrawable(localizedContext(), R.drawable.ic_baseline_favorite_amber_18dp)
                        )
                    )
                    incomeCategories.add(
                        (entry.first as PlanStateObserver).subscription.name to
                                colorResource(R.color.colorPieChartAmber)
                    )
                }

                5 -> {
                    pieEntries.add(
                        PieEntry(
                            entry.second.toFloat(),
                            ContextCompat.getDrawable(localizedContext(), R.drawable.ic_baseline_favorite_sapphire_18dp)
                        )
                    )
                    incomeCategories.add(
                        (entry.first as PlanStateObserver).subscription.name to
                                colorResource(R.color.colorPieChartSapphire)
                    )
                }

                6 -> {
                    pieEntries.add(
                        PieEntry(
                            entry.second.toFloat(),
                            ContextCompat.getDrawable(
                                localizedContext(),
                                R.drawable.ic_baseline_favorite_amazonite_18dp
                            )
                        )
                    )
                    incomeCategories.add(
                        (entry.first as PlanStateObserver).subscription.name to
                                colorResource(R.color.colorPieChartAmazonite)
                    )
                }

                7 -> {
                    pieEntries.add(
                        PieEntry(
                            entry.second.toFloat(),
                            ContextCompat.getDrawable(
                                localizedContext(),
                                R.drawable.ic_baseline_favorite_apatite_18dp
                            )
                        )
                    )
                    incomeCategories.add(
                        (entry.first as PlanStateObserver).subscription.name to
                                colorResource(R.color.colorPieChartApatite)
                    )
                }

                8 -> {
                    pieEntries.add(
                        PieEntry(
                            entry.second.toFloat(),
                            ContextCompat.getDrawable(
                                localizedContext(),
                                R.drawable.ic_baseline_favorite_calcite_18dp
                            )
                        )
                    )
                    incomeCategories.add(
                        (entry.first as PlanStateObserver).subscription.name to
                                colorResource(R.color.colorPieChartCalcite)
                    )
                }

                9 -> {
                    pieEntries.add(
                        PieEntry(
                            entry.second.toFloat(),
                            ContextCompat.getDrawable(
                                localizedContext(),
                                R.drawable.ic_baseline_favorite_graphite_18dp
                            )
                        )
                    )
                    incomeCategories.add(
                        (entry.first as PlanStateObserver).subscription.name to
                                colorResource(R.color.colorPieChartGraphite)
                    )
                }

                // Index 10 is reached only when there are exactly eleven groups.
                10 -> {
                    pieEntries.add(
                        PieEntry(
                            entry.second.toFloat(),
                            ContextCompat.getDrawable(localizedContext(), R.drawable.ic_baseline_favorite_fog_18dp)
                        )
                    )
                    incomeCategories.add(
                        (entry.first as PlanStateObserver).subscription.name to
                                colorResource(R.color.colorPieChartFog)
                    )
                }
            }
        }

        // The merged slice uses the fog favourite drawable.
        if (needFixedItems) {
            pieEntries.add(
                PieEntry(
                    otherAmount.toFloat(),
                    ContextCompat.getDrawable(localizedContext(), R.drawable.ic_baseline_favorite_fog_18dp),
                )
            )
            // Its legend entry uses the other-subscriptions string.
            incomeCategories.add(
                localizedContext().getString(R.string.REPORTS_OTHER_SUBSCRIPTIONS) to
                        colorResource(R.color.colorPieChartFog)
            )
        }
    }

    // Rebuilds the subscription pie slices and the monthly and yearly bill chart data
    // from the subscription and income lists.
    val categoryTotals = arrayListOf<Pair<Int, Pair<Int, Double>>>()
    /**
     * Filled by updateBillCharts in monthly mode: month 0 to 11 (Calendar.MONTH, January is 0)
     * mapped to bill count and converted total of the incomes passed in.
     */
    val comparePoints = arrayListOf<Pair<Int, Pair<Int, Double>>>() // Pair<Month, Pair<count, amount>>
    val overduePayments = arrayListOf<Pair<Int, Pair<Int, Double>>>()
    /**
     * Filled by updateBillCharts in yearly mode; the key is the offset from startYear.
     */
    val barEntries = arrayListOf<Pair<Int, Pair<Int, Double>>>() // Pair<Year offset, Pair<count, amount>>
    /**
     * One IncomeWithBills per income per month, including months where that income has no bills.
     */
    @JvmField
    val filteredIncomes = arrayListOf<Pair<Int, MutableList<IncomeWithBills>>>() // Pair<Month, List<IncomeWithBills>>
    /**
     * One IncomeWithBills per income per year offset that has bills.
     */
    @JvmField
    val detailItems = arrayListOf<Pair<Int, MutableList<IncomeWithBills>>>() // Pair<Year offset, List<IncomeWithBills>>
    /**
     * Percentage rows per subscription group, refilled by updateSubscriptionSlices.
     */
    val monthLabels = arrayListOf<PieChartItem>()
    /**
     * Calendar year used by every monthly-mode aggregator.
     */
    @JvmField
    var year = 0
    /**
     * First of the ten years used in yearly mode; offset i stands for startYear + i.
     */
    @JvmField
    var startYear = 0
    /**
     * Builds percentage rows for non-inactive subscriptions grouped by name and icon. Each row
     * resolves a drawable resource id and optional custom icon file names from the group's first
     * subscription.
     */
    fun updateSubscriptionSlices(list: List<PlanStateObserver>?) {
        // A null currency returns before the clear.
        val baseCurrency = currency ?: return
        monthLabels.clear()
        if (list != null) {
            val chartSubs = list.filter { it.subscription.status != SubscriptionStatus.INACTIVE }
            // The same name plus icon grouping as buildSubscriptionChart, so rows and slices
            // agree.
            val grouped = chartSubs.groupBy { subwr ->
                subwr.subscription.name to subwr.icon
            }
            val masked = mutableListOf<Pair<PlanStateObserver, Double>>()
            // Checked over individual costs. When all are zero every group weighs 0.01 and shows
            // amount 0.
            val allZero = chartSubs.map { monthlySubscriptionCost(it) }.all { it == 0.0 }
            grouped.values.forEach { group ->
                val total = group.sumOf { monthlySubscriptionCost(it) }
                // When allZero is true the null falls through to 0.01; otherwise the group's total
                // is used.
                ChartUtils.addSlice(group.first(), (if (allZero) null else total) ?: 0.01, masked)
            }
            // Called only with two or more slices.
            if (masked.size > 1) ChartUtils.sortSlices(25, masked)
            // The 100 % base for the percentages.
            val total = masked.sumOf { it.second }
            masked.forEach { slice ->
                val percent = slice.second / total * 100
                val sub = slice.first
                // A drawable id is resolved for COMMON icons, and for PRESET icons while
                // LocaleUtils.remindersEnabled is true. The icon also needs a non-empty name and
                // isIconEnabled, and a missing drawable gives 0.
                val categoryRes: Int? = sub.icon?.let { icon ->
                    if (icon.iconType == IconType.COMMON ||
                        (icon.iconType == IconType.PRESET && LocaleUtils.remindersEnabled)) {
                        if (!icon.iconName.isNullOrEmpty() && icon.isIconEnabled) {
                            LocaleUtils.context().resources.getIdentifier(
                                icon.iconName,
                                "drawable",
                                LocaleUtils.context().packageName
                            )
                        } else null
                    } else null
                }
                // A CUSTOM icon with a name passes its name as it is. An enabled PRESET icon with
                // a storage reference gets name plus .png, so a preset named abc gives abc.png.
                val iconStorageRef: String? = sub.icon?.let { icon ->
                    if ((icon.iconType == IconType.CUSTOM && !icon.iconName.isNullOrEmpty()) ||
                        (!icon.iconName.isNullOrEmpty() && LocaleUtils.remindersEnabled && icon.isIconEnabled && icon.iconType == IconType.PRESET && !icon.iconStorageReference.isNullOrEmpty())) {
                        if (icon.iconType == IconType.CUSTOM) icon.iconName
                        else icon.iconName + ".png"
                    } else null
                }
                // Only enabled PRESET icons with a dark storage reference get a dark file name;
                // abc gives abc_dark.png.
                val iconDarkStorageRef: String? = sub.icon?.let { icon ->
                    if (!icon.iconName.isNullOrEmpty() && LocaleUtils.remindersEnabled && icon.isIconEnabled && icon.iconType == IconType.PRESET && !icon.iconStorageReferenceDark.isNullOrEmpty()) {
                        icon.iconName + "_dark.png"
                    } else null
                }
                val label = sub.subscription.name
                // The row is named after the first subscription of its group.
                val item = PieChartItem(
                    displayName = label,
                    type = ItemType.SUBSCRIPTION,
                    percentage = DateUtils.formatNumber(LocaleUtils.locale(), percent, 1, false, false, 40),
                    icon = categoryRes,
                    iconCustomName = iconStorageRef,
                    iconCustomNameDark = iconDarkStorageRef,
                    amount = if (allZero) 0.0 else slice.second,
                    currency = baseCurrency,
                    totalPeriod = period
                )
                monthLabels.add(item)
            }
        }
    }
    /**
     * Aggregates the bills of the given incomes into bill counts and converted totals per month of
     * year (monthly period) or per year offset from startYear (any other period), then rebuilds
     * the bars. A null list changes nothing and leaves the bars as they are.
     */
    fun updateBillCharts(list: List<IncomeWithRelations>?) {
        if (list != null) {
            // Any period other than MONTHLY takes the yearly branch.
            if (period == RecurrenceInterval.MONTHLY) {
                // Today with its year replaced by year, so each income gets the bills of that
                // year.
                val cal = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                }
                // Only this branch's own lists are cleared; the yearly lists keep their values.
                comparePoints.clear()
                filteredIncomes.clear()
                // Incomes with no bills in the year add nothing, not even empty month entries.
                list.forEach { item ->
                    val bills = item.getBillsInThisYear(cal, false)
                    // A non-empty bill list adds an entry for all twelve months, even those with
                    // no bills.
                    if (!bills.isNullOrEmpty()) {
                        (0..11).forEach { month ->
                            val monthBills = bills.filter { bill -> bill.amount != null && bill.date.get(Calendar.MONTH) == month }
                            // Only bills with an amount are counted.
                            val count = monthBills.size
                            // Magnitudes are summed, so signs do not cancel: bills of -20 and 5
                            // give 25.
                            val total = monthBills.map { bill -> bill.amount }.fold(0.0) { acc, b -> acc + kotlin.math.abs(b!!) }
                            // Each income's total is converted to the base currency before it is
                            // added to the other incomes.
                            val monthTotal = convertToBase(total, item.currency)
                            // Accumulate totals by month across all incomes
                            val existing = comparePoints.find { it.first == month }
                            // The updated pair is re-added at the end. Because every income walks
                            // months 0 to 11 in order, the list returns to month order after each
                            // income.
                            if (existing != null) {
                                val idx = comparePoints.indexOfFirst { it.first == month }
                                comparePoints.removeAt(idx)
                                comparePoints.add(month to (existing.second.first + count to existing.second.second + monthTotal))
                            } else {
                                comparePoints.add(month to (count to monthTotal))
                            }

                            // Keeps per-month detail next to the totals, for each income.
                            val existingMonth = filteredIncomes.find { it.first == month }
                            if (existingMonth != null) {
                                // The existing month list is changed in place.
                                existingMonth.second.add(IncomeWithBills(item, monthBills))
                            } else {
                                filteredIncomes.add(month to mutableListOf(IncomeWithBills(item, monthBills)))
                            }
                        }
                    }
                }
                // Both calls run only with two or more entries.
                if (categoryTotals.size > 1) ChartUtils.sortSlices(26, categoryTotals)
                if (comparePoints.size > 1) ChartUtils.sortSlices(27, comparePoints)
                // Called after every rebuild so the bars pick up the new totals.
                populateEntries()
            } else {
                // A new Calendar whose year is set per offset below.
                val cal = Calendar.getInstance()
                barEntries.clear()
                detailItems.clear()
                // Each income is asked for all ten years, one call per year.
                list.forEach { item ->
                    (0..9).forEach { index ->
                        val year = startYear + index
                        // The local year shadows the field year, which this loop leaves unchanged.
                        cal.set(Calendar.YEAR, year)
                        // Years without bills add nothing for this income.
                        val yearBills = item.getBillsInThisYear(cal, false)
                        if (!yearBills.isNullOrEmpty()) {
                            // Only bills with an amount count towards count and total.
                            val bills = yearBills.filter { bill -> bill.amount != null }
                            val count = bills.size
                            // Sum of magnitudes, so income and expense signs do not offset.
                            val total = bills.map { bill -> bill.amount }.fold(0.0) { acc, b -> acc + kotlin.math.abs(b!!) }
                            val yearTotal = convertToBase(total, item.currency)
                            // Accumulate totals by year offset across all incomes
                            val existing = barEntries.find { it.first == index }
                            // The updated offset is re-added at the end; later readers look it up
                            // by key.
                            if (existing != null) {
                                val idx = barEntries.indexOfFirst { it.first == index }
                                barEntries.removeAt(idx)
                                barEntries.add(index to (existing.second.first + count to existing.second.second + yearTotal))
                            } else {
                                barEntries.add(index to (count to yearTotal))
                            }
                            // Yearly detail, one IncomeWithBills per income per offset.
                            val existingYear = detailItems.find { it.first == index }
                            if (existingYear != null) {
                                existingYear.second.add(IncomeWithBills(item, bills))
                            } else {
                                detailItems.add(index to mutableListOf(IncomeWithBills(item, bills)))
                            }
                        }
                    }
                }
                // Both calls run only with two or more entries.
                if (overduePayments.size > 1) ChartUtils.sortSlices(28, overduePayments)
                if (barEntries.size > 1) ChartUtils.sortSlices(29, barEntries)
                // Rebuilds the yearly bars from the fresh totals.
                populateEntries()
            }
        }
    }

    /**
     * Monthly income totals (bills above zero) from aggregateBills. Its expense counterpart is
     * categoryTotals.
     */
    val monthlyIncomes = ArrayList<Pair<Int, Pair<Int, Double>>>()
    /**
     * Yearly expense totals per offset from aggregateBills, holding bill count and converted
     * amount.
     */
    val oneTimePaymentsCount = ArrayList<Pair<Int,Pair<Int,Double>>>()
    /**
     * Yearly income totals per offset from aggregateBills.
     */
    val automaticPaymentsCount = ArrayList<Pair<Int,Pair<Int,Double>>>()
    /**
     * Per-month expense bills of each generator from aggregateBills.
     */
    @JvmField
    val monthlyExpenseBills =
        ArrayList<Pair<Int, ArrayList<SubscriptionWithBills>>>()
    /**
     * Per-month income bills of each generator from aggregateBills.
     */
    @JvmField
    val monthlyIncomeBills =
        ArrayList<Pair<Int, ArrayList<SubscriptionWithBills>>>()
    /**
     * Per-year-offset expense bills of each generator from aggregateBills.
     */
    @JvmField
    val chartValues = ArrayList<Pair<Int, ArrayList<SubscriptionWithBills>>>()
    /**
     * Per-year-offset income bills of each generator from aggregateBills.
     */
    @JvmField
    val tableRows = ArrayList<Pair<Int, ArrayList<SubscriptionWithBills>>>()
    // Groups the bills of each generator into monthly or yearly totals and fills the chart lists.
    fun aggregateBills(input: List<BillGenerator>?) {

        // A null input leaves every list and the bars unchanged.
        if (input == null) return

        // Any period other than MONTHLY goes to the yearly branch.
        if (period == RecurrenceInterval.MONTHLY) {

            // Today with its year replaced by year.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
            }
            // Only the monthly lists are cleared here.
            categoryTotals.clear()
            monthlyIncomes.clear()
            monthlyExpenseBills.clear()
            monthlyIncomeBills.clear()
            // The sign of a bill decides its side. Amounts at or below zero are expenses and
            // amounts above zero are incomes.
            input.forEach { billsGenerator->
                val allBills = billsGenerator.getBillsInThisYear(calendar, false)
                // Generators without bills are skipped, so a month nobody has bills in gets no
                // key, and populateEntries reads 0 for it.
                if(allBills == null || allBills.isEmpty()) return@forEach
                // All twelve months are visited for each generator that has bills.
                for (monthNumber in 0..11) {
                    //expenses
                    val monthBills =
                        allBills.filter { it.amount != null && it.amount!! <= 0.0 && it.date[Calendar.MONTH] == monthNumber }
                    // Zero-amount bills count as expenses. Bills of -15, 0 and 40 in one month
                    // give 2 expenses totalling 15 and 1 income of 40.
                    val totalBills = monthBills.size

                    // Expense magnitudes are summed as positive numbers.
                    val totalAmount = monthBills.sumOf { abs(it.amount!!) }

                    //incomes
                    val monthIncomeBills =
                        allBills.filter { it.amount != null && it.amount!! > 0.0 && it.date[Calendar.MONTH] == monthNumber }

                    // Count of positive bills in the month.
                    val totalIncomeBills = monthIncomeBills.size
                    // Income amounts are already positive and are summed as they are.
                    val totalIncomeAmount = monthIncomeBills.sumOf { it.amount!! }

                    // Both totals are converted from the generator's currency to the base
                    // currency.
                    val amt = convertToBase(totalAmount, billsGenerator.currency)
                    val incomeAmt = convertToBase(totalIncomeAmount, billsGenerator.currency)

                    //fill expenses data
                    var pairContainer = categoryTotals.firstOrNull{it.first == monthNumber}
                    // Existing month totals are replaced by a new pair re-added at the end.
                    if (pairContainer != null) {
                        categoryTotals.remove(pairContainer)
                        categoryTotals.add(
                            Pair(
                                monthNumber, Pair(
                                    pairContainer.second.first + totalBills, (pairContainer.second.second + amt)

                                )
                            )
                        )
                    } else categoryTotals.add(Pair(monthNumber,Pair(totalBills,amt)))

                    //fill income data
                    pairContainer = monthlyIncomes.firstOrNull{it.first == monthNumber}
                    // Same update pattern for income totals.
                    if (pairContainer != null) {
                        monthlyIncomes.remove(pairContainer)
                        monthlyIncomes.add(
                            Pair(
                                monthNumber, Pair(
                                    pairContainer.second.first + totalIncomeBills, pairContainer.second.second + incomeAmt
                                )
                            )
                        )
                    } else monthlyIncomes.add(Pair(monthNumber, Pair(totalIncomeBills,incomeAmt)))

                    //prepare expenses for bar chart
                    var pair = monthlyExpenseBills.firstOrNull{it.first == monthNumber}
                    // The month entry gets this generator's bills even when the month has none.
                    if (pair != null) pair.second.add(SubscriptionWithBills(billsGenerator,monthBills))
                    else monthlyExpenseBills.add(Pair(monthNumber, arrayListOf(SubscriptionWithBills(billsGenerator,monthBills))))

                    //prepare incomes bar chart
                    pair = monthlyIncomeBills.firstOrNull{it.first == monthNumber}
                    // Income bills are tracked separately from expense bills.
                    if (pair != null) pair.second.add(SubscriptionWithBills(billsGenerator,monthIncomeBills))
                    else monthlyIncomeBills.add(Pair(monthNumber, arrayListOf(SubscriptionWithBills(billsGenerator,monthIncomeBills))))
                }
            }
            // Each list is passed on only when it holds two or more entries.
            if (categoryTotals.size > 1) CommonUtils.removeItemAt(0, categoryTotals)
            if (monthlyIncomes.size > 1) CommonUtils.removeItemAt(1, monthlyIncomes)
            // Bars are rebuilt from the monthly lists just filled.
            populateEntries()
        } else { //year mode

            // The year is set per offset below.
            val calendar: Calendar = Calendar.getInstance()

            oneTimePaymentsCount.clear()
            automaticPaymentsCount.clear()

            chartValues.clear()
            tableRows.clear()
            // Each generator is asked for ten consecutive years.
            input.forEach { billsGenerator->

                for(i in 0 until 10) {// 10 years range
                    // Offset i stands for startYear + i.
                    calendar.set(Calendar.YEAR, startYear + i)
                    val allBills = billsGenerator.getBillsInThisYear(calendar, false)
                    // A year without bills adds nothing for this generator.
                    if (allBills == null || allBills.isEmpty()) continue

                    //expenses
                    val yearBills = allBills.filter { it.amount != null && it.amount!! <= 0.0 }
                    // Expense side: bills at or below zero, counted and summed as magnitudes.
                    val totalBills = yearBills.size
                    val totalAmount = yearBills.sumOf { abs(it.amount!!) }

                    //incomes
                    val yearIncomeBills = allBills.filter { it.amount != null && it.amount!! > 0.0 }

                    // Income side: bills above zero, summed as they are.
                    val totalIncomeBills = yearIncomeBills.size
                    val totalIncomeAmount = yearIncomeBills.sumOf { it.amount!! }

                    // Both sides are converted to the base currency.
                    val amt = convertToBase(totalAmount, billsGenerator.currency)
                    val incomeAmt = convertToBase(totalIncomeAmount, billsGenerator.currency)

                    //fill expenses data
                    var pairContainer = oneTimePaymentsCount.firstOrNull{it.first == i}
                    // Existing offset totals are replaced by a new pair re-added at the end.
                    if (pairContainer != null) {
                        oneTimePaymentsCount.remove(pairContainer)
                        oneTimePaymentsCount.add(
                            Pair(
                                i, Pair(
                                    pairContainer.second.first + totalBills, (pairContainer.second.second + amt)

                                )
                            )
                        )
                    } else oneTimePaymentsCount.add(Pair(i,Pair(totalBills,amt)))

                    //fill income data
                    pairContainer = automaticPaymentsCount.firstOrNull{it.first == i}
                    if (pairContainer != null) {
                        automaticPaymentsCount.remove(pairContainer)
                        automaticPaymentsCount.add(
                            Pair(
                                i, Pair(
                                    pairContainer.second.first + totalIncomeBills, pairContainer.second.second + incomeAmt
                                )
                            )
                        )
                    } else automaticPaymentsCount.add(Pair(i, Pair(totalIncomeBills,incomeAmt)))

                    //prepare expenses for bar chart
                    var pair = chartValues.firstOrNull{it.first == i}
                    // Detail lists per offset, expenses and incomes kept apart.
                    if (pair != null){
                        pair.second.add(SubscriptionWithBills(billsGenerator,yearBills))
                    }
                    else chartValues.add(Pair(i, arrayListOf(SubscriptionWithBills(billsGenerator,yearBills))))

                    //prepare incomes bar chart
                    pair = tableRows.firstOrNull{it.first == i}
                    if (pair != null) pair.second.add(
                        SubscriptionWithBills(
                            billsGenerator,
                            yearIncomeBills
                        )
                    )
                    else tableRows.add(Pair(i, arrayListOf(SubscriptionWithBills(billsGenerator,yearIncomeBills))))
                }
            }
            // Each list is passed on only with two or more entries.
            if (oneTimePaymentsCount.size > 1) CommonUtils.removeItemAt(2, oneTimePaymentsCount)
            if (automaticPaymentsCount.size > 1) CommonUtils.removeItemAt(3, automaticPaymentsCount)
            // Bars are rebuilt from the yearly lists.
            populateEntries()
        }
    }

    /**
     * Per-month income detail from buildChartData.
     */
    @JvmField
    val filteredSubscriptions: MutableList<Pair<Int, MutableList<IncomeWithBills>>> = ArrayList()
    /**
     * Per-year-offset income detail from buildChartData.
     */
    @JvmField
    val summaryItems: MutableList<Pair<Int, MutableList<IncomeWithBills>>> = ArrayList()
    /**
     * Monthly income totals of buildChartData, added to the top segment of the income bars.
     */
    val monthTotals: MutableList<Pair<Int, Pair<Int, Double>>> = ArrayList()
    /**
     * Yearly income totals of buildChartData, added to the top segment of the yearly income bars.
     */
    val upcomingPayments: MutableList<Pair<Int, Pair<Int, Double>>> = ArrayList()
    /**
     * Builds the income chart data, either per month of one year or per year
     * over a span of ten years starting at [startYear].
     */
    fun buildChartData(incomes: List<IncomeWithRelations>?) {
        // A null list leaves all lists and bars unchanged.
        if (incomes == null) {
            return
        }

        // One Calendar shared by both branches; its year is set before each call.
        val calendar = Calendar.getInstance()
        // Any other period builds the yearly lists.
        if (period == RecurrenceInterval.MONTHLY) {
            calendar.set(Calendar.YEAR, year)
            monthTotals.clear()
            filteredSubscriptions.clear()

            // Incomes without bills in the year add nothing.
            for (item in incomes) {
                val billsInYear = item.getBillsInThisYear(calendar, false)
                if (!billsInYear.isNullOrEmpty()) {
                    // All twelve months are visited for an income that has bills.
                    for (month in 0..11) {
                        val billsInMonth = billsInYear.filter { bill ->
                            bill.amount != null && bill.date.get(Calendar.MONTH) == month
                        }

                        // Bills without an amount are left out of the count.
                        val count = billsInMonth.size
                        val amounts = billsInMonth.map { it.amount }
                        // Magnitudes are summed, so a bill of -30 adds 30.
                        val total = amounts.sumOf { abs(it!!) }

                        // Converted from the income's currency to the base currency.
                        val entryAmount = convertToBase(total, item.currency)

                        // -1 means the month has no entry yet.
                        val existingIndex = monthTotals.indexOfFirst { it.first == month }
                        if (existingIndex >= 0) {
                            val existingEntry = monthTotals[existingIndex]
                            monthTotals.removeAt(existingIndex)
                            monthTotals.add(Pair(
                                month,
                                Pair(existingEntry.second.first + count, existingEntry.second.second + entryAmount)
                            ))
                        } else {
                            monthTotals.add(Pair(month, Pair(count, entryAmount)))
                        }

                        // Build subscription list for this month
                        val subscriptionForMonth = IncomeWithBills(item, billsInMonth)
                        // The month's detail list is extended in place.
                        val existingSubIndex = filteredSubscriptions.indexOfFirst { it.first == month }
                        if (existingSubIndex >= 0) {
                            filteredSubscriptions[existingSubIndex].second.add(subscriptionForMonth)
                        } else {
                            val newList = arrayListOf(subscriptionForMonth)
                            filteredSubscriptions.add(Pair(month, newList))
                        }
                    }
                }
            }

            // Entries are re-added at the end when updated, so restore their order
            if (monthTotals.size > 1) {
                monthTotals.sortBy { it.first }
            }
            // Rebuilds the monthly bars with the new totals.
            populateEntries()
        } else {
            // Yearly period
            upcomingPayments.clear()
            // Only the yearly lists are cleared here.
            summaryItems.clear()

            for (item in incomes) {
                // Ten offsets per income.
                for (i in 0..9) {
                    val targetYear = startYear + i
                    // Offset i stands for startYear + i.
                    calendar.set(Calendar.YEAR, targetYear)
                    val billsInYear = item.getBillsInThisYear(calendar, false)
                    if (!billsInYear.isNullOrEmpty()) {
                        // Count and total use only bills with an amount.
                        val filteredBills = billsInYear.filter { bill -> bill.amount != null }
                        val count = filteredBills.size
                        val amounts = filteredBills.map { it.amount }
                        // Sum of magnitudes.
                        val sum = amounts.sumOf { abs(it!!) }

                        val entryAmount = convertToBase(sum, item.currency)

                        // -1 means the offset has no entry yet.
                        val existingIndex = upcomingPayments.indexOfFirst { it.first == i }
                        if (existingIndex >= 0) {
                            val existingEntry = upcomingPayments[existingIndex]
                            upcomingPayments.removeAt(existingIndex)
                            upcomingPayments.add(Pair(
                                i,
                                Pair(existingEntry.second.first + count, existingEntry.second.second + entryAmount)
                            ))
                        } else {
                            upcomingPayments.add(Pair(i, Pair(count, entryAmount)))
                        }

                        // Build summary for this year
                        val subscriptionForYear = IncomeWithBills(item, billsInYear)
                        // The offset's detail list is extended in place.
                        val existingSummaryIndex = summaryItems.indexOfFirst { it.first == i }
                        if (existingSummaryIndex >= 0) {
                            summaryItems[existingSummaryIndex].second.add(subscriptionForYear)
                        } else {
                            val newList = arrayListOf(subscriptionForYear)
                            summaryItems.add(Pair(i, newList))
                        }
                    }
                }
            }

            // Entries are re-added at the end when updated, so restore their order
            if (upcomingPayments.size > 1) {
                upcomingPayments.sortBy { it.first }
            }
            // Rebuilds the yearly bars.
            populateEntries()
        }
    }

    /**
     * Monthly expense totals (bills at or below zero) from populateSummary; the monthly expense
     * bars use this as their full height.
     */
    val expensesByMonth= mutableListOf<Pair<Int, Pair<Int,Double>>>()
    /**
     * Monthly income totals (bills above zero) from populateSummary, part of the full income bar.
     */
    val monthlyIncome= mutableListOf<Pair<Int, Pair<Int,Double>>>()
    /**
     * Yearly expense totals per offset from populateSummary.
     */
    val subscriptionsDueSoon= mutableListOf<Pair<Int, Pair<Int,Double>>>()
    /**
     * Yearly income totals per offset from populateSummary.
     */
    val incomesDueSoon= mutableListOf<Pair<Int, Pair<Int,Double>>>()
    /**
     * Per-month expense bills per subscription from populateSummary.
     */
    @JvmField
    val lineEntries = mutableListOf<Pair<Int, MutableList<CycleHost>>>()
    /**
     * Per-month income bills per subscription from populateSummary.
     */
    @JvmField
    val legendItems2= mutableListOf<Pair<Int, MutableList<CycleHost>>>()
    /**
     * Per-year-offset income bills per subscription from populateSummary.
     */
    @JvmField
    val chartColors2= mutableListOf<Pair<Int, MutableList<CycleHost>>>()
    /**
     * Per-year-offset expense bills per subscription from populateSummary.
     */
    @JvmField
    val chartLabels= mutableListOf<Pair<Int, MutableList<CycleHost>>>()
    // Builds the monthly and yearly summary lists from the subscriptions' bills.
    fun populateSummary(subscriptions: List<BillGenerator>?){
        // A null list leaves every list and the bars unchanged.
        if(subscriptions==null) return
       // Monthly mode fills the four monthly lists; any other period fills the yearly ones.
       if(period== RecurrenceInterval.MONTHLY) {
           // Today with its year replaced by year.
           val cal=Calendar.getInstance()
           cal.set(Calendar.YEAR, year)
           expensesByMonth.clear()
           monthlyIncome.clear()
           lineEntries.clear()
           legendItems2.clear()
           // Each subscription adds entries for all twelve months once it has any bills in the
           // year.
           subscriptions.forEach{it->
              val bills= it.getBillsInThisYear(cal, false)
              if(!bills.isNullOrEmpty()){
                  // Months run 0 to 11 as Calendar.MONTH numbers them.
                  for(i in 0..11){
                      // Expenses are bills at or below zero, so zero-amount bills land here.
                      val cycles= bills.filter { it.amount!=null&&it.amount!!<=0 && it.date.get(Calendar.MONTH)==i }
                      val monthCycles=cycles.size
                      // Magnitudes are summed: bills of -12 and -8 give 20.
                      val monthTotal:Double=(cycles.map { it->it.amount }).fold(0.0){monthTotal,amount->monthTotal+(abs(amount!!))}
                      // Incomes are bills above zero.
                      val cycles2= bills.filter { it.amount!=null&&it.amount!!>0 && it.date.get(Calendar.MONTH)==i }
                      val monthCycles2=cycles2.size
                      val monthTotal2:Double=(cycles2.map { it->it.amount }).fold(0.0){monthTotal,amount->monthTotal+(amount!!)}
                      // Both totals are converted to the base currency.
                      val converted=convertToBase(monthTotal,it.currency)
                      val converted2=convertToBase(monthTotal2,it.currency)
                      // An existing month is read, removed and re-added at the end with the summed
                      // count and amount.
                      if(expensesByMonth.any { it.first==i }){
                          val month=expensesByMonth.first { it.first==i }
                          expensesByMonth.removeAt(expensesByMonth.indexOfFirst { it.first==i })
                          val existingCount=month.second.first+monthCycles
                          val existingAmount=month.second.second+converted
                          expensesByMonth.add(Pair(i, Pair(existingCount, existingAmount)))
                      }else{
                          expensesByMonth.add(Pair(i, Pair(monthCycles, converted)))
                      }
                      if(monthlyIncome.any { it.first==i }){
                          val month=monthlyIncome.first { it.first==i }
                          monthlyIncome.removeAt(monthlyIncome.indexOfFirst { it.first==i })
                          val existingCount=month.second.first+monthCycles2
                          val existingAmount=month.second.second+converted2
                          monthlyIncome.add(Pair(i, Pair(existingCount, existingAmount)))
                      }else{
                          monthlyIncome.add(Pair(i, Pair(monthCycles2, converted2)))
                      }
                      // Each month keeps one CycleHost per subscription, even with an empty bill
                      // list.
                      if(lineEntries.any { it.first==i }){
                          val group=lineEntries.first { it.first==i }
                          group.second.add(CycleHost(it,cycles))
                      }else{
                          lineEntries.add(Pair(i, mutableListOf(CycleHost(it,cycles))))
                      }
                      // The income detail goes to a separate list.
                      if(legendItems2.any { it.first==i }){
                          val group=legendItems2.first { it.first==i }
                          group.second.add(CycleHost(it,cycles2))
                      }else{
                          legendItems2.add(Pair(i, mutableListOf(CycleHost(it,cycles2))))
                      }
                  }
              }
           }

           // Each list is passed on only with two or more entries.
           if(expensesByMonth.size>1) CommonUtils.removeItemAt(6, expensesByMonth)
           if(monthlyIncome.size>1) CommonUtils.removeItemAt(7, monthlyIncome)
           // Bars are rebuilt from the monthly lists.
           populateEntries()
       }else{
           // The year is set per offset below.
           val cal=Calendar.getInstance()
           subscriptionsDueSoon.clear()
           incomesDueSoon.clear()
           chartLabels.clear()
           chartColors2.clear()
           // Each subscription is asked for ten consecutive years.
           subscriptions.forEach { it->
               for(i in 0..9) {
                   // Offset i stands for startYear + i.
                   cal.set(Calendar.YEAR, startYear+i)
                   val bills = it.getBillsInThisYear(cal, false)
                   if (!bills.isNullOrEmpty()) {
                       // Bills at or below zero count as expenses.
                       val consumptions = bills.filter { it.amount != null && it.amount!! <= 0 }
                       val nrConsumptions = consumptions.size
                       val costsPerYear: Double =
                           (consumptions.map { it -> it.amount }).fold(0.0) { acc, amount ->
                               acc + (abs(amount!!))
                           }
                       // Bills above zero count as incomes. This local list shadows nothing
                       // outside the loop.
                       val incomes = bills.filter { it.amount != null && it.amount!! > 0 }
                       val nrIncomes = incomes.size
                       val incomesPerYear: Double =
                           (incomes.map { it -> it.amount }).fold(0.0) { acc, amount ->
                               acc + (amount!!)
                           }
                       val converted = convertToBase(costsPerYear, it.currency)
                       val converted2 = convertToBase(incomesPerYear, it.currency)
                       // Existing offsets are replaced by a new summed pair at the end of the
                       // list.
                       if (subscriptionsDueSoon.any { it.first == i }) {
                           val group = subscriptionsDueSoon.first { it.first == i }
                           subscriptionsDueSoon.removeAt(subscriptionsDueSoon.indexOfFirst { it.first == i })
                           val existingCount = group.second.first + nrConsumptions
                           val existingSubtotal = group.second.second + converted
                           subscriptionsDueSoon.add(
                               Pair(
                                   i,
                                   Pair(existingCount, existingSubtotal)
                               )
                           )
                       } else {
                           subscriptionsDueSoon.add(
                               Pair(
                                   i,
                                   Pair(nrConsumptions, converted)
                               )
                           )
                       }
                       if (incomesDueSoon.any { it.first == i }) {
                           val group = incomesDueSoon.first { it.first == i }
                           incomesDueSoon.removeAt(incomesDueSoon.indexOfFirst { it.first == i })
                           val existingCount = group.second.first + nrIncomes
                           val existingSubtotal = group.second.second + converted2
                           incomesDueSoon.add(
                               Pair(
                                   i,
                                   Pair(existingCount, existingSubtotal)
                               )
                           )
                       } else {
                           incomesDueSoon.add(Pair(i, Pair(nrIncomes, converted2)))
                       }

                       // Expense detail per offset.
                       if (chartLabels.any { it.first == i }) {
                           val group = chartLabels.first {it.first == i}
                           group.second.add(CycleHost(it,consumptions))
                       } else {
                           chartLabels.add(
                               Pair(
                                   i,
                                   mutableListOf<CycleHost>(
                                       CycleHost(it, consumptions)
                                   )
                               )
                           )
                       }
                       // Income detail per offset.
                       if (chartColors2.any { it.first == i }) {
                           val group = chartColors2.first {it.first == i}
                           group.second.add(CycleHost(it,incomes))
                       } else {
                           chartColors2.add(
                               Pair(
                                   i,
                                   mutableListOf(
                                       CycleHost(it,incomes)
                                   )
                               )
                           )
                       }
                   }
               }
           }
           // Each list is passed on only with two or more entries.
           if(subscriptionsDueSoon.size>1) CommonUtils.removeItemAt(8, subscriptionsDueSoon)
           if(incomesDueSoon.size>1) CommonUtils.removeItemAt(9, incomesDueSoon)
           populateEntries()
       }
    }

    /**
     * subscriptionItems and savedTotals both start as null.
     */
    @JvmField
    var subscriptionItems: List<BarEntry>? = null
    /**
     * Stays null until a caller assigns it.
     */
    @JvmField
    var savedTotals: List<BarEntry>? = null
    /**
     * The same LiveData object as defaultCurrencyId, not a copy.
     */
    val defaultCurrencyParam = defaultCurrencyId
    /**
     * lateinit: reading it before assignment throws.
     */
    lateinit var filteredItems: List<SubscriptionIncomeWithRelations>
    /**
     * Pushes activeFilter into subscriptionsTrigger, which drives currencyReport. LiveData
     * dispatches each setValue even when it is the same object, and setValue has to run on the
     * main thread.
     */
    fun refreshSubscriptions() {
        // The criteria object is shared, so later changes to activeFilter are already visible to
        // whoever reads the trigger value.
        subscriptionsTrigger.value = activeFilter
    }
    /**
     * Pushes compareFilter into incomesTrigger, under the same main-thread rule.
     */
    fun refreshIncomes() {
        incomesTrigger.value = compareFilter
    }

    /** The same refreshes under the names the filter chips call. */
    fun refreshSubscriptionReport() = refreshSubscriptions()

    /**
     * Alias kept for callers using the report name.
     */
    fun refreshIncomeReport() = refreshIncomes()
    /**
     * Returns true as soon as one currency in the list differs from the base currency. It returns
     * false when every currency matches, when the list is empty, or when currency is null.
     */
    fun hasOtherCurrency(filtered: List<SubscriptionIncomeWithRelations>): Boolean {
        // Stays false; the only true result comes from the early return in the loop.
        val hasOtherCurrency = false
        val currencies = n_2.z1(filtered.map { it.currency })
        // A null base currency counts as no other currency.
        if (currencies.isNotEmpty() && currency != null) {
            for (item in currencies) {
                // Compared by equality with the base Currency.
                if (item != currency) return true
            }
        }
        // Reached only when no currency differed.
        return hasOtherCurrency
    }
    /**
     * Plain delegate under the shorter name that the builders use.
     */
    fun monthlySubscriptionCost(subwr: BillGenerator): Double = getMonthlySubscriptionCost(subwr)

    /**
     * Cost of one subscription per selected period in the base currency. The current interval
     * amount is divided by a custom cycle count and by the number of sharers, converted, then
     * scaled from the billing period to period. For example, 120 a year shared by 2 gives 60, then
     * 5 per month.
     */
    fun getMonthlySubscriptionCost(subwr: BillGenerator): Double {
        // Stays 0 for inactive subscriptions.
        var total = 0.0
        // Inactive subscriptions always cost 0.
        if (subwr.subscription.status != SubscriptionStatus.INACTIVE) {
            val subscription = subwr.subscription
            // The amount of the current interval as the generator reports it.
            var amount = subwr.getCurrentIntervalAmount()
            val custom = subscription.billingCycle.custom
            val customValue = subscription.billingCycle.customValue
            // A custom cycle with a positive count divides the amount. 30 with customValue 3 gives
            // 10 per billing period.
            if (custom != null && custom && customValue != null && customValue > 0) {
                amount /= customValue.toDouble()
            }

            // Shared costs are split only when numberShared is set and above 0, so 0 or null
            // leaves the amount whole.
            if (subscription.shared && subscription.numberShared != null) {
                val numberShared = subscription.numberShared!!
                // Re-checked after the null check, so a count of 0 never divides.
                if (numberShared > 0) {
                    amount /= subscription.numberShared!!.toDouble()
                }
            }
            // Converted before scaling. Conversion only divides by a rate, so the order does not
            // change the result.
            amount = convertToBase(amount, subwr.currency)
            // Compared against period below; NONE counts as monthly.
            val billingPeriod = subscription.billingCycle.billingPeriod
            // Without a billing period the amount is taken as monthly
            val amountByPeriods = if (billingPeriod == period || billingPeriod == RecurrenceInterval.NONE && period == RecurrenceInterval.MONTHLY) {
                // No scaling when the billing period already equals period.
                amount
            } else when (billingPeriod) {
                // Monthly (or NONE) billing: 10 a month gives 120 a year or about 0.33 a day. Any
                // other period gives 0.
                RecurrenceInterval.MONTHLY, RecurrenceInterval.NONE -> when (period) {
                    RecurrenceInterval.YEARLY -> amount * 12
                    RecurrenceInterval.DAILY -> amount / 30
                    else -> return 0.0
                }

                // Yearly billing: 120 a year gives 10 a month or about 0.33 a day.
                RecurrenceInterval.YEARLY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount / 12
                    RecurrenceInterval.DAILY -> amount / 365
                    else -> return 0.0
                }

                // Daily billing: 2 a day gives 60 a month or 730 a year.
                RecurrenceInterval.DAILY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount * 30
                    RecurrenceInterval.YEARLY -> amount * 365
                    else -> return 0.0
                }

                // Weekly billing: 14 a week gives 60 a month, 730 a year or 2 a day.
                RecurrenceInterval.WEEKLY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount / 7 * 30
                    RecurrenceInterval.YEARLY -> amount / 7 * 365
                    RecurrenceInterval.DAILY -> amount / 7
                    else -> return 0.0
                }

                // Quarterly billing: 30 a quarter gives 10 a month, 120 a year or about 0.33 a
                // day.
                RecurrenceInterval.QUARTERLY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount / 3
                    RecurrenceInterval.YEARLY -> amount / 3 * 12
                    RecurrenceInterval.DAILY -> amount / 3 / 30
                    else -> return 0.0
                }

                else -> return 0.0
            }
            // Billing periods not listed above returned 0 before reaching this point.
            total += amountByPeriods

        }
        return total
    }
    /**
     * Income counterpart of getMonthlySubscriptionCost. It has the same custom-cycle division,
     * conversion and period scaling, but no split for shared costs. Inactive incomes give 0.
     */
    fun monthlyIncomeAmount(incomewr: IncomeWithRelations): Double {
        var total = 0.0
        if (incomewr.incomeStatus != SubscriptionStatus.INACTIVE) {
            val income = incomewr.income
            // The current interval amount as the income reports it.
            var amount = incomewr.currentIntervalAmount
            val custom = income.custom
            val customValue = income.customValue
            // A custom cycle with a positive count divides the amount: 90 with customValue 3 gives
            // 30.
            if (custom != null && custom && customValue != null && customValue > 0) {
                amount /= customValue.toDouble()
            }

            // Converted from the income's currency to the base currency.
            amount = convertToBase(amount, incomewr.currency)
            val incomeBillingPeriod = income.incomeBillingPeriod
            // Without a billing period the amount is taken as monthly
            val amountByPeriods = if (incomeBillingPeriod == period || incomeBillingPeriod == RecurrenceInterval.NONE && period == RecurrenceInterval.MONTHLY) {
                amount
            } else when (incomeBillingPeriod) {
                // Monthly or NONE billing: 1000 a month gives 12000 a year or about 33.3 a day.
                RecurrenceInterval.MONTHLY, RecurrenceInterval.NONE -> when (period) {
                    RecurrenceInterval.YEARLY -> amount * 12
                    RecurrenceInterval.DAILY -> amount / 30
                    else -> return 0.0
                }

                // Yearly billing: 12000 gives 1000 a month or about 32.9 a day.
                RecurrenceInterval.YEARLY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount / 12
                    RecurrenceInterval.DAILY -> amount / 365
                    else -> return 0.0
                }

                // Daily billing: 50 a day gives 1500 a month or 18250 a year.
                RecurrenceInterval.DAILY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount * 30
                    RecurrenceInterval.YEARLY -> amount * 365
                    else -> return 0.0
                }

                // Weekly billing: 70 a week gives 300 a month, 3650 a year or 10 a day.
                RecurrenceInterval.WEEKLY -> when (period) {
                    RecurrenceInterval.MONTHLY -> amount / 7 * 30
                    RecurrenceInterval.YEARLY -> amount / 7 * 365
                    RecurrenceInterval.DAILY -> amount / 7
                    else -> return 0.0
                }

                // Quarterly billing: 300 a quarter gives 100 a month, 1200 a year or about 3.3 a
                // day. Unlisted billing periods give 0.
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
     * Subscription-side criteria. refreshSubscriptions sends them, populateEntries checks them,
     * and their subscriptionIds set the subscription group flags.
     */
    @JvmField
    val activeFilter = SubscriptionSearchCriteria()
    /**
     * Income-side criteria. refreshIncomes sends them, and their subscriptionIds are matched
     * against income ids.
     */
    @JvmField
    val compareFilter = SubscriptionSearchCriteria()

    /** The same state under the names the chart observers read. */
    val selectedFilter: SubscriptionSearchCriteria
        get() = activeFilter
    /**
     * Alias of compareFilter.
     */
    val otherFilter: SubscriptionSearchCriteria
        get() = compareFilter
    /**
     * A third name for period, next to recurrenceInterval.
     */
    var billingCycle: RecurrenceInterval
        get() = period
        set(value) { period = value }
    /**
     * Reads legendVisible.
     */
    val loading: Boolean
        get() = legendVisible
    /**
     * Reads filterIndex.
     */
    val pageIndex: Int
        get() = filterIndex
    /**
     * Reads selectedIndex.
     */
    val itemCount: Int
        get() = selectedIndex
    /**
     * Reads firstLoad.
     */
    val filtersChanged: Boolean
        get() = firstLoad
    /**
     * Reads and writes hasChanges.
     */
    var dataChanged: Boolean
        get() = hasChanges
        set(value) { hasChanges = value }

    /** The chip filters of the binding: incomes, regions, currencies and payment methods. */
    val currencyRates: Map<List<IncomeWithRelations>, Boolean>
        get() = incomeSelections
    /**
     * Read-only view of labelFilters. The getter reads the field each time, so reassigning the
     * field changes what it returns.
     */
    val monthlyTotals: Map<CountryCode, Boolean>
        get() = labelFilters
    /**
     * Read-only view of currencySelections.
     */
    val yearlyTotals: Map<Currency, Boolean>
        get() = currencySelections
    /**
     * Read-only view of paymentMethodSelections.
     */
    val labelMap: Map<PaymentMethod, Boolean>
        get() = paymentMethodSelections
    /**
     * Monthly expense bars, twelve stacked entries of highlighted part and remainder.
     */
    @JvmField
    val monthlyBarsBase = ArrayList<BarEntry>()
    /**
     * Monthly income bars, twelve stacked entries.
     */
    @JvmField
    val incomesByMonth = ArrayList<BarEntry>()
    /**
     * Yearly expense bars, ten stacked entries.
     */
    @JvmField
    val paymentMethodTotals = ArrayList<BarEntry>()
    /**
     * Yearly income bars, ten stacked entries.
     */
    @JvmField
    val currencyTotals = ArrayList<BarEntry>()
    val pieSlices = ArrayList<Pair<Int, Pair<Any?, Double>?>>()
    /**
     * Rebuilds the stacked bars from the keyed totals that the aggregators fill. Each BarEntry has
     * x equal to the month (0–11) or year offset (0–9) and two stacked values, a highlighted
     * filtered part and the rest. Values are looked up by key, so the order of the source lists
     * does not matter and a missing key reads 0.
     */
    fun populateEntries() {
        // Monthly mode writes only the monthly bar lists; the yearly ones keep their entries.
        if (period == RecurrenceInterval.MONTHLY) {
            // Both monthly bar lists are rebuilt from scratch.
            monthlyBarsBase.clear(); incomesByMonth.clear()
            // Filtered when either criteria set restricts subscriptions, regions, currencies, labels or payment methods
            if (!(activeFilter.subscriptionIds == null && activeFilter.regions.isEmpty() && activeFilter.currencies.isEmpty()
                        && activeFilter.labels.isEmpty() && activeFilter.paymentMethods.isEmpty()
                        && compareFilter.subscriptionIds == null && compareFilter.regions.isEmpty() && compareFilter.currencies.isEmpty()
                        && compareFilter.labels.isEmpty() && compareFilter.paymentMethods.isEmpty())
            ) {
                // With subscription ids in activeFilter, the highlighted expense part comes from
                // categoryTotals and the highlighted income part from monthlyIncomes.
                if (activeFilter.subscriptionIds != null) {
                    for (m in 0..11) {
                        // Each value is found by month key and narrowed from Double to Float; a
                        // missing month gives 0f.
                        val cat = categoryTotals.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val income = monthlyIncomes.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val expenses = expensesByMonth.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val others = monthlyIncome.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val total = monthTotals.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        // Expense bar [cat, expenses - cat]: a month with 80 in expenses and 30
                        // filtered gives [30, 50], 80 high in all.
                        monthlyBarsBase.add(
                            BarEntry(
                                m.toFloat(),
                                floatArrayOf(cat, expenses - cat)
                            )
                        )
                        // Income bar full height is others + total; with others 100, total 50 and
                        // income 40 it is [40, 110].
                        incomesByMonth.add(
                            BarEntry(
                                m.toFloat(),
                                floatArrayOf(income, others + total - income)
                            )
                        )
                    }
                } else if (compareFilter.subscriptionIds != null) {
                    // Only compare ids set: the expense bar has no highlight, and the income
                    // highlight comes from comparePoints.
                    for (m in 0..11) {
                        val cmp = comparePoints.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val expenses = expensesByMonth.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val others = monthlyIncome.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val total = monthTotals.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        // The expense bar is [0, expenses], so the whole bar uses the second stack
                        // colour.
                        monthlyBarsBase.add(
                            BarEntry(
                                m.toFloat(),
                                floatArrayOf(0f, expenses)
                            )
                        )
                        // With others 100, total 50 and cmp 20 the income bar is [20, 130].
                        incomesByMonth.add(
                            BarEntry(
                                m.toFloat(),
                                floatArrayOf(cmp, others + total - cmp)
                            )
                        )
                    }
                } else {
                    // Criteria restrict other fields but neither side carries subscription ids;
                    // both highlighted income parts are added together.
                    for (m in 0..11) {
                        val cat = categoryTotals.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val income = monthlyIncomes.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val cmp = comparePoints.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val expenses = expensesByMonth.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val others = monthlyIncome.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val total = monthTotals.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        monthlyBarsBase.add(
                            BarEntry(
                                m.toFloat(),
                                floatArrayOf(cat, expenses - cat)
                            )
                        )
                        // With cmp 20, income 30, others 100 and total 50 the bar is [50, 100].
                        incomesByMonth.add(
                            BarEntry(
                                m.toFloat(),
                                floatArrayOf(cmp + income, others + total - cmp - income)
                            )
                        )
                    }
                }
            } else {
                // No criteria at all: both bars are unhighlighted, with the full value in the
                // second stack.
                for (m in 0..11) {
                    val expenses = expensesByMonth.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                    val others = monthlyIncome.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                    val total = monthTotals.firstOrNull { it.first.toInt() == m }?.second?.second?.toDouble()?.toFloat() ?: 0f
                    // The expense bar is simply [0, expenses].
                    monthlyBarsBase.add(
                        BarEntry(
                            m.toFloat(),
                            floatArrayOf(0f, expenses)
                        )
                    )
                    // The income bar adds monthlyIncome and monthTotals into one top segment.
                    incomesByMonth.add(
                        BarEntry(
                            m.toFloat(),
                            floatArrayOf(0f, others + total)
                        )
                    )
                }
            }
        } else {
            // Yearly mode writes only the yearly bar lists.
            paymentMethodTotals.clear(); currencyTotals.clear()
            // The same no-criteria test as the monthly branch, over both criteria sets.
            if (!(activeFilter.subscriptionIds == null && activeFilter.regions.isEmpty() && activeFilter.currencies.isEmpty()
                        && activeFilter.labels.isEmpty() && activeFilter.paymentMethods.isEmpty()
                        && compareFilter.subscriptionIds == null && compareFilter.regions.isEmpty() && compareFilter.currencies.isEmpty()
                        && compareFilter.labels.isEmpty() && compareFilter.paymentMethods.isEmpty())
            ) {
                // The yearly highlighted expenses come from oneTimePaymentsCount; the full expense
                // bar is subscriptionsDueSoon.
                if (activeFilter.subscriptionIds != null) {
                    for (w in 0..9) {
                        val overdue = oneTimePaymentsCount.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        // With active ids, the filtered income part comes from automaticPaymentsCount. With
                        // compare ids only, it comes from barEntries. When neither carries ids,
                        // both are added.
                        val overdueIncomes = automaticPaymentsCount.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val sub = subscriptionsDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val income = incomesDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val upcoming = upcomingPayments.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        // For an offset with 500 in expenses and 200 filtered the bar is [200,
                        // 300].
                        paymentMethodTotals.add(
                            BarEntry(
                                w.toFloat(),
                                floatArrayOf(overdue, sub - overdue)
                            )
                        )
                        // The full income bar is incomesDueSoon plus upcomingPayments.
                        currencyTotals.add(
                            BarEntry(
                                w.toFloat(),
                                floatArrayOf(overdueIncomes, income + upcoming - overdueIncomes)
                            )
                        )
                    }
                } else if (compareFilter.subscriptionIds != null) {
                    // Only compare ids set: the expense bar has no highlight.
                    for (w in 0..9) {
                        val sub = subscriptionsDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val income = incomesDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val upcoming = upcomingPayments.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        // The compared income part comes from the yearly totals of
                        // updateBillCharts.
                        val overdueIncomes = barEntries.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        paymentMethodTotals.add(
                            BarEntry(
                                w.toFloat(),
                                floatArrayOf(0f, sub)
                            )
                        )
                        // With income 300, upcoming 100 and overdueIncomes 50 the bar is [50,
                        // 350].
                        currencyTotals.add(
                            BarEntry(
                                w.toFloat(),
                                floatArrayOf(overdueIncomes, income + upcoming - overdueIncomes)
                            )
                        )
                    }
                } else {
                    // Neither side carries ids: both yearly highlighted income parts are added.
                    for (w in 0..9) {
                        val overdue = oneTimePaymentsCount.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val overdueIncomes = automaticPaymentsCount.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        // Yearly compared-income total from updateBillCharts.
                        val overdueOneTime = barEntries.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val sub = subscriptionsDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val income = incomesDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        val upcoming = upcomingPayments.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                        paymentMethodTotals.add(
                            BarEntry(
                                w.toFloat(),
                                floatArrayOf(overdue, sub - overdue)
                            )
                        )
                        // With income 300, upcoming 100 and highlighted parts 40 and 60 the bar is
                        // [100, 300].
                        currencyTotals.add(
                            BarEntry(
                                w.toFloat(),
                                floatArrayOf(
                                    overdueOneTime + overdueIncomes,
                                    income + upcoming - overdueOneTime - overdueIncomes
                                )
                            )
                        )
                    }
                }
            } else {
                // No criteria: both yearly bars are unhighlighted.
                for (w in 0..9) {
                    val sub = subscriptionsDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                    val income = incomesDueSoon.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                    val upcoming = upcomingPayments.firstOrNull { it.first.toInt() == w }?.second?.second?.toDouble()?.toFloat() ?: 0f
                    paymentMethodTotals.add(
                        BarEntry(
                            w.toFloat(),
                            floatArrayOf(0f, sub)
                        )
                    )
                    currencyTotals.add(
                        BarEntry(
                            w.toFloat(),
                            floatArrayOf(0f, income + upcoming)
                        )
                    )
                }
            }
        }
    }

    /**
     * Id and type of the selected stats item; -1 means nothing is selected.
     */
    @JvmField
    var selectedItemKey: Pair<Long, ItemType2> = Pair(-1L, ItemType2.SUBSCRIPTION)
    /**
     * Another name for subscriptionsMediator, read by rebuildItems.
     */
    @JvmField
    val pieChartLabels = subscriptionsMediator
    // Rebuilds the chart item rows from subscriptions and incomes, with their bills, amounts and the selection that follows.
    /** Rebuilds the stats items and their selection after the filtered lists changed. */
    fun refreshSelections() = rebuildItems()

    /**
     * Builds one StatsItem per subscription and per income from their bills up to today. Each item
     * carries paid and pending counts and totals, plus converted totals when its currency differs
     * from the base currency. The list is then sorted, the selection is kept or moved to the first
     * item, and the list is passed to allItemsMediator.
     */
    fun rebuildItems() {
        // Stays empty when currency is null, which clears the selection below.
        val allCandidates = arrayListOf<StatsItem>()

        // Copied, so the loops below work on a fixed snapshot of the mediator value.
        val subscriptionsList = pieChartLabels.value?.let { ArrayList(it) }
        // formatter is incomesMediator, so this is the income snapshot.
        val incomeList = formatter.value?.let { ArrayList(it) }

        // Read once, so every comparison in this run uses the same base currency.
        val selectedCurrencyForComparison = currency

        // Today: the cut-off for bills and the default end of the bill range.
        val cal = Calendar.getInstance()

        // Without a base currency no candidates are built.
        if (selectedCurrencyForComparison != null) {
            if (subscriptionsList != null) {
                // Subscriptions without a sign-up date are skipped, as the subscription filter
                // also skips them.
                subscriptionsList.filter { it.subscription.signUpDate != null}.forEach { sub ->

                    if (sub.subscription.billingCycle.billingType != BillingDateType.IRREGULAR) {
                        val allBills = mutableListOf<Bill>()
                        // Cloned because the loop advances it with add, which would otherwise move
                        // the stored sign-up date.
                        val startCal = (sub.subscription.signUpDate!!.clone() as Calendar)
                        // The end is the end of service (or today) for inactive subscriptions, and
                        // the same for cancelled ones whose cancellation date is already past;
                        // otherwise it is today. The !! throws for a cancelled subscription
                        // without a cancellation date.
                        val finCal = if (sub.subscription.status == SubscriptionStatus.INACTIVE) sub.endOfServiceDate ?: cal else if (sub.subscription.status == SubscriptionStatus.CANCELLED && compareDates(sub.subscription.cancellationDate!!, cal) < 0) sub.endOfServiceDate ?: cal else cal
                        var finished = false
                        // Runs at least once. With sign-up year Y and end year Y+2 it fetches Y,
                        // Y+1 and Y+2, then stops when the start reaches Y+3.
                        while (!finished) {
                            val yearBills = sub.getBillsInThisYear(startCal, skipFillNullDO = false)
                            if (!yearBills.isNullOrEmpty())
                                allBills += yearBills
                            startCal.add(Calendar.YEAR, 1)
                            // Only the year is compared, so the whole end year is fetched.
                            if (startCal.get(Calendar.YEAR) > finCal.get(Calendar.YEAR))
                                finished = true
                        }
                        // Keeps bills with an amount dated up to today.
                        val bills = allBills.filter { it.amount != null}.filter { compareDates(it.date, cal) <= 0 }.toMutableList()
                        val subId = sub.subscription.subscriptionId
                        val subName = sub.subscription.name
                        val region = sub.subscription.region
                        val plan = sub.subscription.plan
                        val icon = sub.icon
                        val type = ItemType2.SUBSCRIPTION
                        // The amount without tax.
                        val amount = sub.getCurrentIntervalAmount(false)
                        // The taxed amount is asked for only when a tax is set; otherwise it is
                        // null.
                        val amountTax = sub.subscription.tax?.let { sub.getCurrentIntervalAmount(true) }
                        val localCurrency = sub.currency
                        val billingCycle = sub.subscription.billingCycle
                        val startDate = sub.subscription.signUpDate!!.clone() as Calendar
                        val status = sub.subscription.status
                        // Null when sign-up is after today. Otherwise it is the days from sign-up
                        // to the earlier of the end date and today.
                        val days = if (compareDates(sub.subscription.signUpDate!!, cal) > 0) null else daysBetween(sub.subscription.signUpDate!!, if (compareDates(finCal, cal) > 0)  cal else finCal).toInt()
                        val totalAmountBills = bills.filter { it.status == PaymentStatus.PAID }
                        // Signed amounts are summed first and the absolute value taken after, so
                        // paid bills of -10 and -5 give 15.
                        val totalAmount = totalAmountBills.sumOf { it.amount!! }.absoluteValue
                        // Null when the subscription already uses the base currency, so only
                        // foreign items carry a converted total.
                        val amountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != sub.currency) convertToBase(bills.filter { it.status == PaymentStatus.PAID }.sumOf { it.amount!! }.absoluteValue, sub.currency) else null
                        val totalPendingBills = bills.filter { it.status == PaymentStatus.PENDING }
                        val totalPendingAmount = totalPendingBills.sumOf { it.amount!! }.absoluteValue
                        val pendingAmountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != sub.currency) convertToBase(bills.filter { it.status == PaymentStatus.PENDING }.sumOf { it.amount!! }.absoluteValue, sub.currency) else null
                        // The seventh argument is false in the regular branches and true in the
                        // irregular ones.
                        allCandidates.add(
                            StatsItem(
                                subId,
                                subName,
                                region,
                                plan,
                                icon,
                                type,
                                false,
                                amount,
                                amountTax,
                                localCurrency,
                                billingCycle,
                                startDate,
                                status,
                                days,
                                totalAmountBills.count(),
                                totalAmount,
                                amountInDisplayedCurrencyPieChart,
                                totalPendingBills.count(),
                                totalPendingAmount,
                                pendingAmountInDisplayedCurrencyPieChart,
                                sub.subscription.cancellationDate?.clone() as? Calendar,
                                sub.endOfServiceDate
                            )
                        )
                    }
                    else {
                        //Irregular invoices
                        val bills = mutableListOf<Bill>()
                        // The range of irregular billing runs from the earliest to the latest
                        // dated price that has no position. Each bound is cloned so advancing it
                        // leaves the price date alone.
                        val startCal: Calendar? = sub.prices?.filter { (it.date != null) && (it.position == null)}?.minOfOrNull { it.date!! }?.clone() as? Calendar
                        val finCal: Calendar? = sub.prices?.filter { (it.date != null) && (it.position == null)}?.maxOfOrNull { it.date!! }?.clone() as? Calendar

                        // Without such prices there is no range and the bill list stays empty.
                        if ((startCal != null) && (finCal != null)) {
                            var finished = false
                            while (!finished) {
                                val yearBills = sub.getBillsInThisYear(startCal, skipFillNullDO = false)
                                if (!yearBills.isNullOrEmpty())
                                    bills += yearBills
                                startCal.add(Calendar.YEAR, 1)
                                if (startCal.get(Calendar.YEAR) > finCal.get(Calendar.YEAR))
                                    finished = true
                            }
                        }

                        // The same filter as the regular branch: bills with an amount, up to
                        // today.
                        val billPrices = bills.filter { it.amount != null}.filter { compareDates(it.date, cal) <= 0 }.toMutableList()
                        val billingCycle = sub.subscription.billingCycle
                        val subId = sub.subscription.subscriptionId
                        val subName = sub.subscription.name
                        val region = sub.subscription.region
                        val plan = sub.subscription.plan
                        val icon = sub.icon
                        val type = ItemType2.SUBSCRIPTION
                        // The last price as the generator reports it, without tax.
                        val lastPrice = sub.getCurrentIntervalAmount(false)
                        val localCurrency = sub.currency
                        val status = sub.subscription.status
                        val totalAmountBills = billPrices.filter { it.status == PaymentStatus.PAID }
                        val totalAmount = totalAmountBills.sumOf { it.amount!! }.absoluteValue
                        val amountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != sub.currency) convertToBase(billPrices.filter { it.status == PaymentStatus.PAID }.sumOf { it.amount!! }.absoluteValue, sub.currency) else null
                        val totalPendingBills = billPrices.filter { it.status == PaymentStatus.PENDING }
                        val totalPendingAmount = totalPendingBills.sumOf { it.amount!! }.absoluteValue
                        val pendingAmountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != sub.currency) convertToBase(billPrices.filter { it.status == PaymentStatus.PENDING }.sumOf { it.amount!! }.absoluteValue, sub.currency) else null
                        // No tax amount, start date, day count, cancellation or end date are
                        // passed for irregular subscriptions.
                        allCandidates.add(
                            StatsItem(
                                subId,
                                subName,
                                region,
                                plan,
                                icon,
                                type,
                                true,
                                lastPrice,
                                null,
                                localCurrency,
                                billingCycle,
                                null,
                                status,
                                null,
                                totalAmountBills.count(),
                                totalAmount,
                                amountInDisplayedCurrencyPieChart,
                                totalPendingBills.count(),
                                totalPendingAmount,
                                pendingAmountInDisplayedCurrencyPieChart,
                                null,
                                null
                            )
                        )
                    }
                }
            }
            // Incomes follow the same two branches, keyed on whether a billing period is set.
            if (incomeList != null) {
                // Incomes without a start date are skipped.
                incomeList.filter { it.income.startDate != null}.forEach { income ->
                    if (income.income.incomeBillingPeriod != RecurrenceInterval.NONE) {
                        val allBills = mutableListOf<Bill>()
                        // Cloned, since the loop advances it.
                        val startCal = income.income.startDate!!.clone() as Calendar
                        // Inactive incomes end at their end date, and cancelled ones whose end
                        // date is past end there too; otherwise the end is today. The !! calls
                        // throw when such an income has no end date.
                        val finCal = if (income.incomeStatus == SubscriptionStatus.INACTIVE) income.income.endDate!!.clone() as Calendar else if (income.incomeStatus == SubscriptionStatus.CANCELLED && compareDates(income.income.endDate!!, cal) < 0) income.income.endDate!!.clone() as Calendar else cal
                        var finished = false
                        while (!finished) {
                            val yearBills = income.getBillsInThisYear(startCal, skipFillNullDO = false)
                            if (!yearBills.isNullOrEmpty())
                                allBills += yearBills
                            startCal.add(Calendar.YEAR, 1)
                            if (startCal.get(Calendar.YEAR) > finCal.get(Calendar.YEAR))
                                finished = true
                        }
                        // Bills with an amount, dated up to today.
                        val bills = allBills.filter { it.amount != null}.filter { compareDates(it.date, cal) <= 0 }.toMutableList()
                        val subId = income.income.incomeId
                        val subName = income.income.incomeName
                        // Income items get NOREGION when no region is set.
                        val region = income.income.region ?: CountryCode.NOREGION
                        // Incomes have no plan, so an empty text stands in its place.
                        val plan = ""
                        val icon = income.icon
                        val type = ItemType2.INCOME
                        val amount = income.getCurrentIntervalAmount()
                        val localCurrency = income.currency
                        // Built from the income fields. This branch only runs with a billing
                        // period set, so the date type here is always COMMON_DATE.
                        val billingCycle = BillingCycle(if (income.income.incomeBillingPeriod == RecurrenceInterval.NONE) BillingDateType.IRREGULAR else BillingDateType.COMMON_DATE, income.income.incomeBillingPeriod, CycleBoundary.NONE, CancellationPolicy.NONE, income.income.incomePayDay, income.income.custom, income.income.customValue)
                        val startDate = income.income.startDate!!.clone() as Calendar
                        val status = income.incomeStatus
                        // Counted from the start date to finCal, or null when the income starts
                        // after today.
                        val days = if (compareDates(income.income.startDate!!, cal) > 0) null else daysBetween(income.income.startDate!!, finCal).toInt()
                        val totalAmountBills = bills.filter { it.status == PaymentStatus.PAID }
                        val totalAmount = totalAmountBills.sumOf { it.amount!! }.absoluteValue
                        val amountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != income.currency) convertToBase(bills.filter { it.status == PaymentStatus.PAID }.sumOf { it.amount!! }.absoluteValue, income.currency) else null
                        val totalPendingBills = bills.filter { it.status == PaymentStatus.PENDING }
                        val totalPendingAmount = totalPendingBills.sumOf { it.amount!! }.absoluteValue
                        val pendingAmountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != income.currency) convertToBase(bills.filter { it.status == PaymentStatus.PENDING }.sumOf { it.amount!! }.absoluteValue, income.currency) else null
                        // Income items carry the end date as a clone and no cancellation date.
                        allCandidates.add(
                            StatsItem(
                                subId,
                                subName,
                                region,
                                plan,
                                icon,
                                type,
                                false,
                                amount,
                                null,
                                localCurrency,
                                billingCycle,
                                startDate,
                                status,
                                days,
                                totalAmountBills.count(),
                                totalAmount,
                                amountInDisplayedCurrencyPieChart,
                                totalPendingBills.count(),
                                totalPendingAmount,
                                pendingAmountInDisplayedCurrencyPieChart,
                                null,
                                income.income.endDate?.clone() as? Calendar
                            )
                        )
                    }
                    else {
                        //Irregular invoices
                        val bills = mutableListOf<Bill>()
                        // Irregular income range from the earliest to the latest dated price
                        // without a position.
                        val startCal: Calendar? = income.prices?.filter { (it.date != null) && (it.position == null)}?.minOfOrNull { it.date!! }?.clone() as? Calendar
                        val finCal: Calendar? = income.prices?.filter { (it.date != null) && (it.position == null)}?.maxOfOrNull { it.date!! }?.clone() as? Calendar

                        if ((startCal != null) && (finCal != null)) {
                            var finished = false
                            while (!finished) {
                                val yearBills = income.getBillsInThisYear(startCal, skipFillNullDO = false)
                                if (!yearBills.isNullOrEmpty())
                                    bills += yearBills
                                startCal.add(Calendar.YEAR, 1)
                                if (startCal.get(Calendar.YEAR) > finCal.get(Calendar.YEAR))
                                    finished = true
                            }
                        }

                        val billPrices = bills.filter { it.amount != null}.filter { compareDates(it.date, cal) <= 0 }.toMutableList()
                        // Here incomeBillingPeriod is NONE, so the date type is always IRREGULAR.
                        val billingCycle = BillingCycle(if (income.income.incomeBillingPeriod == RecurrenceInterval.NONE) BillingDateType.IRREGULAR else BillingDateType.COMMON_DATE, income.income.incomeBillingPeriod, CycleBoundary.NONE, CancellationPolicy.NONE, income.income.incomePayDay, income.income.custom, income.income.customValue)
                        val subId = income.income.incomeId
                        val subName = income.income.incomeName
                        val region = income.income.region ?: CountryCode.NOREGION
                        val plan = ""
                        val icon = income.icon
                        val type = ItemType2.INCOME
                        val lastPrice = income.getCurrentIntervalAmount()
                        val localCurrency = income.currency
                        val status = income.incomeStatus
                        val totalAmountBills = billPrices.filter { it.status == PaymentStatus.PAID }
                        val totalAmount = totalAmountBills.sumOf { it.amount!! }.absoluteValue
                        val amountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != income.currency) convertToBase(billPrices.filter { it.status == PaymentStatus.PAID }.sumOf { it.amount!! }.absoluteValue, income.currency) else null
                        val totalPendingBills = billPrices.filter { it.status == PaymentStatus.PENDING }
                        val totalPendingAmount = totalPendingBills.sumOf { it.amount!! }.absoluteValue
                        val pendingAmountInDisplayedCurrencyPieChart = if (selectedCurrencyForComparison != income.currency) convertToBase(billPrices.filter { it.status == PaymentStatus.PENDING }.sumOf { it.amount!! }.absoluteValue, income.currency) else null
                        allCandidates.add(
                            StatsItem(
                                subId,
                                subName,
                                region,
                                plan,
                                icon,
                                type,
                                true,
                                lastPrice,
                                null,
                                localCurrency,
                                billingCycle,
                                null,
                                status,
                                null,
                                totalAmountBills.count(),
                                totalAmount,
                                amountInDisplayedCurrencyPieChart,
                                totalPendingBills.count(),
                                totalPendingAmount,
                                pendingAmountInDisplayedCurrencyPieChart,
                                null,
                                null
                            )
                        )
                    }
                }
            }
        }

        // Si hay más de un candidato, ordenarlos
        if (allCandidates.size > 1)
            // Called only with two or more candidates; the order decides which item becomes the
            // default selection.
            allCandidates.sortWith(ItemComparator(29))

        // An empty list resets the selection to -1 and still sends the empty list.
        if (allCandidates.isEmpty()) {
            // Sin candidatos, limpiar selección
            selectedItemKey = Pair(-1L, ItemType2.SUBSCRIPTION)
        } else {
            // Hay candidatos: intentar conservar la selección actual
            if (selectedItemKey.first != -1L
                && allCandidates.any {
                    // Both type and id must match, since a subscription and an income can share
                    // the same id number.
                    it.type == selectedItemKey.second
                    && it.subId == selectedItemKey.first }
            ) {
                // Selección válida: se conserva
            } else {
                // Selección inválida o no definida: seleccionar primer candidato
                val firstCandidate = allCandidates.first()
                // The first candidate after sorting becomes the selection.
                selectedItemKey = Pair(
                    firstCandidate.subId,
                    firstCandidate.type
                )
            }
        }

        // Siempre notificar la lista de items
        allItemsMediator.k(allCandidates)
    }

    /**
     * Holds the pie chart data of the reports and converts bill amounts into the base [currency]
     * with the exchange rates in [items].
     */
    val reportsPeriod = reportPeriod
    /**
     * Exchange rates read by convertToBase. While null or empty, no amount is converted.
     */
    var items: List<ExchangeRate>? = null
    /**
     * Currency pie slices from updatePieChart, index-aligned with averageLabels.
     */
    val averageValues = ArrayList<PieEntry?>()
    /**
     * Legend pairs of currency name with symbol, and colour.
     */
    val averageLabels = ArrayList<Pair<String, Int>>()
    /**
     * Sums every bill amount of every item, converting each one to the base currency when convert
     * is true, and rounds the result to two decimals. Signs are kept, so expenses and incomes
     * offset each other.
     */
    fun sumAmounts(data: List<SubscriptionIncomeWithBills>, convert: Boolean): Double {
        var sum: Double = 0.0
        // An empty list returns 0.0 after the rounding step.
        if (data.isNotEmpty()) {
            for (i in data) {
                for (billing in i.bills) {
                    sum += if (convert) {
                        // Each bill needs a non-null amount, since !! throws otherwise.
                        convertToBase(billing.amount!!, i.sub.currency)
                    } else {
                        billing.amount!!
                    }
                }
            }
        }
        return String.format(Locale.US, "%.2f", sum).toDouble()
    }
    /**
     * Converts an amount from the given currency into the base currency, using rates that each
     * count units of a currency per one euro. Any missing piece returns the amount unchanged: no
     * base currency, no rates, same currency, or no usable rate.
     */
    fun convertToBase(amount: Double, currency: Currency): Double {
        // A null base currency means there is nothing to convert to.
        val currencyBase: Currency = this.currency ?: return amount
        val data = items
        // No rates loaded yet: the amount passes through.
        if (data.isNullOrEmpty()) return amount

        // The same currency needs no rate.
        if (currency == currencyBase)
            return amount

        // Rates are matched by the currency's name string.
        val exchangeTo = data.firstOrNull { it.currency == currency.name }
        // A missing or zero rate returns the amount as it is, which also avoids dividing by zero.
        if (exchangeTo?.rate == 0.0 || exchangeTo == null) return amount

        // Rates are given against EUR, so other base currencies need a cross rate
        val divider: Double
        if (currencyBase.name != "EUR") {
            // The base currency needs its own rate for the cross rate.
            val exchangeFrom = data.firstOrNull { it.currency == currencyBase.name }
            if (exchangeFrom?.rate == 0.0 || exchangeFrom == null) return amount

            // With USD at 1.10 and GBP at 0.85 per euro, the divider is about 0.7727, so 100 GBP
            // gives about 129.41 USD.
            divider = (exchangeTo.rate / exchangeFrom.rate)
        } else {
            // With a euro base, 100 GBP at 0.85 gives about 117.65 EUR.
            divider = exchangeTo.rate
        }
        // The result is in base currency units.
        return (amount / divider)
    }
    /**
     * Fills the pie entries and labels with the totals per currency of the active subscriptions.
     * With more than eleven currencies, those after the tenth are merged into one slice.
     */
    fun updatePieChart(data: List<BillGenerator>?) {
        // Both lists are cleared first, so a null list empties the chart and legend.
        averageValues.clear()
        averageLabels.clear()
        // Nothing is built for a null list.
        if (data != null) {

            // Non-inactive subscriptions only.
            val realData = ArrayList<BillGenerator>()
            for (item in data) {
                if (item.subscription.status != SubscriptionStatus.INACTIVE) {
                    realData.add(item)
                }
            }

            val totals = ArrayList<Pair<Currency, Double>>()
            // distinct keeps the currencies in first-seen order.
            val currencies: List<Currency> =
                realData.map { it.currency }.distinct()
            // Each currency scans the whole list for its members.
            for (group in currencies) {
                var total = 0.0
                val list = ArrayList<BillGenerator>()
                for (sub in realData) {
                    if (sub.currency == group) {
                        list.add(sub)
                    }
                }

                for (sub in list) {
                    // Costs are converted to the base currency and scaled to the period, so every
                    // slice uses one unit.
                    total += monthlySubscriptionCost(sub)
                }
                totals.add(Pair(group, total))
            }

            // True when every currency sums to zero.
            val hasZeroTotals = totals.all { it.second == 0.0 }
            val mapTotals = ArrayList<Pair<Currency, Double>>(totals.size)
            for (item in totals) {
                // When all totals are zero the null falls through to 0.01 for every currency.
                ChartUtils.addPair(
                    item.first,
                    (if (!hasZeroTotals) item.second else null) ?: 0.01,
                    mapTotals
                )
            }
            val mapList: MutableList<Pair<Currency, Double>> =
                mapTotals.toMutableList()
            // Taken before the ordering step, which does not change the size.
            val last = mapList.size > 11

            if (mapList.size > 1) {
                // Called only with two or more entries.
                ChartUtils.sortEntries(6, mapList)
            }

            var totalValue = 0.0
            // With 12 currencies, indexes 10 and 11 are summed into one other slice.
            if (last) {
                val mapLast = ArrayList<Pair<Currency, Double>>()
                for (index in mapList.indices) {
                    if (index >= 10) {
                        mapLast.add(mapList[index])
                    }
                }
                // Sum of the merged tail.
                for (amount in mapLast) {
                    totalValue += amount.second
                }
                // Pairs are distinct by currency, so exactly the tail is removed.
                mapList.removeAll(mapLast)
            }

            // Slice and legend are added together per index, keeping them aligned.
            for (index in mapList.indices) {
                when (index) {
                    0 -> {
                        averageValues.add(
                            PieEntry(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_ruby_18dp
                                )
                            )
                        )
                        // The label is the localized name, a dash, and the symbol wrapped by
                        // BidiFormatter. The wrapping keeps a symbol written in the opposite
                        // direction from reordering the surrounding text.
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartRuby),
                            )
                        )
                    }
                    1 -> {
                        averageValues.add(
                            PieEntry(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_emerald_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartEmerald),
                            )
                        )
                    }
                    2 -> {
                        averageValues.add(
                            PieEntry(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_citrine_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartCitrine),
                            )
                        )
                    }
                    3 -> {
                        averageValues.add(
                            PieEntry(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_amethyst_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartAmethyst),
                            )
                        )
                    }
                    4 -> {
                        averageValues.add(
                            PieEntry(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_amber_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartAmber),
                            )
                        )
                    }
                    5 -> {
                        averageValues.add(
                            PieEntry(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_sapphire_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartSapphire),
                            )
                        )
                    }
                    6 -> {
                        averageValues.add(
                            PieEntry(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_amazonite_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartAmazonite),
                            )
                        )
                    }
                    7 -> {
                        averageValues.add(
                            PieEntry(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_apatite_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartApatite),
                            )
                        )
                    }
                    8 -> {
                        averageValues.add(
                            PieEntry(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_calcite_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartCalcite),
                            )
                        )
                    }
                    9 -> {
                        averageValues.add(
                            PieEntry(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_graphite_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartGraphite),
                            )
                        )
                    }
                    // Index 10 exists only when there are exactly eleven currencies.
                    10 -> {
                        averageValues.add(
                            PieEntry(
                                mapList[index].second.toFloat(),
                                ContextCompat.getDrawable(
                                    LocaleUtils.getContext(),
                                    R.drawable.ic_baseline_toll_fog_18dp
                                )
                            )
                        )
                        averageLabels.add(
                            Pair(
                                mapList[index].first.getName(LocaleUtils.getContext()) + " - " +
                                        BidiFormatter.getInstance(LocaleUtils.getLocale())
                                            .unicodeWrap(mapList[index].first.symbol),
                                CommonUtils.colorResource(R.color.colorPieChartFog),
                            )
                        )
                    }
                }
            }
            // The merged slice uses fog and the other-currencies string.
            if (last) {
                averageValues.add(
                    PieEntry(
                        totalValue.toFloat(),
                        ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_toll_fog_18dp)
                    )
                )
                averageLabels.add(
                    Pair(
                        LocaleUtils.getContext()
                            .getString(R.string.REPORTS_OTHER_CURRENCIES),
                        CommonUtils.colorResource(R.color.colorPieChartFog)
                    )
                )
            }
        }
    }

  /**
   * Income currency pie slices from updatePieChart2, index-aligned with legendItems.
   */
  val pieEntries3 = ArrayList<PieEntry>()
  /**
   * Legend pairs of currency name with symbol, and colour.
   */
  val legendItems = ArrayList<Pair<String, Int>>()
  val chartItems = ArrayList<Any?>()
  /**
   * lateinit: reading it before assignment throws.
   */
  lateinit var summaryData: e0_2<Any?>
  /**
   * Percentage rows per subscription currency from updateCurrencyReport.
   */
  val reportItems = ArrayList<PieChartItem>()
  /**
   * Builds the income pie by currency. It sums monthlyIncomeAmount per currency, so every slice is
   * already in the base currency and the selected period.
   */
  fun updatePieChart2(item: List<IncomeWithRelations>?) {
    pieEntries3.clear()
    legendItems.clear()
    // Returns after the clears, leaving both lists empty.
    if (item == null) return

    // Inactive incomes are dropped.
    val filtered = item.filter { it.incomeStatus != SubscriptionStatus.INACTIVE }

    // Currencies in first-seen order, each with the sum of its incomes.
    val totalPerCurrency = filtered.map { it.currency }.distinct().map { currency ->
      val incomesForCurrency = filtered.filter { it.currency == currency }
      // Amounts are converted and scaled per income before summing.
      val total = incomesForCurrency.sumOf { monthlyIncomeAmount(it) }
      currency to total
    }

    // When every total is zero, each currency still gets a small equal slice
    val isAllZero = totalPerCurrency.all { it.second == 0.0 }
    // In the all-zero case each currency weighs 0.01.
    val values = totalPerCurrency
        .map { (currency, total) ->
          currency to if (isAllZero) 0.01 else total
        }
        .toMutableList()
    // Stable sort, largest first.
    values.sortByDescending { it.second }

    // Past eleven slices, everything from the eleventh on is merged into one slice
    val shouldBundle = values.size > 11
    // Sum of merged slices, used only when shouldBundle is true.
    var bundledValue = 0.0
    if (shouldBundle) {
      // With 12 currencies, indexes 10 and 11 are bundled.
      val carryOn = values.filterIndexed { idx, _ -> idx >= 10 }
      bundledValue = carryOn.sumOf { it.second }
      // Pairs are distinct by currency, so only the bundled tail goes.
      values.removeAll(carryOn)
    }

    // Destructuring gives the currency and its weighted value.
    values.forEachIndexed { index, (currency, value) ->
      when (index) {
        0    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_ruby_18dp
              )
              )
          )
          // Colours come from ChartUtils.getColor for the resource that matches the drawable.
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartRuby)
              )
          )
        }

        1    -> {
          pieEntries3.add(
              PieEntry(value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(),
                  R.drawable.ic_baseline_toll_emerald_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartEmerald)
              )
          )
        }

        2    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_citrine_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartCitrine)
              )
          )
        }

        3    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(),
                  R.drawable.ic_baseline_toll_amethyst_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartAmethyst)
              )
          )
        }

        4    -> {
          pieEntries3.add(
              PieEntry(value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(),
                  R.drawable.ic_baseline_toll_amber_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartAmber)
              )
          )
        }

        5    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_sapphire_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartSapphire)
              )
          )
        }

        6    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_amazonite_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartAmazonite)
              )
          )
        }

        7    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(),
                  ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_toll_apatite_18dp)
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartApatite)
              )
          )
        }

        8    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_calcite_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartCalcite)
              )
          )
        }

        9    -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_graphite_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartGraphite)
              )
          )
        }

        10   -> {
          pieEntries3.add(
              PieEntry(
                  value.toFloat(), ContextCompat.getDrawable(
                  LocaleUtils.getContext(), R.drawable.ic_baseline_toll_fog_18dp
              )
              )
          )
          legendItems.add(
              Pair(
                  currency.getName(LocaleUtils.getContext()) + " - " +
                      BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
                  ChartUtils.getColor(R.color.colorPieChartFog)
              )
          )
        }
      }
    }

    // The bundled slice takes fog and the other-currencies string.
    if (shouldBundle) {
      pieEntries3.add(
          PieEntry(
              bundledValue.toFloat(), ContextCompat.getDrawable(
              LocaleUtils.getContext(), R.drawable.ic_baseline_toll_fog_18dp
          )
          )
      )
      legendItems.add(
          Pair(
              LocaleUtils.getContext().getString(R.string.REPORTS_OTHER_CURRENCIES),
              ChartUtils.getColor(R.color.colorPieChartFog)
          )
      )
    }
  }
  /**
   * Builds one percentage row per currency of the non-inactive subscriptions, with no merging into
   * an other row.
   */
  fun updateCurrencyReport(items: List<BillGenerator>?) {
    // A null base currency returns before the clear.
    if (currency == null) return
    reportItems.clear()
    // A null list leaves the rows cleared.
    if (items == null) return

    // Despite its name this is a filtered list, not an Iterator.
    val iterator = items.filter {
      it.subscription.status != SubscriptionStatus.INACTIVE
    }

    // The lambda parameter shadows the currency field, which is why the row below uses
    // this.currency.
    val totalPerCurrency = iterator.map { it.currency }.distinct().map { currency ->
      val subscriptionsForCurrency = iterator.filter { it.currency == currency }
      val total = subscriptionsForCurrency.sumOf { monthlySubscriptionCost(it) }
      currency to total
    }

    // True when every currency sums to zero.
    val isAllZero = totalPerCurrency.all { it.second == 0.0 }
    val values = totalPerCurrency.map { (currency, total) ->
      currency to if (isAllZero) 0.01 else total
    }.toMutableList()
    // Stable sort, largest first.
    values.sortByDescending { it.second }

    // The 100 % base for the percentages.
    val total = values.fold(0.0) { acc, pair -> acc + pair.second }

    // For example, totals 45 and 15 give 75 and 25.
    values.forEach { (currency, value) ->
      val percent = (value / total) * 100
      // this.currency!! relies on the null check at the top of the method.
      reportItems.add(
          PieChartItem(
              currency.getName(LocaleUtils.getContext()) + " - " +
                  BidiFormatter.getInstance(LocaleUtils.getLocale()).unicodeWrap(currency.symbol),
              ItemType.CURRENCY,
              StringFormatter.formatNumber(LocaleUtils.getLocale(), percent, 1, symbol = false),
              null,
              null,
              null,
              if (!isAllZero) value else 0.0,
              this.currency!!,
              period
          )
      )
    }
  }

    // Builds the pie-chart slices for currency and income totals.
    // The filtered lists go back into the mediators whose sources filter them: the report observes
    // them, which keeps those sources running, and reads their values as pieChartLabels/formatter.
    // The sources set them at once, so a currency or rates update that follows rebuilds from them.
    val chartData: e0_2<List<BillGenerator>> = subscriptionsMediator
    /**
     * Another name for incomesMediator.
     */
    val incomeTotals: e0_2<List<IncomeWithRelations>> = incomesMediator
    /**
     * Also incomesMediator; rebuildItems reads its value as the income snapshot.
     */
    @JvmField
    val formatter = incomesMediator
    /**
     * Percentage rows per income group, refilled by buildIncomeSlices.
     */
    val alertItems = ArrayList<PieChartItem>()
    /**
     * Builds one percentage row per currency of the non-inactive incomes into the totals field,
     * with no merging.
     */
    fun buildCurrencySlices(allIncomes: List<IncomeWithRelations>?) {
        // A null base currency returns before the clear.
        val targetCurrency = currency ?: return
        // The class field totals is cleared, not a local list.
        totals.clear()
        if (allIncomes == null) {
            return
        }

        // Filter incomes (exclude inactive)
        val filteredIncomes = allIncomes.filter { income ->
            income.incomeStatus != SubscriptionStatus.INACTIVE
        }

        // Group by currency and calculate totals
        val currencyTotals = filteredIncomes
            .map { it.currency }
            .toSet()
            .map { curr ->

                val currencyIncomes = filteredIncomes.filter { it.currency == curr }
                // Converted and period-scaled income amounts, summed per currency.
                val total = currencyIncomes.sumOf { monthlyIncomeAmount(it) }
                Pair(curr, total)
            }

        // Build processedItems and others using the helper
        val allSlices = ArrayList<Pair<Currency, Double>>()
        // others is just another name for the local currencyTotals, which shadows the BarEntry
        // field of the same name.
        val others = currencyTotals
        // True when every currency sums to zero.
        val allZero = others.all { it.second == 0.0 }
        for ((curr, amount) in others) {
            // The weighted value is 0.01 for every currency in the all-zero case.
            ChartUtils.addSlice(curr, if (allZero) 0.01 else amount, allSlices)
        }
        val processedItems = allSlices.toMutableList()
        if (processedItems.size > 1) {
            // Called only with two or more slices.
            ChartUtils.sortSlices(9, processedItems)
        }

        // Calculate total for percentage
        val totalAmountAll = processedItems.map { it.second }.sum()

        // Convert to PieChartItem format
        for ((curr, amount) in processedItems) {
            // Share of this currency, on a 0–100 scale.
            val percentage = (amount / totalAmountAll) * 100

            // The name is the localized currency name plus its direction-wrapped symbol.
            totals.add(
                PieChartItem(
                    displayName = curr.getName(LocaleUtils.getContext()) + " - " + BidiFormatter.getInstance(
                        LocaleUtils.getLocale()
                    ).unicodeWrap(curr.symbol),
                    type = ItemType.CURRENCY,
                    percentage = DateUtils.formatNumber(
                        LocaleUtils.getLocale(),
                        percentage,
                        1,
                        false, false
                    ),
                    icon = null,
                    iconCustomName = null,
                    iconCustomNameDark = null,
                    amount = if (allZero) 0.0 else amount,
                    currency = targetCurrency,
                    totalPeriod = period
                )
            )
        }


    }
    /**
     * Builds percentage rows for non-inactive incomes grouped by name and icon, resolving icons
     * the same way as updateSubscriptionSlices.
     */
    fun buildIncomeSlices(allIncomes: List<IncomeWithRelations>?) {
        // A null base currency returns before the clear.
        val targetCurrency = currency ?: return
        alertItems.clear()

        if (allIncomes == null) {
            return
        }

        // Filter incomes (exclude inactive)
        val filteredIncomes = allIncomes.filter { income ->
            income.incomeStatus != SubscriptionStatus.INACTIVE
        }

        // Incomes with the same name and icon form one row.
        val groupedIncomes = filteredIncomes.groupBy { income ->
            Pair(income.income.incomeName, income.icon)
        }

        // Each row keeps the group's first income, with the summed amount.
        val rawIncomes = groupedIncomes.map { (_, groupIncomes) ->
            val sum = groupIncomes.sumOf { monthlyIncomeAmount(it) }
            Pair(groupIncomes.first(), sum)
        }

        // Checked over individual incomes; when all are zero every row shows an equal share and
        // amount 0.
        val allZero = filteredIncomes.all { monthlyIncomeAmount(it) == 0.0 }
        val allSlices = ArrayList<Pair<IncomeWithRelations, Double>>()
        for ((inc, amount) in rawIncomes) {
            // 0.01 per group in the all-zero case.
            ChartUtils.addSlice(inc, if (allZero) 0.01 else amount, allSlices)
        }
        if (allSlices.size > 1) {
            // Called only with two or more slices.
            ChartUtils.sortSlices(10, allSlices)
        }
        // This local shadows the chartItems field, which stays untouched.
        val chartItems = allSlices

        // Calculate total for percentage
        val totalAmount = chartItems.map { it.second }.sum()

        // The row name and icons come from the group's first income.
        for ((income, amount) in chartItems) {
            // Calculate percentage
            val percentage = (amount / totalAmount) * 100

            // Determine icon
            var iconImageName: Int? = null
            val icon = income.icon



            if (icon != null) {
                // A drawable id is resolved for COMMON icons, or PRESET icons while
                // remindersEnabled is true, when the name is non-empty and the icon is enabled.
                if (icon.iconType == IconType.COMMON || (icon.iconType == IconType.PRESET && LocaleUtils.remindersEnabled)) {
                    // Use common/default icon
                    val iconName = icon.iconName
                    if (iconName != null) {
                        if (iconName.isNotEmpty() && icon.isIconEnabled)
                            iconImageName = LocaleUtils.getContext().resources.getIdentifier(
                                iconName,
                                "drawable",
                                LocaleUtils.getContext().packageName
                            )
                    }
                }
            }

            // Determine custom icon path
            var customIconPath: String? = null
            // CUSTOM icons use their name as the file name. Enabled PRESET icons with a storage
            // reference use name plus .png.
            if (icon != null && icon.iconType == IconType.CUSTOM && !icon.iconName.isNullOrEmpty()) {
                customIconPath = icon.iconName
            } else if (icon != null && !icon.iconName.isNullOrEmpty() && LocaleUtils.remindersEnabled == true && icon.isIconEnabled && icon.iconType == IconType.PRESET) {
                if(!icon.iconStorageReference.isNullOrEmpty()) {
                    customIconPath = icon.iconName!!+".png"
                }
            }

            // Determine custom icon dark path
            var customIconDarkPath: String? = null
            // Only enabled PRESET icons with a dark storage reference get name plus _dark.png.
            if (icon != null && !icon.iconName.isNullOrEmpty() && LocaleUtils.remindersEnabled == true && icon.isIconEnabled && icon.iconType == IconType.PRESET) {
                if(!icon.iconStorageReferenceDark.isNullOrEmpty()) {
                    customIconDarkPath = icon.iconName!!+"_dark.png"
                }
            }

            // Each row carries the base currency and the period its amount was scaled to.
            alertItems.add(
                PieChartItem(
                    displayName = income.income.incomeName,
                    type = ItemType.SUBSCRIPTION,
                    percentage = DateUtils.formatNumber(
                        LocaleUtils.getLocale(),
                        percentage,
                        1,
                        false, false
                    ),
                    icon = iconImageName,
                    iconCustomName = customIconPath,
                    iconCustomNameDark = customIconDarkPath,
                    amount = if (allZero) 0.0 else amount,
                    currency = targetCurrency,
                    totalPeriod = period
                )
            )
        }


    }

    // Builds the pie chart entries and colours for the income slices.
    // It uses the member below, declared elsewhere in this class:
    //   fun monthlyIncomeAmount(income: IncomeWithRelations): Double
    val chartEntries = ArrayList<PieEntry>()
    /**
     * Legend pairs index-aligned with chartEntries, both refilled by buildChart.
     */
    val chartColors = ArrayList<Pair<String, Int>>()
    /**
     * Not filled by buildChart.
     */
    val chartExtras = ArrayList<Any?>()
    /**
     * Builds the income pie grouped by name and icon. The largest groups come first, and past
     * eleven groups everything from the eleventh on is merged into one slice.
     */
    fun buildChart(list: List<IncomeWithRelations>?) {

        // Both lists are cleared first, so a null list empties the chart.
        chartEntries.clear()
        chartColors.clear()

        if (list == null) return

        // Inactive incomes are dropped.
        val incomeRowList = list.filter {
            it.incomeStatus != SubscriptionStatus.INACTIVE
        }

        // LinkedHashMap keeps groups in the order of their first income.
        val groupedRowMap: LinkedHashMap<Pair<String, Icon?>, MutableList<IncomeWithRelations>> = LinkedHashMap()

        incomeRowList.forEach {
            val myKey = Pair(it.income.incomeName, it.icon)
            // Creates the group list on first sight of a key.
            val subList = groupedRowMap.getOrPut(myKey, { mutableListOf() })
            subList.add(it)
        }

        val groupedRowMapSummary: MutableList<Pair<IncomeWithRelations, Double>> = mutableListOf()

        // Individual amounts, used only for the all-zero test.
        val amountList = incomeRowList.map {
            monthlyIncomeAmount(it)
        }
        // True also for an empty list, in which case no groups exist.
        val amountAll0 = amountList.all { it == 0.0 }

        // Each group keeps its first income for the name in the legend.
        groupedRowMap.values.forEach { group ->
            val groupAmount = group.sumOf { amount2 -> monthlyIncomeAmount(amount2) }
            // when every amount is zero, each category gets 0.01 so the pie still shows it
            groupedRowMapSummary.add(Pair(group.first(), groupAmount.takeIf { !amountAll0 } ?: 0.01))
        }

        // largest amounts first
        groupedRowMapSummary.sortByDescending { it.second }

        // More than eleven groups triggers the merge; exactly eleven are all shown.
        val hasOtherSubs = groupedRowMapSummary.size > 11
        var otherSubscriptionsTotal = 0.0

        // With 12 groups, indexes 10 and 11 become the others total.
        if (hasOtherSubs) {
            // everything after the first 10 slices goes into "others"
            val contributorsForOtherChart = groupedRowMapSummary.filterIndexed { index, _ ->
                index >= 10
            }
            otherSubscriptionsTotal = contributorsForOtherChart.sumOf { it.second }
            groupedRowMapSummary.removeAll(contributorsForOtherChart)
        }

        // Slice and legend pair are added together per index.
        groupedRowMapSummary.forEachIndexed { index, item ->

            when (index) {
                // Index 0 is the largest group and gets ruby.
                0 -> {
                    chartEntries.add(PieEntry(item.second.toFloat(),
                            ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_ruby_18dp)))
                    chartColors.add(Pair(item.first.income.incomeName, R.color.colorPieChartRuby.colorResource()))
                }
                1 -> {
                    chartEntries.add(PieEntry(item.second.toFloat(),
                            ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_emerald_18dp)))
                    chartColors.add(Pair(item.first.income.incomeName, R.color.colorPieChartEmerald.colorResource()))
                }
                2 -> {
                    chartEntries.add(PieEntry(item.second.toFloat(),
                            ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_citrine_18dp)))
                    chartColors.add(Pair(item.first.income.incomeName, R.color.colorPieChartCitrine.colorResource()))
                }
                3 -> {
                    chartEntries.add(PieEntry(item.second.toFloat(),
                            ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_amethyst_18dp)))
                    chartColors.add(Pair(item.first.income.incomeName, R.color.colorPieChartAmethyst.colorResource()))
                }
                4 -> {
                    chartEntries.add(PieEntry(item.second.toFloat(),
                            ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_amber_18dp)))
                    chartColors.add(Pair(item.first.income.incomeName, R.color.colorPieChartAmber.colorResource()))
                }
                5 -> {
                    chartEntries.add(PieEntry(item.second.toFloat(),
                            ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_sapphire_18dp)))
                    chartColors.add(Pair(item.first.income.incomeName, R.color.colorPieChartSapphire.colorResource()))
                }
                6 -> {
                    chartEntries.add(PieEntry(item.second.toFloat(),
                            ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_amazonite_18dp)))
                    chartColors.add(Pair(item.first.income.incomeName, R.color.colorPieChartAmazonite.colorResource()))
                }
                7 -> {
                    chartEntries.add(PieEntry(item.second.toFloat(),
                            ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_apatite_18dp)))
                    chartColors.add(Pair(item.first.income.incomeName, R.color.colorPieChartApatite.colorResource()))
                }
                8 -> {
                    chartEntries.add(PieEntry(item.second.toFloat(),
                            ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_calcite_18dp)))
                    chartColors.add(Pair(item.first.income.incomeName, R.color.colorPieChartCalcite.colorResource()))
                }
                9 -> {
                    chartEntries.add(PieEntry(item.second.toFloat(),
                            ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_graphite_18dp)))
                    chartColors.add(Pair(item.first.income.incomeName, R.color.colorPieChartGraphite.colorResource()))
                }
                10 -> {
                    chartEntries.add(PieEntry(item.second.toFloat(),
                            ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_fog_18dp)))
                    chartColors.add(Pair(item.first.income.incomeName, R.color.colorPieChartFog.colorResource()))
                }
                else -> {}
            }
        }

        // After a merge only indexes 0 to 9 remain, so fog marks only this slice.
        if (hasOtherSubs) {
            chartEntries.add(PieEntry(otherSubscriptionsTotal.toFloat(),
                    ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_fog_18dp)  //pick last (fog) color for other subscriptions
            ))
            chartColors.add(Pair(LocaleUtils.appContext().getString(R.string.REPORTS_OTHER_SUBSCRIPTIONS), R.color.colorPieChartFog.colorResource()))
        }
    }

    /**
     * Label pie slices of subscriptions from updateChartData.
     */
    val renewalDates = arrayListOf<PieEntry>()
    /**
     * Legend pairs of label name and colour, index-aligned with renewalDates.
     */
    val cancelledSubscriptions = arrayListOf<Pair<String, Int>>()
    /**
     * Builds the subscription label pie. A subscription counts in full under each of its labels,
     * and unlabelled ones share a no-label slice.
     */
    fun updateChartData(subwr:List<BillGenerator>?){
        renewalDates.clear()
        cancelledSubscriptions.clear()

        // A null list leaves both lists empty after the clears.
        if (subwr != null){
            val subscriptions = subwr.filter { it.subscription.status != SubscriptionStatus.INACTIVE }
            // One pair per distinct label with its cost sum.
            val slices = arrayListOf<Pair<Label?, Double>>()
            // Sum of slices folded into the other-labels entry.
            var otherTotal = 0.0

            val labels = ArrayList<Label?>()
            // Null and empty label lists both add the null label.
            subscriptions.forEach { billGenerator ->
                billGenerator.labels?.let { list ->
                    if (list.isNotEmpty()){
                        list.forEach {
                            labels.add(it)
                        }
                    }else{
                        labels.add(null)
                    }
                } ?: labels.add(null)
            }

            // distinct relies on Label equality and keeps first-seen order.
            labels.distinct().forEach { label ->
                val items = if (label != null){
                    subscriptions.filter { it.labels?.contains(label) == true }
                }else{
                    subscriptions.filter { it.labels.isNullOrEmpty() }
                }.map { monthlySubscriptionCost(it) }
                // Sum of converted, period-scaled costs for the label.
                slices += label to items.sum()
            }

            // When every slice is zero, each one gets the same small value so the chart still shows them
            val considerZeroes = slices.all { it.second == 0.0 }
            // Filled through addSlice with the weighted values.
            val renderedSlices = ArrayList<Pair<Label?, Double>>(slices.size)
            slices.forEach { slice ->
                val value = if (considerZeroes)
                    null
                else
                    slice.second
                // The null value in the all-zero case falls back to 0.01.
                addSlice(slice.first, value ?: 0.01, renderedSlices)
            }
            // Mutable copy used for the ordering and merging steps.
            val slicesToRender = renderedSlices.toMutableList()

            //Process chart
            val maxPieChartLabelOthers = 12
            // Called only with two or more slices; the merge check below reads the list as it
            // comes back.
            if (slicesToRender.size > 1) {
                mergeSmallSlices(maxPieChartLabelOthers, slicesToRender)
            }
            // 12 - 1 = 11, so more than eleven slices after the call above triggers the merge.
            val migrateToOthers = slicesToRender.size > maxPieChartLabelOthers - 1
            if (migrateToOthers){
                // Indexes 10 and up are summed into otherTotal.
                val toRemoveSlices = slicesToRender.filterIndexed { index, _ -> index >= 10 }
                val removedValues = toRemoveSlices.map { slice -> slice.second }.sum()
                otherTotal += removedValues
                slicesToRender.removeAll(toRemoveSlices)
            }
            // Slice and legend pair are added together per index.
            slicesToRender.forEachIndexed { index, slice ->
                 when (index) {
                    0 -> {
                        val entry = PieEntry(slice.second.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_ruby_18dp))
                        renewalDates.add(entry)
                        // The null label shows the localized no-label string.
                        cancelledSubscriptions.add((slice.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)) to colorResource(R.color.colorPieChartRuby))
                    }
                    1 -> {
                        val entry = PieEntry(slice.second.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_emerald_18dp))
                        renewalDates.add(entry)
                        cancelledSubscriptions.add((slice.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)) to colorResource(R.color.colorPieChartEmerald))
                    }
                    2 -> {
                        val entry = PieEntry(slice.second.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_citrine_18dp))
                        renewalDates.add(entry)
                        cancelledSubscriptions.add((slice.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)) to colorResource(R.color.colorPieChartCitrine))
                    }
                    3 -> {
                        val entry = PieEntry(slice.second.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_amethyst_18dp))
                        renewalDates.add(entry)
                        cancelledSubscriptions.add((slice.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)) to colorResource(R.color.colorPieChartAmethyst))
                    }
                    4 -> {
                        val entry = PieEntry(slice.second.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_amber_18dp))
                        renewalDates.add(entry)
                        cancelledSubscriptions.add((slice.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)) to colorResource(R.color.colorPieChartAmber))
                    }
                    5 -> {
                        val entry = PieEntry(slice.second.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_sapphire_18dp))
                        renewalDates.add(entry)
                        cancelledSubscriptions.add((slice.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)) to colorResource(R.color.colorPieChartSapphire))
                    }
                    6 -> {
                        val entry = PieEntry(slice.second.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_amazonite_18dp))
                        renewalDates.add(entry)
                        cancelledSubscriptions.add((slice.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)) to colorResource(R.color.colorPieChartAmazonite))
                    }
                    7 -> {
                        val entry = PieEntry(slice.second.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_apatite_18dp))
                        renewalDates.add(entry)
                        cancelledSubscriptions.add((slice.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)) to colorResource(R.color.colorPieChartApatite))
                    }
                    8 -> {
                        val entry = PieEntry(slice.second.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_calcite_18dp))
                        renewalDates.add(entry)
                        cancelledSubscriptions.add((slice.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)) to colorResource(R.color.colorPieChartCalcite))
                    }
                    9 -> {
                        val entry = PieEntry(slice.second.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_graphite_18dp))
                        renewalDates.add(entry)
                        cancelledSubscriptions.add((slice.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)) to colorResource(R.color.colorPieChartGraphite))
                    }
                    10 -> {
                        val entry = PieEntry(slice.second.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_fog_18dp))
                        renewalDates.add(entry)
                        cancelledSubscriptions.add((slice.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL)) to colorResource(R.color.colorPieChartFog))
                    }
                }
            }
            //Add others
            if (migrateToOthers) {
                // The merged slice uses fog and the other-labels string.
                val entry = PieEntry(otherTotal.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_fog_18dp))
                renewalDates.add(entry)
                cancelledSubscriptions.add(SubXApp.appContext.getString(R.string.REPORTS_OTHER_LABELS) to colorResource(R.color.colorPieChartFog))
            }
        }
    }

    // Builds the pie chart slices and legend from active incomes, grouped by label. Slices
    // past the tenth are folded into an "other labels" entry.
    // monthlyIncomeAmount(incomewr: IncomeWithRelations): Double is one of the class's other members.
    val savingsItems: ArrayList<PieEntry> = arrayListOf()
    /**
     * Legend pairs index-aligned with savingsItems, both refilled by updatePieChart3.
     */
    val legend = arrayListOf<Pair<String, Int>>()
    /**
     * Builds the income label pie. An income counts in full under each label, and incomes without
     * labels share a no-label slice.
     */
    fun updatePieChart3(list: List<IncomeWithRelations>?) {
        savingsItems.clear()
        legend.clear()

        if (list != null) {
            // Inactive incomes are dropped.
            val actualList = list.filter { incomewr ->
                incomewr.incomeStatus != SubscriptionStatus.INACTIVE
            }

            // One pair per distinct label with its summed amount.
            val labelAmountList = mutableListOf<Pair<Label?, Double>>()
            val labelList = mutableListOf<Label?>()

            // Null and empty label lists both count as no label.
            actualList.forEach { incomewr ->
                if (incomewr.labels.isNullOrEmpty()) {
                    labelList.add(null)
                } else {
                    incomewr.labels!!.forEach { label ->
                        labelList.add(label)
                    }
                }
            }

            // Labels in first-seen order, using Label equality.
            labelList.distinct().forEach { label ->
                val amount = if (label != null) {
                    actualList.filter { incomewr ->
                        incomewr.labels?.contains(label) ?: false
                    }.sumOf {
                            incomewr -> monthlyIncomeAmount(incomewr)
                    }
                } else {
                    // The no-label group takes incomes whose labels are null or empty.
                    actualList.filter { incomewr ->
                        incomewr.labels?.isEmpty() ?: true
                    }.sumOf {
                            incomewr -> monthlyIncomeAmount(incomewr)
                    }
                }
                labelAmountList.add(Pair(label, amount))
            }

            // 13 - 2 = 11 and 13 - 3 = 10, the same eleven-slice limit as the other pies.
            val maxLabels = 13
            // Equal weight for every slice when all amounts are zero.
            val minAmount = 0.01

            // When every amount is zero, each slice gets the same small value so the chart still shows them
            val allZero = labelAmountList.all { pair -> pair.second == 0.0 }
            // takeIf yields null in the all-zero case, which falls back to minAmount.
            val actualWithNull2 = labelAmountList.map { pair ->
                Pair(pair.first, pair.second.takeIf { !allZero } ?: minAmount)
            }

            val labelListSorted = actualWithNull2.toMutableList()
            // Stable sort, largest first.
            labelListSorted.sortByDescending { pair -> pair.second }

            // Set only when slices are merged.
            var otherLabels = false
            var sum = 0.0
            // More than eleven labels triggers the merge.
            if (labelListSorted.size > maxLabels - 2) {
                otherLabels = true
                // With 12 labels, indexes 10 and 11 are summed into the other slice.
                val otherItems = labelListSorted.filterIndexed { i, _ -> i >= maxLabels - 3 }
                otherItems.forEach { sum += it.second }
                labelListSorted.removeAll(otherItems)
            }

            // Slice and legend pair are added together per index.
            labelListSorted.forEachIndexed { index, pair ->
                when (index) {
                    0 -> {
                        savingsItems.add(
                            PieEntry(
                                pair.second.toFloat(),
                                ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_ruby_18dp)))
                        legend.add(
                            Pair(pair.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL),
                                ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartRuby)))
                    }
                    1 -> {
                        savingsItems.add(
                            PieEntry(
                                pair.second.toFloat(),
                                ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_emerald_18dp)))
                        legend.add(
                            Pair(pair.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL),
                                ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartEmerald)))
                    }
                    2 -> {
                        savingsItems.add(
                            PieEntry(
                                pair.second.toFloat(),
                                ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_citrine_18dp)))
                        legend.add(
                            Pair(pair.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL),
                                ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartCitrine)))
                    }
                    3 -> {
                        savingsItems.add(
                            PieEntry(
                                pair.second.toFloat(),
                                ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_amethyst_18dp)))
                        legend.add(
                            Pair(pair.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL),
                                ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartAmethyst)))
                    }
                    4 -> {
                        savingsItems.add(
                            PieEntry(
                                pair.second.toFloat(),
                                ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_amber_18dp)))
                        legend.add(
                            Pair(pair.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL),
                                ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartAmber)))
                    }
                    5 -> {
                        savingsItems.add(
                            PieEntry(
                                pair.second.toFloat(),
                                ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_sapphire_18dp)))
                        legend.add(
                            Pair(pair.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL),
                                ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartSapphire)))
                    }
                    6 -> {
                        savingsItems.add(
                            PieEntry(
                                pair.second.toFloat(),
                                ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_amazonite_18dp)))
                        legend.add(
                            Pair(pair.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL),
                                ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartAmazonite)))
                    }
                    7 -> {
                        savingsItems.add(
                            PieEntry(
                                pair.second.toFloat(),
                                ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_apatite_18dp)))
                        legend.add(
                            Pair(pair.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL),
                                ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartApatite)))
                    }
                    8 -> {
                        savingsItems.add(
                            PieEntry(
                                pair.second.toFloat(),
                                ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_calcite_18dp)))
                        legend.add(
                            Pair(pair.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL),
                                ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartCalcite)))
                    }
                    9 -> {
                        savingsItems.add(
                            PieEntry(
                                pair.second.toFloat(),
                                ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_graphite_18dp)))
                        legend.add(
                            Pair(pair.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL),
                                ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartGraphite)))
                    }
                    10 -> {
                        savingsItems.add(
                            PieEntry(
                                pair.second.toFloat(),
                                ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_fog_18dp)))
                        legend.add(
                            Pair(pair.first?.name ?: SubXApp.appContext.getString(R.string.REPORTS_NO_LABEL),
                                ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartFog)))
                    }
                }
            }

            // The merged slice uses fog and the other-labels string.
            if (otherLabels) {
                savingsItems.add(
                    PieEntry(
                        sum.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_fog_18dp)))
                legend.add(
                    Pair(SubXApp.appContext.getString(R.string.REPORTS_OTHER_LABELS),
                        ContextCompat.getColor(SubXApp.appContext, R.color.colorPieChartFog)))
            }
        }
    }

    /**
     * Static helpers that build the chip filter maps from the view model's current LiveData values
     * and sync their flags with activeFilter and compareFilter.
     */
    companion object {

        // True when the stored selection no longer holds the same entries as the rebuilt filter
        @JvmStatic
        fun hasFilterChanged(
            viewModel: ChartViewModel,
            current: HashMap<*, *>,
            rebuilt: LinkedHashMap<*, *>,
        ): Boolean {
            // Only key sets are compared, so the same keys with different flags count as
            // unchanged. Insertion order does not matter either.
            return current.keys != rebuilt.keys
        }

        // Currencies of all incomes and subscriptions, sorted, each unselected
        @JvmStatic
        fun buildCurrencyFilter(viewModel: ChartViewModel): LinkedHashMap<Currency, Boolean> {
            // Collects currencies of incomes and subscriptions, duplicates included; the map below
            // keeps one entry each.
            val currencies = ArrayList<Currency>()
            val incomes = viewModel.incomes.value
            if (incomes != null) {
                // A LiveData that has not emitted yet contributes nothing.
                currencies.addAll(incomes.map { it.currency })
            }
            val subscriptions = viewModel.subscriptions.value
            if (subscriptions != null) {
                currencies.addAll(subscriptions.map { it.currency })
            }
            // FilterComparator(0) sets the order that the map preserves.
            val sorted = currencies.sortedWith(FilterComparator(0))
            val filter = LinkedHashMap<Currency, Boolean>()
            // Assigning an existing key keeps its first position, so duplicates collapse in sorted
            // order.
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
            // Copies the given list; a null list gives an empty filter.
            val incomes = ArrayList<IncomeWithRelations>()
            if (list != null) {
                for (income in list) {
                    incomes.add(income)
                }
            }
            // Keyed by name and icon, so equal names with different icons stay apart.
            val groups = LinkedHashMap<Pair<String?, Icon?>, MutableList<IncomeWithRelations>>()
            // Groups appear in the order of their first member after sorting.
            for (income in incomes.sortedWith(FilterComparator(1))) {
                val key = Pair(income.income.incomeName, income.icon)
                groups.getOrPut(key) { ArrayList() }.add(income)
            }
            // Each key is the whole group list, matched by list equality.
            val filter = LinkedHashMap<List<IncomeWithRelations>, Boolean>()
            for (group in groups.values) {
                filter[group] = false
            }
            return filter
        }

        // Labels of all incomes and subscriptions, sorted, each unselected
        @JvmStatic
        fun buildLabelFilter(viewModel: ChartViewModel): LinkedHashMap<Label, Boolean> {
            // Labels from both kinds of records, duplicates collapsed by the map.
            val labels = ArrayList<Label>()
            val incomes = viewModel.incomes.value
            if (incomes != null) {
                for (income in incomes) {
                    val incomeLabels = income.labels
                    if (incomeLabels != null) {
                        // Null label lists are skipped.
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
            // FilterComparator(2) decides the chip order.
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
            // Payment methods of both kinds of records.
            val paymentMethods = ArrayList<PaymentMethod>()
            val incomes = viewModel.incomes.value
            if (incomes != null) {
                // Null methods are dropped, so the filter has no no-payment-method chip.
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
            // Regions of both kinds of records.
            val regions = ArrayList<CountryCode>()
            val incomes = viewModel.incomes.value
            if (incomes != null) {
                // Incomes without a region appear as NOREGION, as in the region charts.
                regions.addAll(incomes.map { it.income.region ?: CountryCode.NOREGION })
            }
            val subscriptions = viewModel.subscriptions.value
            if (subscriptions != null) {
                // Subscription regions are taken as they are.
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
            // Only subscriptions with a sign-up date are offered, as rebuildItems also skips the
            // others.
            val subscriptions = ArrayList<BillGenerator>()
            if (list != null) {
                // A null list gives an empty filter.
                val withSignUpDate = list.filter { it.subscription.signUpDate != null }
                for (subscription in withSignUpDate) {
                    subscriptions.add(subscription)
                }
            }
            // Grouped by name and icon, as in the subscription pie charts.
            val groups = LinkedHashMap<Pair<String?, Icon?>, MutableList<BillGenerator>>()
            for (subscription in subscriptions.sortedWith(FilterComparator(5))) {
                val key = Pair(subscription.subscription.name, subscription.icon)
                groups.getOrPut(key) { ArrayList() }.add(subscription)
            }
            // Each group list becomes one unselected chip.
            val filter = LinkedHashMap<List<BillGenerator>, Boolean>()
            for (group in groups.values) {
                filter[group] = false
            }
            return filter
        }

        /**
         * Sets every filter flag from the current criteria. Entry values are changed in place, so
         * the maps keep their order and their keys.
         */
        @JvmStatic
        fun refreshSelections(chartViewModel: ChartViewModel) {
            // These are the same objects, so the flags are written into the view model's own maps.
            val chartViewModelCopy = chartViewModel
            val activeFilterCopy = chartViewModel.activeFilter
            val compareFilterCopy = chartViewModel.compareFilter
            // A subscription group is selected when any of its ids is in
            // activeFilter.subscriptionIds. Null ids select nothing.
            chartViewModelCopy.currencyFilters.entries.forEach {
                val subscriptions = it.key as Iterable<BillGenerator>
                val ids = subscriptions.map({it.subscription.subscriptionId})
                // A single shared id is enough to select the whole group.
                if(activeFilterCopy.subscriptionIds?.any{ ids.contains(it) } == true) {
                    it.setValue(true)
                } else it.setValue(false)
            }

            // Income groups are matched by income id against compareFilter.subscriptionIds.
            chartViewModelCopy.incomeSelections.entries.forEach {
                val incomes = it.key as Iterable<IncomeWithRelations>
                val ids = incomes.map({it.income.incomeId})
                // Null ids leave every income group unselected.
                if(compareFilterCopy.subscriptionIds?.any{ ids.contains(it) } == true) {
                    it.setValue(true)
                } else it.setValue(false)
            }

            // Regions are matched by enum ordinal, so the stored regions depend on the order of
            // the CountryCode constants.
            chartViewModelCopy.labelFilters.entries.forEach {
                // The active-side check runs first.
                if(  activeFilterCopy.regions.contains((it.key as CountryCode).ordinal)) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
                if(  compareFilterCopy.regions.contains((it.key as CountryCode).ordinal)) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
            }

            // Currencies are matched by currencyId converted to Int.
            chartViewModelCopy.currencySelections.entries.forEach {
                // The active-side check runs first.
                if(  activeFilterCopy.currencies.contains((it.key as Currency).currencyId.toInt())) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
                if(  compareFilterCopy.currencies.contains((it.key as Currency).currencyId.toInt())) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
            }

            // Labels are matched by name, so different labels with the same name match together.
            chartViewModelCopy.incomeNameFilters.entries.forEach {
                // The active-side check runs first.
                if(  activeFilterCopy.labels.contains((it.key as Label).name)) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
                if(  compareFilterCopy.labels.contains((it.key as Label).name)) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
            }

            // Payment methods are matched by name.
            chartViewModelCopy.paymentMethodSelections.entries.forEach {
                // The active-side check runs first.
                if(  activeFilterCopy.paymentMethods.contains((it.key as PaymentMethod).name)) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
                if(  compareFilterCopy.paymentMethods.contains((it.key as PaymentMethod).name)) {
                    it.setValue(true)
                } else{
                    it.setValue(false)
                }
            }
        }
    }
}
