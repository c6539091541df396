package app.reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2

import b6.p_2
import app.locale.LocaleUtils
import app.advices.CommonUtils
import util.DateUtils
import androidx.core.content.ContextCompat
import app.repository.CurrencyRepository
import app.data.FilterResult

import com.garsanor.subx.R
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.ItemType
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.PieChartItem
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionSearchCriteria
import com.garsanor.subx.vo.SubscriptionStatus

class ChartViewModel(val repository: CurrencyRepository,
                     val dispatcher: FilterResult,
                     val chartData: e0_2<Double>,
                     val chartLiveData: f0_2<List<Any>>,
                     val compareFilter: SubscriptionSearchCriteria): ViewModel() {
    var selectedTab = 0
    val subscriptions = ArrayList<BillGenerator>()
    var currency: Currency? = null
    var items: List<Any>? = null
    var period: RecurrenceInterval? = null
    val pieEntries2 = ArrayList<p_2>()
    val forecastValues = ArrayList<Pair<String, Int>>()
    val budgetLimits = ArrayList<PieChartItem>()

    fun buildIncomeMethodRows(list: List<IncomeWithRelations>?) {
        // Returns before clearing, so a missing currency leaves the previous rows in budgetLimits,
        // while a null list empties them.
        val cur = currency ?: return
        budgetLimits.clear()
        if (list == null) return
        // Only inactive incomes are left out, so every other status counts toward the monthly
        // totals.
        val filtered = list.filter { it.incomeStatus != SubscriptionStatus.INACTIVE }
        // Incomes without a payment method form their own group, which is labelled with the "no
        // payment method" string below.
        val methods = filtered.map { it.paymentMethod }.distinct()
        val methodTotals = methods.map { m ->
            val sum = filtered.filter { it.paymentMethod == m }.sumOf { monthlyIncomeAmount(it) }
            Pair(m, sum)
        }
        // For an empty list this is true but nothing gets added, so no rows are built. The 0.01
        // weights keep valTotal above zero, which avoids a 0/0 percentage. For example, four zero
        // methods give 0.01 each, a total of 0.04 and 25% per row.
        val allZero = methodTotals.all { it.second == 0.0 }
        // When every total is zero, each slice gets the same small weight
        val weightedTotals = ArrayList<Pair<PaymentMethod?, Double>>(methodTotals.size)
        for ((method, value) in methodTotals) {
            ChartUtils.addPair(method, if (allZero) 0.01 else value, weightedTotals)
        }
        val methodList = weightedTotals.toMutableList()

        if (methodList.size > 1)
            ChartUtils.sortEntries(19, methodList)
        val valTotal = methodList.sumOf { it.second }
        var totalItem: PieChartItem
        for (i in methodList.indices) {
            // This is the share of the weighted total. Totals of 30 and 10 give 75.0 and 25.0,
            // formatted with one decimal.
            val value = (methodList[i].second / valTotal) * 100
            val nm = methodList[i].first
            val name = nm?.name ?: CommonUtils.getString(R.string.REPORTS_NO_PAYMENT_METHOD, "getString(...)")
            totalItem = PieChartItem(
                name = name,
                itemType = ItemType.PAYMENT_METHOD,
                description = DateUtils.formatNumber(LocaleUtils.getLocale(), value, 1, false, false, 40),
                color = null,
                chartMode = null,
                currency = cur,
                recurrenceInterval = period,
                icon = null,
                amount = if (allZero) 0.0 else methodList[i].second
            )
            budgetLimits.add(totalItem)
        }
    }

    fun buildRegionPieEntries(list: List<BillGenerator>?) {
        // Both lists are cleared before the null check, so a null list leaves the chart empty.
        pieEntries2.clear()
        forecastValues.clear()
        if (list == null) return
        val filtered = list.filter { it.subscription.status != SubscriptionStatus.INACTIVE }
        // Regions are distinct, so each Pair is unique and the removeAll call further down removes
        // only the dropped tail.
        val regions = filtered.map { it.subscription.region }.distinct()
        val regionTotals = regions.map { region ->
            Pair(region, filtered.filter { it.subscription.region == region }.sumOf { monthlySubscriptionCost(it) })
        }
        val allZero = regionTotals.all { it.second == 0.0 }
        var otherRegions = 0.0
        // When every total is zero, each slice gets the same small weight
        val weightedTotals = ArrayList<Pair<CountryCode?, Double>>(regionTotals.size)
        for ((region, value) in regionTotals) {
            ChartUtils.addPair(region, if (allZero) 0.01 else value, weightedTotals)
        }
        val categoryList = weightedTotals.toMutableList()
        if (categoryList.size > 1)
            ChartUtils.sortEntries(20, categoryList)
        // With more than eleven regions, everything from the eleventh on is merged into one slice
        val otherFlag = categoryList.size > 11
        if (otherFlag) {
            val otherRegionsL = categoryList.drop(10)
            otherRegions = otherRegionsL.sumOf { it.second }
            categoryList.removeAll(otherRegionsL)
        }

        // pieEntries2 and forecastValues are filled in the same order, so entry i matches label
        // and colour i. The entries hold raw monthly totals, not percentages.
        categoryList.forEachIndexed { index, longTuple ->
            when (index) {
                0 -> {
                    val cat1 = p_2(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_ruby_18dp))
                    pieEntries2.add(cat1)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartRuby)))
                }
                1 -> {
                    val cat2 = p_2(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_emerald_18dp))
                    pieEntries2.add(cat2)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartEmerald)))
                }
                2 -> {
                    val cat3 = p_2(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_citrine_18dp))
                    pieEntries2.add(cat3)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartCitrine)))
                }
                3 -> {
                    val cat4 = p_2(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_amethyst_18dp))
                    pieEntries2.add(cat4)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartAmethyst)))
                }
                4 -> {
                    val cat5 = p_2(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_amber_18dp))
                    pieEntries2.add(cat5)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartAmber)))
                }
                5 -> {
                    val cat6 = p_2(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_sapphire_18dp))
                    pieEntries2.add(cat6)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartSapphire)))
                }
                6 -> {
                    val cat7 = p_2(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_amazonite_18dp))
                    pieEntries2.add(cat7)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartAmazonite)))
                }
                7 -> {
                    val cat8 = p_2(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_apatite_18dp))
                    pieEntries2.add(cat8)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartApatite)))
                }
                8 -> {
                    val cat9 = p_2(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_calcite_18dp))
                    pieEntries2.add(cat9)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartCalcite)))
                }
                9 -> {
                    val cat10 = p_2(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_graphite_18dp))
                    pieEntries2.add(cat10)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartGraphite)))
                }
                // Index 10 is reached only with exactly eleven regions, when no extra slice is
                // added. Because of that the fog colour is never used twice.
                10 -> {
                    val cat11 = p_2(longTuple.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_fog_18dp))
                    pieEntries2.add(cat11)
                    forecastValues.add(Pair(longTuple.first!!.getName(LocaleUtils.getContext()), CommonUtils.getColor(R.color.colorPieChartFog)))
                }
            }
        }
        // The merged slice is appended last and reuses the fog icon and colour with the "other
        // regions" label.
        if (otherFlag) {
            val other = p_2(otherRegions.toFloat(), ContextCompat.getDrawable(LocaleUtils.getContext(), R.drawable.ic_baseline_flag_fog_18dp))
            pieEntries2.add(other)
            forecastValues.add(Pair(LocaleUtils.getContext().getString(R.string.REPORTS_OTHER_REGIONS), CommonUtils.getColor(R.color.colorPieChartFog)))
        }
    }

}
