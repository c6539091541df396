package app.reports

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.CurrencyRepository
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.SubscriptionStatus
import com.github.mikephil.charting.data.PieEntry

// Builds the pie chart slices and legend from active incomes, grouped by label. Slices
// past the tenth are folded into an "other labels" entry.
// monthlyIncomeAmount(incomewr: IncomeWithRelations): Double is one of the class's other members.
class ChartViewModel(
    private val repository: CurrencyRepository) : ViewModel() {

    /**
     * Every assignment rebuilds the slices and legend right away from the full list.
     */
    var items: List<IncomeWithRelations> = listOf()
        set(value) {
            field = value
            updatePieChart3(value)
        }

    val chartLiveData: MutableLiveData<List<ArrayList<Any>>> = MutableLiveData()

    val savingsItems: ArrayList<PieEntry> = arrayListOf()
    val legend = arrayListOf<Pair<String, Int>>()
    val totals: ArrayList<Any> = arrayListOf()

    /**
     * Clears and rebuilds savingsItems and legend together, so legend entry i names and colours
     * slice i. A null list leaves both empty.
     */
    fun updatePieChart3(list: List<IncomeWithRelations>?) {
        savingsItems.clear()
        legend.clear()

        if (list != null) {
            // Inactive incomes are dropped here, so they count toward no slice.
            val actualList = list.filter { incomewr ->
                incomewr.incomeStatus != SubscriptionStatus.INACTIVE
            }

            val labelAmountList = mutableListOf<Pair<Label?, Double>>()
            val labelList = mutableListOf<Label?>()

            // Incomes with null or empty labels are grouped under a null key, which is shown as
            // the no-label entry.
            actualList.forEach { incomewr ->
                if (incomewr.labels.isNullOrEmpty()) {
                    labelList.add(null)
                } else {
                    incomewr.labels!!.forEach { label ->
                        labelList.add(label)
                    }
                }
            }

            // distinct() gives each label one slice. An income with several labels counts in full
            // under each one, e.g. 100 tagged A and B gives A = 100 and B = 100, so the slices can
            // add up to more than total income.
            labelList.distinct().forEach { label ->
                val amount = if (label != null) {
                    actualList.filter { incomewr ->
                        incomewr.labels?.contains(label) ?: false
                    }.sumOf {
                            incomewr -> monthlyIncomeAmount(incomewr)
                    }
                } else {
                    // This must match the null-or-empty test used when collecting labels, or
                    // unlabelled incomes would be left out of the null slice.
                    actualList.filter { incomewr ->
                        incomewr.labels?.isEmpty() ?: true
                    }.sumOf {
                            incomewr -> monthlyIncomeAmount(incomewr)
                    }
                }
                labelAmountList.add(Pair(label, amount))
            }

            val maxLabels = 13
            val minAmount = 0.01

            // When every amount is zero, each slice gets the same small value so the chart still shows them
            val allZero = labelAmountList.all { pair -> pair.second == 0.0 }
            // Amounts are replaced only when all of them are zero; a single zero beside non-zero
            // amounts stays zero. An empty list counts as all zero but maps to nothing.
            val actualWithNull2 = labelAmountList.map { pair ->
                Pair(pair.first, pair.second.takeIf { !allZero } ?: minAmount)
            }

            val labelListSorted = actualWithNull2.toMutableList()
            // Largest first, so the fixed colour order follows the amount and the smallest entries
            // are the ones folded. The sort is stable, so ties keep first-seen order.
            labelListSorted.sortByDescending { pair -> pair.second }

            var otherLabels = false
            var sum = 0.0
            // Folding starts at 12 entries (more than maxLabels - 2). Indices 10 and up are
            // summed, leaving 10 named slices plus "other". For example, 14 labels give 10 slices
            // plus an "other" slice holding the 4 smallest. With exactly 11 entries nothing is
            // folded and the eleventh keeps its own name.
            if (labelListSorted.size > maxLabels - 2) {
                otherLabels = true
                val otherItems = labelListSorted.filterIndexed { i, _ -> i >= maxLabels - 3 }
                otherItems.forEach { sum += it.second }
                // Removal matches by pair equality. The labels are distinct, so only the folded
                // pairs are removed.
                labelListSorted.removeAll(otherItems)
            }

            // Each position has its own drawable and colour. Index 10 is reached only when exactly
            // 11 entries remain unfolded.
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

            // Reuses the fog look of index 10. The two never appear together, since folding leaves
            // only indices 0 to 9.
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
}
