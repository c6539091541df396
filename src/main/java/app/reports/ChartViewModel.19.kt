package app.reports

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.f0_2
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.SubscriptionStatus
import com.github.mikephil.charting.data.PieEntry
import app.data.FilterResult
import app.repository.CurrencyRepository
import app.util.colorResource

class ChartViewModel : ViewModel() {

    val repository = CurrencyRepository()
    val dispatcher = FilterResult()
    val entriesLiveData: f0_2<List<PieEntry>> = f0_2()
    val chartLiveData: f0_2<List<PieEntry>> = f0_2()

    val renewalDates = arrayListOf<PieEntry>()
    val cancelledSubscriptions = arrayListOf<Pair<String, Int>>()
    val totals = arrayListOf<Pair<Label?, Double>>()


    /**
     * Rebuilds the pie entries in renewalDates and the legend name/colour pairs in
     * cancelledSubscriptions from the given subscriptions. A null list leaves both lists empty.
     */
    fun updateChartData(subwr:List<BillGenerator>?){
        // Both lists are cleared first, so each call replaces the previous chart rather than
        // adding to it.
        renewalDates.clear()
        cancelledSubscriptions.clear()

        if (subwr != null){
            // Only INACTIVE subscriptions are dropped. Every other status counts toward the
            // slices.
            val subscriptions = subwr.filter { it.subscription.status != SubscriptionStatus.INACTIVE }
            val slices = arrayListOf<Pair<Label?, Double>>()
            var otherTotal = 0.0

            val labels = ArrayList<Label?>()
            // A subscription with a null or empty label list adds a null entry, which becomes the
            // single "no label" slice.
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

            // distinct() keeps first-seen order, so slice order follows the order of the
            // subscriptions and their labels.
            labels.distinct().forEach { label ->
                val items = if (label != null){
                    // A subscription with several labels is counted in each of their slices, so
                    // the slices can add up to more than the overall total.
                    subscriptions.filter { it.labels?.contains(label) == true }
                }else{
                    subscriptions.filter { it.labels.isNullOrEmpty() }
                }.map { monthlySubscriptionCost(it) }
                slices += label to items.sum()
            }

            // When every slice is zero, each one gets the same small value so the chart still shows them
            val considerZeroes = slices.all { it.second == 0.0 }
            val renderedSlices = ArrayList<Pair<Label?, Double>>(slices.size)
            slices.forEach { slice ->
                val value = if (considerZeroes)
                    null
                else
                    slice.second
                // The 0.01 is used only in the all-zero case. A zero slice next to non-zero ones
                // keeps 0.0.
                addSlice(slice.first, value ?: 0.01, renderedSlices)
            }
            val slicesToRender = renderedSlices.toMutableList()

            //Process chart
            val maxPieChartLabelOthers = 12
            // Merging needs at least two slices.
            if (slicesToRender.size > 1) {
                mergeSmallSlices(maxPieChartLabelOthers, slicesToRender)
            }
            // This is true for 12 or more slices. With exactly 11, all of them are drawn and index
            // 10 takes the fog colour itself.
            val migrateToOthers = slicesToRender.size > maxPieChartLabelOthers - 1
            if (migrateToOthers){
                // Keeps indices 0 to 9 and moves the rest into "other". For example, 14 slices
                // leave 10 drawn, and the last 4 values are summed into otherTotal.
                val toRemoveSlices = slicesToRender.filterIndexed { index, _ -> index >= 10 }
                val removedValues = toRemoveSlices.map { slice -> slice.second }.sum()
                otherTotal += removedValues
                slicesToRender.removeAll(toRemoveSlices)
            }
            // The two lists stay parallel, so the entry and the legend pair at the same index
            // describe the same slice. There are never more than 11 slices here, so every index
            // has a case below.
            slicesToRender.forEachIndexed { index, slice ->
                 when (index) {
                    0 -> {
                        val entry = PieEntry(slice.second.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_ruby_18dp))
                        renewalDates.add(entry)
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
                // Added last, as the eleventh item. It reuses the fog colour, which index 10 never
                // holds when this branch runs.
                val entry = PieEntry(otherTotal.toFloat(), ContextCompat.getDrawable(SubXApp.appContext, R.drawable.ic_baseline_label_fog_18dp))
                renewalDates.add(entry)
                cancelledSubscriptions.add(SubXApp.appContext.getString(R.string.REPORTS_OTHER_LABELS) to colorResource(R.color.colorPieChartFog))
            }
        }
    }
}
