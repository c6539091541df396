package app.reports

import androidx.lifecycle.ViewModel
import b6.p_2
import com.garsanor.subx.R
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.ItemType
import com.garsanor.subx.vo.PieChartItem
import com.garsanor.subx.vo.PlanStateObserver
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SubscriptionStatus
import util.DateUtils
import app.locale.LocaleUtils
import theme.ColorResolver
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Builds per-region pie chart data for income and for subscriptions. debtBalances and exportRows
 * are filled together and stay index-aligned, while forecastLabels holds the subscription rows.
 */
class ChartViewModel() : ViewModel() {
        var currency: Currency? = null
        var period: RecurrenceInterval? = null
        val forecastLabels: MutableList<PieChartItem> = mutableListOf<PieChartItem>()
        val debtBalances: MutableList<p_2> = mutableListOf()
               val exportRows: MutableList<Pair<String, Int>> = mutableListOf()
        /**
         * Rebuilds debtBalances and exportRows from active income. Both are cleared first, so a
         * null list leaves them empty.
         */
        fun loadIncomeChart(incomeswr: List<IncomeWithRelations>?) {
            debtBalances.clear()
            exportRows.clear()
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
                            // The 0.01 placeholder keeps the chart total above zero, so every
                            // region still gets an equal slice instead of the chart having nothing
                            // to draw.
                            it.first to if (!allAmountsZero) it.second else 0.01
                        }.toMutableList()
                // Sorting before the cut makes the folded regions the smallest ones and makes the
                // colors follow rank.
                groupedIncomeByCountry.sortByDescending { it.second }
                var others = 0.0
                // With exactly 11 regions all are drawn, and the tail is folded only from 12 on.
                // For example, with 13 regions the top 10 stay and the last 3 are summed into one
                // slice, giving 11 slices.
                val showOther = groupedIncomeByCountry.size > 11
                if (showOther) {
                    // Regions after the first ten are summed into one "other regions" slice
                    val droppedItems = groupedIncomeByCountry.filterIndexed { index, _ -> index >= 10 }
                    droppedItems.forEach { droppedItem ->
                        others += droppedItem.second}
                    // Regions are distinct, so removing equal pairs drops only the tail entries.
                    groupedIncomeByCountry.removeAll (droppedItems)
                }

                // Each rank gets a fixed color and flag. Index 10 is only reached when there are
                // exactly 11 regions, so it never appears beside the "other regions" slice that
                // shares the fog color.
                groupedIncomeByCountry.forEachIndexed { index, region ->
                    when (index) {

                        // The export row gets the same color as the slice added just before it,
                        // keeping both lists in the same order.
                        0 -> {debtBalances.add(p_2(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_ruby_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartRuby)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        1 -> {debtBalances.add(p_2(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_emerald_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartEmerald)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        2 -> {debtBalances.add(p_2(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_citrine_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartCitrine)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        3 -> {debtBalances.add(p_2(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_amethyst_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartAmethyst)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        4 -> {debtBalances.add(p_2(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_amber_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartAmber)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        5 -> {debtBalances.add(p_2(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_sapphire_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartSapphire)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        6 -> {debtBalances.add(p_2(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_amazonite_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartAmazonite)
                            exportRows.add(Pair(
                                    region.first.getName(LocaleUtils.context())
                                    ,color))
                        }
                        7-> {debtBalances.add(p_2(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_apatite_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartApatite)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        8-> {debtBalances.add(p_2(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_calcite_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartCalcite)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        9-> {debtBalances.add(p_2(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_graphite_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartGraphite)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                        10 -> {debtBalances.add(p_2(region.second.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_fog_18dp)))
                            val color = ColorResolver.resolve(R.color.colorPieChartFog)
                            exportRows.add(Pair(region.first.getName(LocaleUtils.context()),
                                    color))
                        }
                    }
                }
                // Added last so the folded slice follows the ten ranked ones in both lists.
                if (showOther) {

                    debtBalances.add(p_2(others.toFloat(), ContextCompat.getDrawable(LocaleUtils.context(), R.drawable.ic_baseline_flag_fog_18dp)))
                    val color = ColorResolver.resolve(R.color.colorPieChartFog)

                    exportRows.add(Pair(
                            LocaleUtils.context().getString(R.string.REPORTS_OTHER_REGIONS),
                            color))

                }

            }}

    /**
     * Does nothing, not even clearing forecastLabels, while currency is null. Otherwise each
     * active region gets one row with its share of the total monthly cost.
     */
    fun loadSubscriptionChart(subswr: List<PlanStateObserver>?) {
        currency?.let { selectedCurrency ->
            forecastLabels.clear()
            subswr?.let { it ->
                val numberOfCountriesAmount: MutableList<Pair<CountryCode,Double>> = mutableListOf()
                val filteredSubsList = it.filter { it2 -> it2.subscription.status != SubscriptionStatus.INACTIVE }
                // Unlike income, region is used as is, with no NOREGION fallback.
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
                groupedNumberOfCountriesAmount.sortByDescending { it.second }
                var totalSubs = 0.0
                // Summed after the placeholder swap, so with all-zero costs each of n regions
                // shows 100/n percent, for example 25.0 for four regions.
                groupedNumberOfCountriesAmount.forEach { totalSubs += it.second}
                groupedNumberOfCountriesAmount.forEach {
                    // For example, 30.0 of a 120.0 total gives 25.0, formatted with one decimal.
                    var percent = it.second / totalSubs * 100

                    val row = it.first
                    // The flag drawable is looked up by name from the lowercased region name.
                    // Locale.ENGLISH keeps that lowercasing the same in every device locale, and
                    // getIdentifier yields 0 when no such drawable exists. The amount passed is
                    // the real value, or 0.0 when all are zero, so the placeholder only affects
                    // the percent.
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


}
