package app.reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.f0_2

import b6.p_2
import dispatch.Dispatcher
import format.formatNumber
import locale.formatLocale
import locale.localizedContext
import app.repository.CurrencyRepository
import ui.colorResource
import androidx.core.content.ContextCompat

import com.garsanor.subx.R
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.CountryCode.NOREGION
import com.garsanor.subx.vo.Currency2
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.ItemType.REGION
import com.garsanor.subx.vo.PieChartItem
import com.garsanor.subx.vo.PlanStateObserver
import com.garsanor.subx.vo.RecurrenceInterval.MONTHLY
import com.garsanor.subx.vo.SubscriptionStatus.INACTIVE

import java.util.Locale

// View model that turns income and subscription data into pie-chart slices
// grouped by region and by subscription.
class ChartViewModel(
    val repository: CurrencyRepository,
    val dispatcher: Dispatcher,
    val chartData: e0_2<List<Any>>,
    val chartLiveData: f0_2<List<Any>>,
) : ViewModel() {
    var items: List<Any>? = null
    var period = MONTHLY
    var currency: Currency2? = null
    var selectedIndex = 0
    var legendVisible = false
    val pieEntries = ArrayList<p_2>()
    val incomeCategories = ArrayList<Pair<String, Int?>>()

    val importRows = ArrayList<PieChartItem>()
    val detailRows = ArrayList<Any>()

    fun buildRegionItems(incomeWrList: List<IncomeWithRelations>?) {
        // Without a currency the method returns before the clear, so importRows keeps whatever it
        // held before.
        val currentCurrency = currency ?: return
        importRows.clear()
        // A null list leaves importRows empty, because the clear has already run.
        if (incomeWrList == null) {
            return
        }
        val incomeWrList = incomeWrList.filter { it.incomeStatus != INACTIVE }
        // Incomes with no region are counted together under NOREGION.
        val regions = incomeWrList.mapTo(ArrayList(incomeWrList.size)) { it.income.region ?: NOREGION }

        // distinct() keeps the order in which regions first appear, so slices follow the order of
        // the income list.
        val totalByRegion = regions.distinct().map { region ->
            val totalAmount = incomeWrList
                .filter { (it.income.region ?: NOREGION) == region }
                .sumOf { incomeWithRelations -> monthlyIncomeAmount(incomeWithRelations) }
            return@map Pair(region, totalAmount)
        }

        // 全項目が0円なら、各項目の割合を均等に固定
        val fixForZeroItem = totalByRegion.all { it.second == 0.0 }
        val entryPairs = ArrayList<Pair<Any, Double>>(totalByRegion.size).apply {
            totalByRegion.forEach { (item, amount) ->
                addSlice(item, if (fixForZeroItem) 0.01 else amount, this)
            }
        }.toMutableList()

        // The palette step runs only when there are two or more slices; a single slice stays as
        // built.
        if (entryPairs.size > 1) applyPalette(23, entryPairs)

        val sumTotal = entryPairs.sumOf { it.second }
        entryPairs.forEach {
            // Amounts of 300 and 100 give 75.0 and 25.0, formatted to one decimal. An empty list
            // never reaches this division.
            val percent = it.second / sumTotal * 100
            // Entries here were built from region keys, so the first element of each pair is a
            // CountryCode.
            val countryCode = it.first as CountryCode
            importRows.add(
                PieChartItem(
                    countryCode.getName(localizedContext()),
                    REGION,
                    formatNumber(formatLocale(), percent, 1, false, false),
                    localizedContext().resources.let {
                        // The resource name is lowercased with Locale.ENGLISH so the device
                        // locale's casing rules cannot change it. Android's getIdentifier returns
                        // 0 when no drawable has that name.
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

    fun buildSubscriptionChart(items: List<PlanStateObserver>?) {
        // Both lists are cleared before the null check, so a null input leaves an empty chart.
        pieEntries.clear()
        incomeCategories.clear()
        if (items == null) return
        val subscriptions = items.filter { it.subscription.status != INACTIVE }

        // Subscriptions with the same name but a different icon become separate slices. groupBy
        // keeps first-seen order.
        val groupedSubscriptions = subscriptions.groupBy { it.subscription.name to it.icon }

        val entries = ArrayList<Pair<Any, Double>>()

        // The zero check covers every active subscription. For an empty list it is true, but no
        // groups exist, so no slices are added.
        val isNoAmount = subscriptions.map { monthlySubscriptionCost(it) }.all { it == 0.0 }

        groupedSubscriptions.values.forEach { items ->
            val amount = items.sumOf { monthlySubscriptionCost(it) }
            // The first subscription of each group stands for the group, and its name becomes the
            // legend label.
            addSlice(items.first(), if (isNoAmount) 0.01 else amount, entries)
        }

        if (entries.size > 1) applyPalette(24, entries)

        // Slices beyond the first ten are merged into one "other" slice
        var otherAmount = 0.0
        // More than 11 slices keeps the first 10 and merges the rest. For example, 14 slices
        // become 10 plus one "other" slice that sums the last 4. Exactly 11 slices are all kept.
        val needFixedItems = entries.size > 11
        if (needFixedItems) {
            val otherEntries: List<Pair<Any, Double>> = entries.filterIndexed { index, _ -> index >= 10 }
            otherEntries.forEach { otherAmount += it.second }
            entries.removeAll(otherEntries)
        }

        // The position after the palette step picks the fixed icon and color for each slice.
        entries.forEachIndexed { index, entry ->
            when (index) {
                0 -> {
                    pieEntries.add(
                        p_2(
                            entry.second.toFloat(),
                            ContextCompat.getDrawable(localizedContext(), R.drawable.ic_baseline_favorite_ruby_18dp)
                        )
                    )
                    incomeCategories.add(
                        (entry.first as PlanStateObserver).subscription.name to
                                colorResource(R.color.colorPieChartRuby)
                    )
                }

                1 -> {
                    pieEntries.add(
                        p_2(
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
                        p_2(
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
                        p_2(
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
                        p_2(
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
                        p_2(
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
                        p_2(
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
                        p_2(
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
                        p_2(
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
                        p_2(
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

                // This branch is reached only with exactly 11 slices, because longer lists were
                // cut to 10 above.
                10 -> {
                    pieEntries.add(
                        p_2(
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

        // The merged slice reuses the fog icon and color. Index 10 never exists when this runs, so
        // the two cannot appear together.
        if (needFixedItems) {
            pieEntries.add(
                p_2(
                    otherAmount.toFloat(),
                    ContextCompat.getDrawable(localizedContext(), R.drawable.ic_baseline_favorite_fog_18dp),
                )
            )
            incomeCategories.add(
                localizedContext().getString(R.string.REPORTS_OTHER_SUBSCRIPTIONS) to
                        colorResource(R.color.colorPieChartFog)
            )
        }
    }

}
