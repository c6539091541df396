package app.ui

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter

/**
 * Fill formatter of the price history's lines (kind 0 the first line, 1 past prices, 2 future
 * prices): each line's fill reaches down to the bottom of the chart's left axis.
 */
class PriceHistoryLineLambda(private val fragment: PriceHistoryDialog, private val kind: Int) : IFillFormatter {
    override fun getFillLinePosition(dataSet: LineDataSet, chart: LineChart): Float {
        val minimum = fragment.binding.chart.axisLeft.axisMinimum
        return if (minimum.isNaN()) 0f else minimum
    }
}
