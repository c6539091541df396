package app.reports

import app.locale.LocaleUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import app.data.FilterResult
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.IconType
import com.garsanor.subx.vo.IncomeWithBills
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.ItemType
import com.garsanor.subx.vo.PieChartItem
import com.garsanor.subx.vo.PlanStateObserver
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionStatus
import format.FormatUtils
import java.util.Calendar

// Rebuilds the subscription pie slices and the monthly and yearly bill chart data
// from the subscription and income lists.
class ChartViewModel(
    val dispatcher: FilterResult,
    val repository2: FilterResult,
    val chartData: e0_2<Any>) : ViewModel() {

    val categoryTotals = arrayListOf<Pair<Int, Pair<Int, Double>>>()
    val comparePoints = arrayListOf<Pair<Int, Pair<Int, Double>>>() // Pair<Month, Pair<count, amount>>
    val overduePayments = arrayListOf<Pair<Int, Pair<Int, Double>>>()
    val barEntries = arrayListOf<Pair<Int, Pair<Int, Double>>>() // Pair<Year offset, Pair<count, amount>>
    val filteredIncomes = arrayListOf<Pair<Int, MutableList<IncomeWithBills>>>() // Pair<Month, List<IncomeWithBills>>
    val detailItems = arrayListOf<Pair<Int, MutableList<IncomeWithBills>>>() // Pair<Year offset, List<IncomeWithBills>>

    val monthLabels = arrayListOf<PieChartItem>()

    var year = 0
    var startYear = 0

    val totals = mutableListOf<Double>()
    var currency: Currency? = null
    var period: RecurrenceInterval? = null

    fun updateSubscriptionSlices(list: List<PlanStateObserver>?) {
        // Without a currency nothing is rebuilt, and the previous slices are left in place.
        val baseCurrency = currency ?: return
        monthLabels.clear()
        if (list != null) {
            val chartSubs = list.filter { it.subscription.status != SubscriptionStatus.INACTIVE }
            // Subscriptions sharing both name and icon merge into one slice, and the first one in
            // the group supplies its label and icon.
            val grouped = chartSubs.groupBy { subwr ->
                subwr.subscription.name to subwr.icon
            }
            val masked = mutableListOf<Pair<PlanStateObserver, Double>>()
            // When every active subscription costs 0, each group gets 0.01 so the pie still draws
            // slices. With three such groups each shows about 33.3%.
            val allZero = chartSubs.map { monthlySubscriptionCost(it) }.all { it == 0.0 }
            grouped.values.forEach { group ->
                val total = group.sumOf { monthlySubscriptionCost(it) }
                ChartUtils.addSlice(group.first(), (if (allZero) null else total) ?: 0.01, masked)
            }
            // Sorting only happens when there is more than one slice.
            if (masked.size > 1) ChartUtils.sortSlices(25, masked)
            val total = masked.sumOf { it.second }
            masked.forEach { slice ->
                val percent = slice.second / total * 100
                val sub = slice.first
                // A bundled drawable is used only for COMMON icons, or PRESET icons while offline,
                // and only if the name is non-empty and the icon is enabled.
                val categoryRes: Int? = sub.icon?.let { icon ->
                    if (icon.iconType == IconType.COMMON ||
                        (icon.iconType == IconType.PRESET && SubXApp.IS_OFFLINE)) {
                        if (!icon.iconName.isNullOrEmpty() && icon.isIconEnabled) {
                            LocaleUtils.context().resources.getIdentifier(
                                icon.iconName,
                                "drawable",
                                LocaleUtils.context().packageName
                            )
                        } else null
                    } else null
                }
                val iconStorageRef: String? = sub.icon?.let { icon ->
                    if ((icon.iconType == IconType.CUSTOM && !icon.iconName.isNullOrEmpty()) ||
                        (!icon.iconName.isNullOrEmpty() && SubXApp.IS_OFFLINE && icon.isIconEnabled && icon.iconType == IconType.PRESET && !icon.iconStorageReference.isNullOrEmpty())) {
                        // A custom icon name is used as is, while an offline preset name gets
                        // ".png" added.
                        if (icon.iconType == IconType.CUSTOM) icon.iconName
                        else icon.iconName + ".png"
                    } else null
                }
                val iconDarkStorageRef: String? = sub.icon?.let { icon ->
                    if (!icon.iconName.isNullOrEmpty() && SubXApp.IS_OFFLINE && icon.isIconEnabled && icon.iconType == IconType.PRESET && !icon.iconStorageReferenceDark.isNullOrEmpty()) {
                        // The dark image exists only for an enabled offline preset that has a dark
                        // storage reference.
                        icon.iconName + "_dark.png"
                    } else null
                }
                val label = sub.subscription.name
                val item = PieChartItem(
                    label = label,
                    type = ItemType.SUBSCRIPTION,
                    labelValue = FormatUtils.formatPercent(LocaleUtils.locale(), percent, 1, false, false, 40),
                    res = categoryRes,
                    image = iconStorageRef,
                    darkModeImage = iconDarkStorageRef,
                    value = if (allZero) 0.0 else slice.second,
                    currency = baseCurrency,
                    recurrenceInterval = period
                )
                monthLabels.add(item)
            }
        }
    }

    fun updateBillCharts(list: List<IncomeWithRelations>?) {
        // A null list leaves all bill chart data unchanged.
        if (list != null) {
            if (period == RecurrenceInterval.MONTHLY) {
                // Only YEAR is set, so the other fields keep the current date.
                val cal = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                }
                comparePoints.clear()
                filteredIncomes.clear()
                list.forEach { item ->
                    val bills = item.getBillsInThisYear(cal, false)
                    if (!bills.isNullOrEmpty()) {
                        (0..11).forEach { month ->
                            val monthBills = bills.filter { bill -> bill.amount != null && bill.date.get(Calendar.MONTH) == month }
                            val count = monthBills.size
                            // Absolute values are summed, so a bill of -20 adds 20.
                            val total = monthBills.map { bill -> bill.amount }.fold(0.0) { acc, b -> acc + kotlin.math.abs(b!!) }
                            // Each income is converted to the base currency before it is merged
                            // with others.
                            val monthTotal = convertToBase(total, item.currency)
                            // Accumulate totals by month across all incomes
                            val existing = comparePoints.find { it.first == month }
                            if (existing != null) {
                                val idx = comparePoints.indexOfFirst { it.first == month }
                                // Pairs are immutable, so the entry is removed and re-added. This
                                // moves it to the end until the sort below restores the order.
                                comparePoints.removeAt(idx)
                                comparePoints.add(month to (existing.second.first + count to existing.second.second + monthTotal))
                            } else {
                                comparePoints.add(month to (count to monthTotal))
                            }

                            val existingMonth = filteredIncomes.find { it.first == month }
                            if (existingMonth != null) {
                                existingMonth.second.add(IncomeWithBills(item, monthBills))
                            } else {
                                filteredIncomes.add(month to mutableListOf(IncomeWithBills(item, monthBills)))
                            }
                        }
                    }
                }
                if (categoryTotals.size > 1) ChartUtils.sortSlices(26, categoryTotals)
                if (comparePoints.size > 1) ChartUtils.sortSlices(27, comparePoints)
                populateEntries()
            } else {
                // Any period other than MONTHLY, including null, takes the yearly path.
                val cal = Calendar.getInstance()
                barEntries.clear()
                detailItems.clear()
                list.forEach { item ->
                    (0..9).forEach { index ->
                        val year = startYear + index
                        cal.set(Calendar.YEAR, year)
                        val yearBills = item.getBillsInThisYear(cal, false)
                        // Years with no bills for this income add no entry, unlike the monthly
                        // path.
                        if (!yearBills.isNullOrEmpty()) {
                            val bills = yearBills.filter { bill -> bill.amount != null }
                            val count = bills.size
                            val total = bills.map { bill -> bill.amount }.fold(0.0) { acc, b -> acc + kotlin.math.abs(b!!) }
                            val yearTotal = convertToBase(total, item.currency)
                            // Accumulate totals by year offset across all incomes
                            val existing = barEntries.find { it.first == index }
                            if (existing != null) {
                                val idx = barEntries.indexOfFirst { it.first == index }
                                barEntries.removeAt(idx)
                                barEntries.add(index to (existing.second.first + count to existing.second.second + yearTotal))
                            } else {
                                barEntries.add(index to (count to yearTotal))
                            }
                            val existingYear = detailItems.find { it.first == index }
                            if (existingYear != null) {
                                existingYear.second.add(IncomeWithBills(item, bills))
                            } else {
                                detailItems.add(index to mutableListOf(IncomeWithBills(item, bills)))
                            }
                        }
                    }
                }
                if (overduePayments.size > 1) ChartUtils.sortSlices(28, overduePayments)
                if (barEntries.size > 1) ChartUtils.sortSlices(29, barEntries)
                populateEntries()
            }
        }
    }

}
