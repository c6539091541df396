package app.reports

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.repository.CurrencyRepository
import app.locale.LocaleUtils
import app.util.colorResource
import com.garsanor.subx.R
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.SubscriptionStatus
import com.github.mikephil.charting.data.PieEntry

// Builds the pie chart entries and colours for the income slices.
// It uses the member below, declared elsewhere in this class:
//   fun monthlyIncomeAmount(income: IncomeWithRelations): Double
class ChartViewModel(val repository: CurrencyRepository) : ViewModel() {

    var items: List<IncomeWithRelations>? = null

    val chartEntries = ArrayList<PieEntry>()

    val chartColors = ArrayList<Pair<String, Int>>()

    val chartExtras = ArrayList<Any?>()

    /**
     * Rebuilds the slices from scratch. Inactive rows are dropped, rows are grouped by name and
     * icon, and each group's label comes from its first row.
     */
    fun buildChart(list: List<IncomeWithRelations>?) {

        // Cleared before the null check, so a null list leaves an empty chart instead of the
        // previous one.
        chartEntries.clear()
        chartColors.clear()

        if (list == null) return

        val incomeRowList = list.filter {
            it.incomeStatus != SubscriptionStatus.INACTIVE
        }

        // LinkedHashMap keeps first-seen order, so groups with equal totals keep that order after
        // the stable sort below. Rows with the same name but different icons form separate groups.
        val groupedRowMap: LinkedHashMap<Pair<String, Icon?>, MutableList<IncomeWithRelations>> = LinkedHashMap()

        incomeRowList.forEach {
            val myKey = Pair(it.income.incomeName, it.icon)
            val subList = groupedRowMap.getOrPut(myKey, { mutableListOf() })
            subList.add(it)
        }

        val groupedRowMapSummary: MutableList<Pair<IncomeWithRelations, Double>> = mutableListOf()

        val amountList = incomeRowList.map {
            monthlyIncomeAmount(it)
        }
        // Checked over every active row, not per group. If any amount is non-zero, zero-amount
        // groups stay at 0 rather than 0.01.
        val amountAll0 = amountList.all { it == 0.0 }

        groupedRowMap.values.forEach { group ->
            val groupAmount = group.sumOf { amount2 -> monthlyIncomeAmount(amount2) }
            // when every amount is zero, each category gets 0.01 so the pie still shows it
            groupedRowMapSummary.add(Pair(group.first(), groupAmount.takeIf { !amountAll0 } ?: 0.01))
        }

        // largest amounts first
        groupedRowMapSummary.sortByDescending { it.second }

        // More than 11 groups fold into ten slices plus one "others" slice. Exactly 11 groups are
        // all shown, so 13 groups become 10 slices plus the sum of the last 3.
        val hasOtherSubs = groupedRowMapSummary.size > 11
        var otherSubscriptionsTotal = 0.0

        if (hasOtherSubs) {
            // everything after the first 10 slices goes into "others"
            val contributorsForOtherChart = groupedRowMapSummary.filterIndexed { index, _ ->
                index >= 10
            }
            otherSubscriptionsTotal = contributorsForOtherChart.sumOf { it.second }
            groupedRowMapSummary.removeAll(contributorsForOtherChart)
        }

        // Each slice adds one entry and one colour in the same order, keeping chartEntries and
        // chartColors index-aligned. At most 11 items reach this loop, so the else branch is never
        // taken.
        groupedRowMapSummary.forEachIndexed { index, item ->

            when (index) {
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
                // Fog at index 10 never clashes with the "others" slice, because index 10 only
                // exists when there are exactly 11 groups.
                10 -> {
                    chartEntries.add(PieEntry(item.second.toFloat(),
                            ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_fog_18dp)))
                    chartColors.add(Pair(item.first.income.incomeName, R.color.colorPieChartFog.colorResource()))
                }
                else -> {}
            }
        }

        // Added after the loop, so "others" is always the last entry and colour.
        if (hasOtherSubs) {
            chartEntries.add(PieEntry(otherSubscriptionsTotal.toFloat(),
                    ContextCompat.getDrawable(LocaleUtils.appContext(), R.drawable.ic_baseline_favorite_fog_18dp)  //pick last (fog) color for other subscriptions
            ))
            chartColors.add(Pair(LocaleUtils.appContext().getString(R.string.REPORTS_OTHER_SUBSCRIPTIONS), R.color.colorPieChartFog.colorResource()))
        }
    }

}
