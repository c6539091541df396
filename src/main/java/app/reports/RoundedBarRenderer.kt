package app.reports

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/** Draws the report bars with rounded corners of [radius] pixels. */
class RoundedBarRenderer(chart: BarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    BarChartRenderer(chart, animator, viewPortHandler) {

    var radius = 0

    /** The corner radius under the name the region-score chart sets it by. */
    var cornerRadius: Int
        get() = radius
        set(value) { radius = value }

    override fun drawBar(canvas: Canvas, bar: RectF, paint: Paint) {
        canvas.drawRoundRect(bar, radius.toFloat(), radius.toFloat(), paint)
    }
}
