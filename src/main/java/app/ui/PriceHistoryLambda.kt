/*
 * Renders the price-history dialog from one of two inputs, chosen by kind: kind 0 takes a list of
 * preset plans, and every other kind takes a QualityLevel. For plans, it filters the plans and
 * sorts them by date, then refills the view model's priceDates and distinctPrices. It builds two
 * step-shaped line series that meet at today: a past one and a dashed future one. It sets them on
 * priceChart with a lower axis bound and writes a sentence comparing the first and last plan
 * prices. For a quality level, it styles the score text, icon and container and then shows the
 * container. All output goes through fragment's binding and viewModel, so both must be ready
 * before invoke runs.
 */
package app.ui

import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.garsanor.subx.R
import com.garsanor.subx.SubXApp
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.QualityLevel
import prefs.currentLocale
import util.compareDate
import util.daysBetween
import util.formatPercent
import java.util.Calendar
import app.subscription.ActivePlanFilter
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt
import androidx.core.content.ContextCompat

/**
 * kind is fixed at construction, so one instance always handles the same kind of input, and arg is
 * cast without a check to the type that kind expects; a value of another type fails the cast.
 */
class PriceHistoryLambda(
    val fragment: PriceHistoryDialog,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val presetPlans = arg as List<PresetPlanWithCurrency>
                val now = Calendar.getInstance()
                // today takes the local year, month and day but sits on a UTC calendar. The next
                // lines zero the time and add 10 hours, so it lands at 10:00 UTC on the local
                // date, and every chart point and comparison for today uses this instant.
                val today = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
                today.set(Calendar.HOUR_OF_DAY, 0)
                today.set(Calendar.MINUTE, 0)
                today.set(Calendar.SECOND, 0)
                today.set(Calendar.MILLISECOND, 0)
                today.add(Calendar.HOUR_OF_DAY, 10)
                // Both view-model lists are cleared before they are refilled, so repeated calls
                // replace the old values instead of adding to them.
                fragment.viewModel.priceDates.clear()
                fragment.viewModel.distinctPrices.clear()
                // Each plan becomes a pair of start date and amount, sorted oldest first. The
                // start date is upgradeFromDate when it is set and validFromDate otherwise.
                val validPlans = (ActivePlanFilter.filterValidPlans(presetPlans) as List<PresetPlanWithCurrency>)
                    .map { (it.presetPlan.upgradeFromDate ?: it.presetPlan.validFromDate) to it.presetPlan.amount }
                    .sortedBy { it.first }
                // 第一个价格的日期不计入日期范围
                val firstDate = (validPlans.drop(1).minByOrNull { it.first }?.first ?: today)
                    .let { if (it > today) today else it }
                // lastDate is never earlier than today, just as firstDate is never later than
                // today, so the range always contains today.
                val lastDate = (validPlans.drop(1).maxByOrNull { it.first }?.first ?: today)
                    .let { if (it < today) today else it }
                // When the two bounds give zero days, for example with one plan where both bounds
                // fall back to today, the span becomes 365 so the padding below still has a range
                // to scale.
                val totalDays = firstDate.daysBetween(lastDate).takeIf { it != 0L } ?: 365L
                // validPlans must be non-empty here, because minBy and maxBy throw
                // NoSuchElementException on an empty list.
                val min = validPlans.minBy { it.second }.second
                // max holds the spread, max minus min, and not the highest amount; when all
                // amounts are equal it falls back to min. Amounts 10 and 15 give 5, and amounts
                // that are all 10 give 10. Only the axis bound below reads it.
                val max = validPlans.maxBy { it.second }.second
                        .let { max -> (max - min).takeIf { it != 0.0 } ?: min }
                // priceDates gets the start date of each plan after the first, as epoch millis in
                // a Float, or only today when there is at most one plan. The first plan is left
                // out, as it is for the date range.
                fragment.viewModel.priceDates.addAll(
                    validPlans
                        .run {
                            if (size <= 1) {
                                listOf(today.timeInMillis.toFloat())
                            } else {
                                drop(1).map { it.first.timeInMillis.toFloat() }
                            }
                        }
                )
                // distinctPrices keeps the first occurrence of each amount in date order, so 10,
                // 12, 10 gives 10, 12.
                fragment.viewModel.distinctPrices.addAll(
                    validPlans.distinctBy { it.second }.map { it.second.toFloat() }
                )
                // This is the left edge of the chart. With at most one plan it is one year before
                // today, and with a span of up to 30 days it is 30 days before firstDate. Longer
                // spans move back 5% of totalDays with four or more plans and 30% otherwise: 200
                // days with three plans gives 60 days before firstDate, and with five plans gives
                // 10.
                val subscriptionFromDate = if (validPlans.size <= 1) {
                    (today.clone() as Calendar).apply { add(Calendar.YEAR, -1) }
                        .timeInMillis
                } else {
                    if (totalDays <= 30) {
                        (firstDate.clone() as Calendar).apply { add(Calendar.DATE, -30) }.timeInMillis
                    } else {
                        (firstDate.clone() as Calendar)
                            .apply {
                                val dayOffset: Int
                                if (validPlans.size >= 4) {
                                    dayOffset = -(totalDays * 0.05).toInt()
                                } else {
                                    dayOffset = -(totalDays * 0.3).toInt()
                                }
                                add(Calendar.DATE, dayOffset)
                            }.timeInMillis
                    }
                }.toFloat()
                // The right edge mirrors the left one: one year after today, 30 days after
                // lastDate, or lastDate plus the same 5% or 30% of totalDays.
                val subscriptionToDate = if (validPlans.size <= 1) {
                    (today.clone() as Calendar).apply { add(Calendar.YEAR, 1) }
                        .timeInMillis
                } else {
                    if (totalDays <= 30) {
                        (lastDate.clone() as Calendar).apply { add(Calendar.DATE, 30) }.timeInMillis
                    } else {
                        (lastDate.clone() as Calendar)
                            .apply {
                                val dayOffset: Int
                                if (validPlans.size >= 4) {
                                    dayOffset = (totalDays * 0.05).toInt()
                                } else {
                                    dayOffset = (totalDays * 0.3).toInt()
                                }
                                add(Calendar.DATE, dayOffset)
                            }.timeInMillis
                    }
                }.toFloat()
                // Together the two lists hold every plan, and a plan dated today goes to the
                // future list.
                val pastDataList = validPlans.filter { it.first.compareDate(today) < 0 }
                val futureDataList = validPlans.filter { it.first.compareDate(today) >= 0 }
                // The past series starts at the left edge with the first past price, or with the
                // first future price when no plan is past.
                val pastPriceGraph = mutableListOf<com.github.mikephil.charting.data.Entry>()
                (pastDataList.firstOrNull() ?: futureDataList.firstOrNull())
                    ?.let { price ->
                        pastPriceGraph += com.github.mikephil.charting.data.Entry(
                            subscriptionFromDate,
                            price.second.toFloat(),
                        )
                    }
                // Each later past plan adds a step: a point one day before its date at the
                // previous price, then a point on its date at its own price. Plans of 10 from
                // March 1 and 12 from June 1 give (May 31, 10) and (June 1, 12). The first past
                // plan is skipped because the left edge already draws it.
                pastDataList.forEachIndexed { i, price ->
                    if (i > 0) {
                        val date = price.first
                        pastPriceGraph += com.github.mikephil.charting.data.Entry(
                            (price.first.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
                                .timeInMillis.toFloat(),
                            pastDataList[i - 1].second.toFloat(),
                        )
                        pastPriceGraph += com.github.mikephil.charting.data.Entry(
                            date.timeInMillis.toFloat(),
                            price.second.toFloat(),
                        )
                    }
                }
                (pastDataList.lastOrNull() ?: futureDataList.firstOrNull())
                    ?.let { price ->
                        val futureNow = futureDataList.firstOrNull()
                        // When a future plan starts today, the past series steps into it, with the
                        // last past price yesterday and the new price today. Otherwise the series
                        // runs flat to today at the last past price, and with no past plan the
                        // first future plan gives the price.
                        val isNowFuturePrice = futureNow != null &&
                                futureNow.first.compareDate(today) == 0
                        if (isNowFuturePrice) {
                            val todayStyle = (today.clone() as Calendar)
                                .apply { add(Calendar.DAY_OF_MONTH, -1) }
                            pastPriceGraph += com.github.mikephil.charting.data.Entry(
                                todayStyle.timeInMillis.toFloat(),
                                price.second.toFloat(),
                            )
                            pastPriceGraph += com.github.mikephil.charting.data.Entry(
                                today.timeInMillis.toFloat(),
                                futureDataList.first().second.toFloat(),
                            )
                        } else {
                            pastPriceGraph += com.github.mikephil.charting.data.Entry(
                                today.timeInMillis.toFloat(),
                                price.second.toFloat(),
                            )
                        }
                    }
                // The future series starts at today, with the today_knob drawable on that point.
                // Its price comes from a plan starting today if there is one, otherwise from the
                // last past plan or the first future one.
                val futurePriceGraph = mutableListOf<com.github.mikephil.charting.data.Entry>()
                // 今日价格点
                val firstFuturePrice = futureDataList.firstOrNull()
                val hasFuturePriceAtToday = firstFuturePrice != null &&
                        firstFuturePrice.first.compareDate(today) == 0
                if (hasFuturePriceAtToday) {
                    futurePriceGraph += com.github.mikephil.charting.data.Entry(
                        ContextCompat.getDrawable(fragment.W(), R.drawable.price_history_today_knob),
                        today.timeInMillis.toFloat(),
                        futureDataList.first().second.toFloat(),
                    )
                } else {
                    (pastDataList.lastOrNull() ?: futureDataList.firstOrNull())
                        ?.let { price ->
                            futurePriceGraph += com.github.mikephil.charting.data.Entry(
                                ContextCompat.getDrawable(fragment.W(), R.drawable.price_history_today_knob),
                                today.timeInMillis.toFloat(),
                                price.second.toFloat(),
                            )
                        }
                }
                // Only plans strictly after today add steps, because a plan dated today is already
                // the starting point. For the first future plan, the point on the day before uses
                // the last past price and is left out when no plan is past; later plans use the
                // previous future price. After the loop the series ends at subscriptionToDate with
                // the last future price, or the last past price when none lies ahead.
                futureDataList.forEachIndexed { i, price ->
                    if (price.first.compareDate(today) > 0) {
                        val date = price.first
                        if (i == 0) {
                            pastDataList.lastOrNull()?.let { lastPast ->
                                futurePriceGraph += com.github.mikephil.charting.data.Entry(
                                    (price.first.clone() as Calendar)
                                        .apply { add(Calendar.DAY_OF_MONTH, -1) }
                                        .timeInMillis.toFloat(),
                                    lastPast.second.toFloat(),
                                )
                            }
                        } else {
                            futurePriceGraph += com.github.mikephil.charting.data.Entry(
                                (price.first.clone() as Calendar)
                                    .apply { add(Calendar.DAY_OF_MONTH, -1) }
                                    .timeInMillis.toFloat(),
                                futureDataList[i - 1].second.toFloat(),
                            )
                        }
                        futurePriceGraph += com.github.mikephil.charting.data.Entry(
                            date.timeInMillis.toFloat(),
                            price.second.toFloat(),
                        )
                    }
                }
                (futureDataList.lastOrNull() ?: pastDataList.lastOrNull())
                    ?.let { price ->
                        futurePriceGraph += com.github.mikephil.charting.data.Entry(
                            subscriptionToDate,
                            price.second.toFloat(),
                        )
                    }
                // The past and future sets get the same color, the same transparent second color
                // and the same boolean and numeric settings. They differ only in l, the
                // ChartAxisMinimum argument and the dash effect.
                val pastPriceDataSet = LineDataSet(pastPriceGraph, "Past Prices").apply {
                    l = false
                    n(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))
                    q(ContextCompat.getColor(fragment.W(), android.R.color.transparent))
                    p()
                    r()
                    K = false
                    L = false
                    B = true
                    w = false
                    J = ChartAxisMinimum(fragment, 1)
                    y = ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt)
                    z = 31
                    C = 4
                }
                val futurePriceDataSet = LineDataSet(futurePriceGraph, "Future Prices").apply {
                    l = true
                    n(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))
                    q(ContextCompat.getColor(fragment.W(), android.R.color.transparent))
                    p()
                    r()
                    K = false
                    L = false
                    B = true
                    w = false
                    J = ChartAxisMinimum(fragment, 2)
                    y = ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt)
                    z = 31
                    // Only the future set gets a dash pattern: 16 units drawn, 8 skipped, with no
                    // phase offset.
                    I = DashPathEffect(floatArrayOf(16f, 8f), 0f)
                    C = 4
                }
                // The past set is added first and the future set second, and LineData receives
                // them in that order.
                val dataSets = mutableListOf<LineDataSet>()
                pastPriceDataSet.let(dataSets::add)
                futurePriceDataSet.let(dataSets::add)

                val dataSet = LineData(dataSets)
                dataSet.i.forEach { it.k = false }
                fragment.binding.priceChart.data = dataSet
                val axis = fragment.binding.priceChart.axisLeft
                // With at most one plan, the lower bound passed to h is one below the price,
                // floored at 0: 10 gives 9 and 0.5 gives 0. Otherwise it is min less a share of
                // the spread max. For min 10 and spread 10 that gives 8 with two or three plans
                // (20%) and 9.5 with four or more (5%).
                axis.h(
                    if (validPlans.size <= 1) {
                        (min - 1).toFloat().let { if (it > 0) it else null } ?: 0f
                    } else {
                        (min - if (validPlans.size >= 4) max * 0.05 else max * 0.2).toFloat()
                    }
                )

                // invalidate makes the chart view redraw with the new data and axis bound.
                fragment.binding.priceChart.invalidate()
                // The summary runs the filter again and takes the first and last plans in the
                // order filterValidPlans returns them, not in the date order of validPlans. With
                // no plans both prices are 0, which leads to the flat description.
                val activePlans = ActivePlanFilter.filterValidPlans(presetPlans) as List<PresetPlanWithCurrency>
                val firstPlanPrice = activePlans.firstOrNull()?.presetPlan?.amount ?: 0.0
                val lastPlanPrice = activePlans.lastOrNull()?.presetPlan?.amount ?: 0.0
                // A negative result means the price rose. First 10 and last 12 gives -20, and
                // first 10 and last 8 gives 20. A zero first price gives 0, since no percentage
                // can be taken of it.
                val planPriceDiffPercent = if (firstPlanPrice == 0.0) 0 else ((1 - lastPlanPrice / firstPlanPrice) * 100).roundToInt()
                // 更新文字描述
                if (planPriceDiffPercent < 0) {
                    // For a price rise, the sentence is part1, then the percentage, then part3.
                    // Only the percentage, from part1.length to part1.length plus part2.length, is
                    // bold and colored colorNegativeValueAlt. formatPercent receives the absolute
                    // percent with showSign set to true.
                    val part1 = fragment.getString(R.string.DRAWER_PRICE_HISTORY_DESC_INCREASED_SPAN_1)
                    val context = SubXApp.appContext
                    val part2 = formatPercent(currentLocale(), abs(planPriceDiffPercent.toDouble()), showSign = true)
                    val part3 = fragment.getString(R.string.DRAWER_PRICE_HISTORY_DESC_INCREASED_SPAN_3)
                    val completePart1 = part1 + part2 + part3
                    val spannableStr = SpannableString(completePart1)
                    spannableStr.setSpan(StyleSpan(Typeface.BOLD), part1.length, part1.length + part2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(fragment.W(), R.color.colorNegativeValueAlt)), part1.length, part1.length + part2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fragment.binding.descriptionText.text = spannableStr
                } else if (planPriceDiffPercent > 0) {
                    // For a price fall the layout is the same, but formatPercent receives the
                    // negated absolute percent and the span uses colorPositiveValue. A drop from
                    // 10 to 8 passes -20.
                    val part1 = fragment.getString(R.string.DRAWER_PRICE_HISTORY_DESC_DECREASED_SPAN_1)
                    val context = SubXApp.appContext
                    val part2 = formatPercent(currentLocale(), -abs(planPriceDiffPercent.toDouble()), showSign = true)
                    val part3 = fragment.getString(R.string.DRAWER_PRICE_HISTORY_DESC_DECREASED_SPAN_3)
                    val completePart1 = part1 + part2 + part3
                    val spannableStr = SpannableString(completePart1)
                    spannableStr.setSpan(StyleSpan(Typeface.BOLD), part1.length, part1.length + part2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(fragment.W(), R.color.colorPositiveValue)), part1.length, part1.length + part2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fragment.binding.descriptionText.text = spannableStr
                } else {
                    // This branch runs when the percentage rounds to 0, which includes changes
                    // under half a percent: 10 to 10.04 gives -0.4, which rounds to 0.
                    fragment.binding.descriptionText.text = fragment.getString(R.string.DRAWER_PRICE_HISTORY_DESC_FLAT)
                }
            }
            else -> {
                // Every kind other than 0 comes here and expects a QualityLevel.
                val qualityLevel = arg as QualityLevel
                // 设置当前套餐的评分
                when (qualityLevel) {
                    // Each level sets the label from getName, one color shared by the text and the
                    // icon tint, and its own background drawable. Changing a level's color
                    // therefore means changing both lines that use it.
                    QualityLevel.GOOD -> {
                        fragment.binding.scoreText.text = qualityLevel.getName(fragment.W())
                        fragment.binding.scoreText.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPositiveValue))
                        fragment.binding.scoreIcon.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPositiveValue))
                        fragment.binding.scoreContainer.background =
                            ContextCompat.getDrawable(fragment.W(), R.drawable.price_history_score_good_background)
                    }
                    QualityLevel.NORMAL -> {
                        fragment.binding.scoreText.text = qualityLevel.getName(fragment.W())
                        fragment.binding.scoreText.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))
                        fragment.binding.scoreIcon.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorPrimaryDarkAlt))
                        fragment.binding.scoreContainer.background =
                            ContextCompat.getDrawable(fragment.W(), R.drawable.price_history_score_normal_background)
                    }
                    QualityLevel.BAD -> {
                        fragment.binding.scoreText.text = qualityLevel.getName(fragment.W())
                        fragment.binding.scoreText.setTextColor(ContextCompat.getColor(fragment.W(), R.color.colorNegativeValueAlt))
                        fragment.binding.scoreIcon.setColorFilter(ContextCompat.getColor(fragment.W(), R.color.colorNegativeValueAlt))
                        fragment.binding.scoreContainer.background =
                            ContextCompat.getDrawable(fragment.W(), R.drawable.price_history_score_bad_background)
                    }
                    else -> {}
                }
                // The container is shown for every level, so any other QualityLevel value reveals
                // it with whatever text, colors and background it held before.
                fragment.binding.scoreContainer.visibility = View.VISIBLE
            }
        }
    }
}
