package app.reports

import android.os.Handler
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar

/**
 * Moves the bars of [chart] from the values in [entries] to those in [targetEntries] (one list per
 * data set) over 300 ms, one frame about every 16 ms on [timerHandler].
 */
class ChartRefreshTimer(
    val chart: BarChart,
    val entries: List<MutableList<BarEntry>>,
    val targetEntries: List<List<BarEntry>>
) {
    var startTime = 0L
    lateinit var timerHandler: Handler
    val durationMillis = 300L
    // The target heights, read now: the chart's data sets may hold the very target entries.
    private val targetValues = targetEntries.map { list -> list.map { it.y } }
    // The chart's data now, its sets given copies of their entries: the frames move the copies,
    // never the view model's lists, and stop once the chart is given other data.
    private val barData = chart.barData?.also { data ->
        data.dataSets.forEach { set -> set.o(set.entries.map { if (it.yVals != null) BarEntry(it.x, it.yVals) else BarEntry(it.x, it.y) }) }
    }

    val runnable: Runnable = object : Runnable {
        override fun run() {
            val elapsed = Calendar.getInstance().timeInMillis - startTime
            val fraction = (elapsed.toFloat() / durationMillis).coerceIn(0f, 1f)
            val data = barData?.takeIf { it === chart.barData } ?: return
            for ((setIndex, set) in data.dataSets.withIndex()) {
                val from = entries.getOrNull(setIndex) ?: continue
                val to = targetValues.getOrNull(setIndex) ?: continue
                for (i in 0 until minOf(set.entryCount, to.size)) {
                    val start = from.getOrNull(i)?.y ?: 0f
                    set.getEntryForIndex(i).y = start + (to[i] - start) * fraction
                }
            }
            data.notifyDataChanged()
            chart.invalidate()
            if (fraction < 1f) timerHandler.postDelayed(this, 16L)
        }
    }
}
