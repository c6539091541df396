package app.reports

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The report bar chart's x axis: labels moved down by [labelOffset], the selected period's label
 * (which [callback] gives) drawn in [highlightTextColor] on a rounded box of
 * [highlightBackgroundColor] with the given padding and corner radius.
 */
class ReportsXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: Transformer,
    val labelOffset: Float,
    val highlightBackgroundColor: Int,
    val highlightTextColor: Int,
    val paddingX: Float,
    val paddingY: Float,
    val cornerRadius: Float,
    val callback: SelectedValueProvider
) : XAxisRenderer(viewPortHandler, xAxis, transformer) {

    /** Takes the selected value from [selected]; while it gives null no label is highlighted. */
    constructor(
        viewPortHandler: ViewPortHandler, xAxis: XAxis, transformer: Transformer, labelOffset: Float,
        highlightBackgroundColor: Int, highlightTextColor: Int, paddingX: Float, paddingY: Float,
        cornerRadius: Float, selected: () -> Float?
    ) : this(
        viewPortHandler, xAxis, transformer, labelOffset, highlightBackgroundColor, highlightTextColor,
        paddingX, paddingY, cornerRadius,
        object : SelectedValueProvider {
            override fun getSelectedValue(): Float = selected() ?: Float.NaN
        }
    )
}
