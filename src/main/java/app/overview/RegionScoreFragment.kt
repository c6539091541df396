/*
 * Shows a full-screen dialog that rates the user's spending rate (expenses as a share of income)
 * against a table of 101 percentiles, using a regional table when it has exactly 101 entries and
 * the global one otherwise. Each time any of eight view-model LiveData sources emits, the same
 * chain runs in a fixed order. The spending bar stores the rate, the comparison turns it into a
 * 0–100 score or -1, and the score style, info text, navigation row and bar chart then read that
 * score. The half-donut pie chart and the score card colours are redrawn from the score inside the
 * comparison step. The view model holds the shared state: totals, rate, score and highlighted bar
 * index.
 */
package app.overview

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.BidiFormatter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.reports.ReportsXAxisRenderer as MonthlyBarChartXAxisRendererHighlighted
import app.reports.RoundedBarRenderer as RoundedBarChartRenderer
import com.garsanor.subx.R
import com.garsanor.subx.vo.CountryCode
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import app.ui.common.DoubleEvaluator
import app.databinding.RegionScoreBinding as RegionScoreFragmentBinding
import formatting.NumberFormatter.format as formatAmount
import java.util.Locale
import javax.inject.Inject
import app.locale.LocaleUtils.getAppLocale
import app.di.ScreenFragment
import app.ui.common.autoCleared

/**
 * A score of -1 means no score at every step, and the other steps split real scores into three
 * bands: below 47, 47 to 64, and above 64.
 */
class RegionScoreFragment : DialogFragment(), ScreenFragment {

    /**
     * Width of each bar in x-axis units, where neighbouring bars sit one unit apart, so about a
     * third of each slot is filled.
     */
    private val barWidth = 0.33f

    /**
     * Must be injected before the first read of viewModel, which happens in onCreateView; the lazy
     * viewModels delegate uses this factory on that first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onAttach by casting the context, so attaching to a context that is not a
     * FragmentActivity throws ClassCastException.
     */
    lateinit var listener: FragmentActivity

    private var binding: RegionScoreFragmentBinding by autoCleared()

    /**
     * Created lazily on first access and shared by every update method as the store of totals,
     * rate, score and highlighted bar index.
     */
    val viewModel: SpendingViewModel by viewModels { viewModelFactory }

    private var savedTimestamp = 0L
    /**
     * Duration in milliseconds of the income and expense total animations.
     */
    private val animationDuration = 300L

    // Tells the x-axis renderer which bar holds the user's score
    private val highlightedBarIndexProvider: () -> Float? = { viewModel.highlightedBarIndex }

    /**
     * Every saved state carries the flag as true, so any recreation from saved state makes
     * onCreate dismiss the dialog instead of restoring it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh instance has a null bundle and reads false here, so only recreated instances
        // dismiss themselves.
        val needDismiss = savedInstanceState?.getBoolean("auto_dismiss", false) ?: false
        if (needDismiss) {
            dismiss()
        }
        // The style is set in onCreate, before the dialog is built, so that the full-screen theme
        // applies to it.
        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_FullScreenDialogGreyNavBar
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.region_score_fragment, container, false)
        // The pie container and its title follow the app's locale direction, so right-to-left
        // locales mirror them even when the system locale differs.
        binding.pieChartContainer.layoutDirection =
            TextUtils.getLayoutDirectionFromLocale(getAppLocale())
        binding.pieChartTitleText.layoutDirection =
            TextUtils.getLayoutDirectionFromLocale(getAppLocale())
        // Selected state lets these TextViews run marquee scrolling when their layout sets marquee
        // ellipsizing.
        binding.toolbarTitle.isSelected = true
        binding.pieChartScoreText.isSelected = true
        binding.spendingBarLabel.isSelected = true
        // The toolbar navigation icon, the close button and the navigate row all just close the
        // dialog through dismissDialog.
        binding.appBar.setNavigationOnClickListener {
            dismissDialog()
        }
        binding.fragmentClose.setOnClickListener {
            dismissDialog()
        }
        binding.navigate.setOnClickListener {
            dismissDialog()
        }

        // The bound totals start from the view model's current values, so the first total
        // animation runs from what is already shown.
        binding.totalExpenses = viewModel.totalExpenses
        binding.totalIncome = viewModel.totalIncome
        // Slice values are shown as percentages of their sum, and updatePieChart always supplies
        // two slices that add up to 100.
        binding.pieChart.setUsePercentValues(true)
        binding.pieChart.description.isEnabled = false
        val tf = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
        binding.pieChart.setCenterTextTypeface(tf)
        binding.pieChart.setCenterTextSize(48f)
        binding.pieChart.setCenterTextColor(Color.WHITE)
        binding.pieChart.centerText = "\u2013"
        binding.pieChart.isDrawHoleEnabled = true
        binding.pieChart.setHoleColor(Color.TRANSPARENT)
        binding.pieChart.setTransparentCircleAlpha(0)
        // A hole radius of 85 leaves a thin ring, and a 180-degree maximum angle rotated by 180
        // degrees draws it as an upper half-arc.
        binding.pieChart.holeRadius = 85f
        binding.pieChart.setDrawCenterText(true)
        binding.pieChart.maxAngle = 180f
        binding.pieChart.rotationAngle = 180f
        binding.pieChart.isRotationEnabled = false
        binding.pieChart.isHighlightPerTapEnabled = false
        binding.pieChart.legend.isEnabled = false
        binding.pieChart.setDrawEntryLabels(false)
        // The centre text is lifted and the bottom offset is made negative so the half-arc fills
        // the space left by the undrawn lower half.
        binding.pieChart.setCenterTextOffset(0f, -18f)
        binding.pieChart.setExtraOffsets(0f, 0f, 0f, -80f)
        // Starts in the no-score state (empty arc, placeholder centre text, grey colours) until
        // the observers deliver data.
        updatePieChart(-1)
        updateScoreColors(-1)
        binding.barChart.description.isEnabled = false
        binding.barChart.setPinchZoom(false)
        binding.barChart.setDrawBarShadow(false)
        binding.barChart.setDrawGridBackground(false)
        val xAxis = binding.barChart.xAxis
        xAxis.typeface = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.colorWhiteP)
        xAxis.a()
        // Granularity 1 and 11 labels give one label slot per integer bar position, 0 to 10.
        xAxis.granularity = 1f
        xAxis.setCenterAxisLabels(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // The formatter compares against the current highlighted index on every draw, so the label
        // moves whenever setupBarChart changes that index.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Only the bar of the user's score gets a label
                return if (value == viewModel.highlightedBarIndex) viewModel.regionScore.toString() else ""
            }
        }
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.colorWhiteFaded)
        xAxis.labelCount = 11
        // The renderer gets a lambda and not a value, so it reads viewModel.highlightedBarIndex
        // afresh each time it draws.
        val chartRenderer = MonthlyBarChartXAxisRendererHighlighted(
            binding.barChart.viewPortHandler, binding.barChart.xAxis,
            binding.barChart.getTransformer(YAxis.AxisDependency.LEFT),
            resources.getDimension(R.dimen.region_score_bar_chart_label_vertical_offset),
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark),
            ContextCompat.getColor(requireContext(), R.color.colorWhiteP),
            resources.getDimension(R.dimen.reports_bar_chart_highlighted_label_horizontal_padding),
            resources.getDimension(R.dimen.reports_bar_chart_highlighted_label_vertical_padding),
            resources.getDimension(R.dimen.reports_bar_chart_highlighted_label_rounded_corner_radius),
            highlightedBarIndexProvider
        )
        binding.barChart.setXAxisRenderer(chartRenderer)
        // Disables zoom and pinch-to-zoom
        binding.barChart.setScaleEnabled(false)
        // Values that get both a horizontal limit line and a left-axis label; 18 is the top line,
        // just under the tallest bar height of 20.
        val limits: List<Float> = listOf(0f, 6f, 12f, 18f)
        val leftAxis = binding.barChart.axisLeft
        leftAxis.typeface = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.colorWhiteP)
        leftAxis.a()
        leftAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Only exact matches with a limit get a label, so in-between axis values render as
                // empty strings.
                return if (limits.contains(value)) value.toInt().toString() else ""
            }
        }
        leftAxis.J = 0f
        // The y axis is pinned at zero so bar heights and limit lines share a fixed baseline.
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawLimitLinesBehindData(true)
        leftAxis.setDrawGridLines(false)
        // Each limit becomes a faded 1-pixel line, drawn behind the bars because of the setting
        // above.
        for (limit in limits) {
            val ll = LimitLine(limit)
            ll.lineColor = ContextCompat.getColor(requireContext(), R.color.colorWhiteFaded)
            ll.lineWidth = 1.0f
            leftAxis.addLimitLine(ll)
        }

        binding.barChart.extraBottomOffset = 12f
        binding.barChart.axisRight.isEnabled = false
        binding.barChart.legend.isEnabled = false

        val chartAnimator = binding.barChart.animator

        // Replaces the chart's default bar renderer with a rounded one; the corner radius is a
        // dimension truncated to whole pixels.
        val roundedRenderer = RoundedBarChartRenderer(
            binding.barChart, chartAnimator,
            binding.barChart.viewPortHandler
        )
        roundedRenderer.cornerRadius = resources.getDimension(R.dimen.reports_bar_chart_rounded_corner_radius)
            .toInt()
        binding.barChart.renderer = roundedRenderer

        // Draws the fixed bars once right away; no bar is highlighted until updateComparison sets
        // a score.
        setupBarChart()

        // Each source reruns the chain in the same order: updateSpendingBar stores the rate,
        // updateComparison stores the score, and the later steps read that score. setupBarChart
        // must stay after updateComparison or it would highlight the previous score's bar.
        try {
            viewModel.subscriptions.observe(viewLifecycleOwner) {
                updateSpendingBar()
                updateComparison()
                updateScoreStyle()
                updateInfoText()
                updateNavigation()
                setupBarChart()
            }
            viewModel.incomes.observe(viewLifecycleOwner) {
                updateSpendingBar()
                updateComparison()
                updateScoreStyle()
                updateInfoText()
                updateNavigation()
                setupBarChart()
            }
            viewModel.exchangeRates.observe(viewLifecycleOwner) {
                updateSpendingBar()
                updateComparison()
                updateScoreStyle()
                updateInfoText()
                updateNavigation()
                setupBarChart()
            }
            viewModel.globalPercentiles.observe(viewLifecycleOwner) {
                updateSpendingBar()
                updateComparison()
                updateScoreStyle()
                updateInfoText()
                updateNavigation()
                setupBarChart()
            }
            viewModel.regionPercentiles.observe(viewLifecycleOwner) {
                updateSpendingBar()
                updateComparison()
                updateScoreStyle()
                updateInfoText()
                updateNavigation()
                setupBarChart()
            }
            viewModel.mainCurrency.observe(viewLifecycleOwner) {
                updateSpendingBar()
                updateComparison()
                updateScoreStyle()
                updateInfoText()
                updateNavigation()
                setupBarChart()
            }
            viewModel.expensePeriod.observe(viewLifecycleOwner) {
                // The new total is animated in before the steps below read it.
                animateSpending(it)
                updateSpendingBar()
                updateComparison()
                updateScoreStyle()
                updateInfoText()
                updateNavigation()
                setupBarChart()
            }
            viewModel.incomePeriod.observe(viewLifecycleOwner) {
                // The new total is animated in before the steps below read it.
                animateIncome(it)
                updateSpendingBar()
                updateComparison()
                updateScoreStyle()
                updateInfoText()
                updateNavigation()
                setupBarChart()
            }
        } catch (e: Throwable) {
        }
        return binding.root
    }

    /**
     * The new total goes into the view model at once, so the update chain computes with the final
     * value while only the bound display value animates from the old total to the new one.
     */
    private fun animateSpending(spending: Double) {
        val startSpending = viewModel.totalExpenses
        viewModel.totalExpenses = spending
        // When the total has not changed, no animator starts and the bound value stays as it is.
        if (startSpending != spending) {
            ValueAnimator.ofObject(DoubleEvaluator(), startSpending, spending).apply {
                duration = animationDuration
                addUpdateListener {
                    binding.totalExpenses = it.animatedValue as Double
                }
                start()
            }
        }
    }

    /**
     * Works like animateSpending but for income: the view model gets the final value at once, and
     * the bound value animates over animationDuration only when it changed.
     */
    private fun animateIncome(income: Double) {
        val startIncome = viewModel.totalIncome
        viewModel.totalIncome = income
        if (startIncome != income) {
            ValueAnimator.ofObject(DoubleEvaluator(), startIncome, income).apply {
                duration = animationDuration
                addUpdateListener {
                    binding.totalIncome = it.animatedValue as Double
                }
                start()
            }
        }
    }

    /**
     * Rebuilds the 11 fixed bars and highlights the one for the current score; it is called once
     * from onCreateView and again at the end of every observer chain.
     */
    fun setupBarChart() {
        // Fixed bell-shaped bar heights, one bar per score bucket
        val values = listOf(
            0.94f,
            2.66f,
            6.56f,
            12.19f,
            17.66f,
            20f,
            17.66f,
            12.19f,
            6.56f,
            2.66f,
            0.94f
        )
        // Bar of the user's score bucket: higher scores sit further left
        val score = viewModel.regionScore
        // A score of 40 falls in 38 until 47 and maps to bar 6, while a score of 95 maps to bar 0,
        // the leftmost. A score of -1 or any value outside 0 to 100 gives null, so no bar is
        // highlighted.
        val index: Float? = if (score != -1) {
            when (score) {
                in 0 until 10 -> 10f
                in 10 until 19 -> 9f
                in 19 until 29 -> 8f
                in 29 until 38 -> 7f
                in 38 until 47 -> 6f
                in 47 until 56 -> 5f
                in 56 until 65 -> 4f
                in 65 until 74 -> 3f
                in 74 until 84 -> 2f
                in 84 until 93 -> 1f
                in 93 until 101 -> 0f
                else -> null
            }
        } else {
            null
        }
        // Stored before the chart data is set, because the x-axis formatter and the highlight
        // renderer both read this field when the chart redraws.
        viewModel.highlightedBarIndex = index
        // Generate bar chart entries
        val entries = ArrayList<BarEntry>()
        // Each bar is a two-part stacked entry. The highlighted bar puts its height in the first
        // part and 0 in the second, and every other bar does the reverse, so each bar takes the
        // colour of the part that holds its height.
        values.forEachIndexed { i, value ->
            val x = i.toFloat()
            val vals = floatArrayOf(
                if (index != null && x == index) value else 0f,
                if (index != null && x == index) 0f else value
            )
            entries.add(BarEntry(x, vals))
        }
        // Colours are matched to stack positions: the first colour (light) goes to the highlighted
        // part and the second (dark) to the rest.
        val colors = ArrayList<Int>()
        // Add colors used on each bar entry
        colors.add(ContextCompat.getColor(requireContext(), R.color.colorWhiteP))
        colors.add(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorBackgroundBackdropSolidDark
            )
        )
        val barDataSet = BarDataSet(entries, "Regional Spending")
        barDataSet.setDrawValues(false)
        barDataSet.highLightAlpha = 0
        barDataSet.colors = colors
        barDataSet.entries = entries
        val data = BarData(barDataSet)
        binding.barChart.data = data
        // The width is applied after the data is attached, because it is a property of the BarData
        // just set.
        binding.barChart.barData.barWidth = barWidth
        // The range -1 to 11 leaves one empty unit on each side of bars 0 to 10, so the edge bars
        // are not clipped.
        binding.barChart.xAxis.axisMinimum = -1f
        binding.barChart.xAxis.axisMaximum = 11f
        (binding.barChart.data as BarData).notifyDataChanged()
        binding.barChart.notifyDataSetChanged()
        binding.barChart.invalidate()
        // The rise animation replays on every call, so every observer emission animates the bars
        // again.
        binding.barChart.animateY(300)
    }

    /**
     * Computes the rate as expenses / income × 100; for example 1500 / 2000 × 100 = 75.0. Zero
     * income gives 0.0 and avoids dividing by zero.
     */
    private fun updateSpendingBar() {
        // Calculate the spending bar progress based on the total income
        val spendingRate =
            if (viewModel.totalIncome == 0.0) 0.0 else viewModel.totalExpenses / viewModel.totalIncome * 100
        // Stored for updateComparison and updateScoreStyle, which read the rate from the view
        // model.
        viewModel.spendingRate = spendingRate
        val span1 = getString(R.string.ADVICES_SPENDING_BAR_VALUE_SPAN_1)
        // A real value is shown with one decimal only when both totals are non-zero; otherwise the
        // unknown-rate text is shown.
        val span2 = if (viewModel.totalExpenses != 0.0 && viewModel.totalIncome != 0.0) {
            formatAmount(getAppLocale(), spendingRate, 1)
        } else {
            val formattedText = formatAmount(getAppLocale(), 0.0)
            val replacement = getString(R.string.REGION_SCORE_UNKNOWN_SPENDING_RATE_VALUE)
            // Every "0" character in the locale-formatted zero is replaced by the unknown-value
            // string, which keeps the locale's surrounding format such as a percent sign.
            val result = formattedText.replace(0.toString(), replacement)
            val bidiFormatter: BidiFormatter = BidiFormatter.getInstance(getAppLocale())
            // The result is wrapped as left-to-right text so its parts keep their order inside
            // right-to-left sentences.
            bidiFormatter.unicodeWrap(result, TextDirectionHeuristics.LTR)
        }
        val span3 = getString(R.string.ADVICES_SPENDING_BAR_VALUE_SPAN_3)
        val spendingValue =
            SpannableString(span1 + span2 + span3)
        // Only the middle span, the value itself, is enlarged to 21dp; the span offsets depend on
        // span1 and span2 being concatenated in this order.
        val absoluteSizeSpan = AbsoluteSizeSpan(21, true)
        spendingValue.setSpan(
            absoluteSizeSpan,
            span1.length,
            span1.length + span2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.spendingBarValueText.text = spendingValue
        // The progress takes the rate truncated to an integer, so 75.9 shows as 75.
        binding.spendingBarProgressBar.setProgressCompat(spendingRate.toInt(), true)
    }

    /**
     * Chooses the percentile table, turns the rate into a 0–100 score or -1, and updates the
     * description, icon, pie chart and score colours to match. Every path writes
     * viewModel.regionScore, which the later steps of the observer chain read.
     */
    private fun updateComparison() {
        var percentiles = viewModel.regionPercentiles.value
        var region = viewModel.region.value
        // A regional table counts only when it has exactly 101 entries, one per percentile 0 to
        // 100. Otherwise the global table is used, the region becomes NOREGION, and the regional
        // layout is swapped for the pie details.
        if (!percentiles.isNullOrEmpty() && percentiles.size == 101) {
            binding.regionLayout.visibility = View.VISIBLE
            binding.pieChartDetails.visibility = View.GONE
        } else {
            // Fall back to the global percentiles
            percentiles = viewModel.globalPercentiles.value
            region = CountryCode.NOREGION
            binding.regionLayout.visibility = View.GONE
            binding.pieChartDetails.visibility = View.VISIBLE
        }

        val comparisonNotAvailable: Boolean
        // If neither table is complete, the score becomes -1 and the comparison-unavailable texts
        // are shown.
        if (!percentiles.isNullOrEmpty() && percentiles.size == 101) {
            val progressPercent = 50
            // When either total is zero, no score is computed. If the median (percentile 50)
            // exists, its value is shown next to a no-data message; if not, the unavailable branch
            // below is used.
            if (viewModel.totalExpenses == 0.0 || viewModel.totalIncome == 0.0) {
                val regionMedianSpending =
                    percentiles.find { it.percentile == progressPercent }
                if (regionMedianSpending != null) {
                    binding.pieChartAverageText.text = getString(
                        R.string.ADVICES_AVG_SPENDING_MESSAGE,
                        formatAmount(getAppLocale(), regionMedianSpending.percentileValue, 1)
                    )
                    binding.pieChartIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_error_black_24dp
                        )
                    )
                    binding.pieChartScoreDescription.text =
                        getString(R.string.REGION_SCORE_NO_DATA_MSG)
                    updatePieChart(-1)
                    updateScoreColors(-1)
                    comparisonNotAvailable = false
                } else {
                    comparisonNotAvailable = true
                }
                viewModel.regionScore = -1
            } else {
                val regionMedianSpending =
                    percentiles.find { it.percentile == progressPercent }
                val spendingRate =
                    if (viewModel.totalIncome == 0.0) 0.0 else viewModel.totalExpenses / viewModel.totalIncome * 100
                viewModel.spendingRate = spendingRate
                // A score is computed only when the table has a median entry and the rate is
                // non-zero; otherwise the score is -1.
                val ranking = if (regionMedianSpending != null && spendingRate != 0.0) {
                    binding.pieChartAverageText.text = getString(
                        R.string.ADVICES_AVG_SPENDING_MESSAGE,
                        formatAmount(getAppLocale(), regionMedianSpending.percentileValue, 1)
                    )
                    // The rate is compared with one decimal of precision
                    val roundedRate = String.format(Locale.US, "%.1f", spendingRate).toDouble()
                    // Entries are ordered by value, so the search below finds the lowest
                    // percentile value that is at least the rate.
                    val sortedPercentiles = percentiles.sortedBy { it.percentileValue }
                    // For example, a rate of 42.37 rounds to 42.4; if percentile 60 is 42.0 and
                    // percentile 61 is 43.1, then 61 is the first entry at or above 42.4.
                    val upperPercentile = sortedPercentiles.firstOrNull { it.percentileValue >= roundedRate }
                    // A rate above every value gives score 0, and the best score, 100, is kept for
                    // rates at or below the value of percentile 0.
                    if (upperPercentile == null) {
                        0
                    } else if (upperPercentile.percentile == 0) {
                        100
                    } else if (upperPercentile.percentile == 100) {
                        0
                    } else {
                        // The lower neighbour is found by percentile number, not by its position
                        // in the sorted list. In the example, 43.1 does not equal 42.4, so the
                        // score is 100 − 60 = 40; an exact value match would use 61 and give 39. A
                        // missing neighbour gives -1.
                        val lowerPercentile =
                            sortedPercentiles.find { it.percentile == upperPercentile.percentile - 1 }
                        if (lowerPercentile != null) {
                            100 - if (upperPercentile.percentileValue == roundedRate) {
                                upperPercentile.percentile
                            } else {
                                lowerPercentile.percentile
                            }
                        } else {
                            -1
                        }
                    }
                } else {
                    -1
                }
                // Stored before the checks below, so a -1 from a missing region still reaches the
                // later steps of the chain.
                viewModel.regionScore = ranking
                // A null region makes the comparison unavailable even when a score was computed;
                // the global fallback always sets a region.
                if (ranking != -1 && region != null) {
                    // Display the comparison
                    if (ranking < 47) {
                        // Poor
                        binding.pieChartIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_round_warning_black_24dp
                            )
                        )
                        // A score of 0 gets the highest-rate message. Other poor scores report 100
                        // − score as the share of people who spend less, for example "60" for a
                        // score of 40.
                        if (ranking == 0) {
                            binding.pieChartScoreDescription.text =
                                if (region == CountryCode.NOREGION) {
                                    getString(
                                        R.string.ADVICES_HIGHEST_SPENDING_RATE_MESSAGE_GLOBAL
                                    )
                                } else {
                                    getString(
                                        R.string.ADVICES_HIGHEST_SPENDING_RATE_MESSAGE,
                                        region.getName(requireContext())
                                    )
                                }
                        } else {
                            val spendingPercent = formatAmount(
                                getAppLocale(), (100 - ranking).toDouble()
                            )
                            binding.pieChartScoreDescription.text =
                                if (region == CountryCode.NOREGION) {
                                    getString(
                                        R.string.ADVICES_WARNING_SPENDING_RATE_MESSAGE_GLOBAL,
                                        spendingPercent
                                    )
                                } else {
                                    getString(
                                        R.string.ADVICES_WARNING_SPENDING_RATE_MESSAGE,
                                        spendingPercent,
                                        region.getName(requireContext())
                                    )
                                }
                        }
                    } else {
                        // Good
                        binding.pieChartIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_check_black_24dp
                            )
                        )
                        // A score of 100 gets the lowest-rate message. Other scores of 47 or more
                        // report the score itself, for example "80" for a score of 80.
                        if (ranking == 100) {
                            binding.pieChartScoreDescription.text =
                                if (region == CountryCode.NOREGION) {
                                    getString(
                                        R.string.ADVICES_LOWEST_SPENDING_RATE_MESSAGE_GLOBAL
                                    )
                                } else {
                                    getString(
                                        R.string.ADVICES_LOWEST_SPENDING_RATE_MESSAGE,
                                        region.getName(requireContext())
                                    )
                                }
                        } else {
                            // NOREGION selects the global form of each message, and any other
                            // region has its name inserted into the regional form.
                            val spendingPercent = formatAmount(getAppLocale(), ranking.toDouble())
                            binding.pieChartScoreDescription.text =
                                if (region == CountryCode.NOREGION) {
                                    getString(
                                        R.string.ADVICES_OK_SPENDING_RATE_MESSAGE_GLOBAL,
                                        spendingPercent
                                    )
                                } else {
                                    getString(
                                        R.string.ADVICES_OK_SPENDING_RATE_MESSAGE,
                                        spendingPercent,
                                        region.getName(requireContext())
                                    )
                                }
                        }
                    }
                    updatePieChart(ranking)
                    updateScoreColors(ranking)
                    comparisonNotAvailable = false
                } else {
                    comparisonNotAvailable = true
                }
            }
        } else {
            viewModel.regionScore = -1
            comparisonNotAvailable = true
        }

        // Overwrites the average text, icon and description, and resets the pie chart and colours
        // to the no-score state.
        if (comparisonNotAvailable) {
            // Comparison not available
            binding.pieChartAverageText.text =
                resources.getString(R.string.ADVICES_COMPARISON_NOT_AVAILABLE)
            binding.pieChartIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_baseline_people_grey_24dp
                )
            )
            binding.pieChartScoreDescription.text =
                resources.getString(R.string.ADVICES_RATE_AND_SHARE_MESSAGE)
            updatePieChart(-1)
            updateScoreColors(-1)
        }
    }

    /**
     * Shows the spending rate, not the score, in the score badge. The score picks the colour and
     * background: unknown for -1, bad below 47, good above 64, and normal from 47 to 64.
     */
    private fun updateScoreStyle() {
        val display = formatAmount(getAppLocale(), viewModel.spendingRate, 1)
        // For -1, the badge shows the same left-to-right-wrapped unknown value that
        // updateSpendingBar builds for its zero case.
        if (viewModel.regionScore == -1) {
            val formattedText = formatAmount(getAppLocale(), 0.0)
            val replacement = getString(R.string.REGION_SCORE_UNKNOWN_SPENDING_RATE_VALUE)
            val result = formattedText.replace(0.toString(), replacement)
            val bidiFormatter: BidiFormatter = BidiFormatter.getInstance(getAppLocale())
            val spendingRateUnknownValue = bidiFormatter.unicodeWrap(result, TextDirectionHeuristics.LTR)
            binding.pieChartScore.text = spendingRateUnknownValue
            binding.pieChartScore.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorFont
                )
            )
            binding.pieChartScore.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.price_history_score_no_data_background
                )
        } else if (viewModel.regionScore < 47) {
            // Display full score text
            binding.pieChartScore.text = display
            // Set the text color to "colorNegativeValueAlt"
            binding.pieChartScore.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorNegativeValueAlt
                )
            )
            binding.pieChartScore.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.price_history_score_bad_background
                )
        } else if (viewModel.regionScore > 64) {
            // Display full score text
            binding.pieChartScore.text = display
            // Set the text color to "colorPositiveValue"
            binding.pieChartScore.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPositiveValue
                )
            )
            binding.pieChartScore.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.price_history_score_good_background
                )
        } else {
            // Display full score text
            binding.pieChartScore.text = display
            // Set the text color to "colorPrimaryDarkAlt"
            binding.pieChartScore.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryDarkAlt
                )
            )
            binding.pieChartScore.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.price_history_score_normal_background
                )
        }
    }

    /**
     * Uses the same score bands as updateScoreStyle and updateScoreColors, with the HTML strings
     * rendered in compact mode.
     */
    private fun updateInfoText() {
        // A -1 with non-zero expenses gets the no-income text only when income is zero. Otherwise
        // the comparison is reported as unavailable.
        if (viewModel.regionScore == -1) {
            // Information not available
            if (viewModel.totalExpenses == 0.0) {
                // No spending
                binding.expenseRateInfoText.text = HtmlCompat.fromHtml(
                    getString(R.string.REGION_SCORE_INFO_NO_EXPENSES),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else if (viewModel.totalIncome == 0.0) {
                // No income
                binding.expenseRateInfoText.text = HtmlCompat.fromHtml(
                    getString(R.string.REGION_SCORE_INFO_NO_INCOME),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else {
                // Comparison not available
                binding.expenseRateInfoText.text =
                    getString(R.string.ADVICES_COMPARISON_NOT_AVAILABLE)
            }
        } else if (viewModel.regionScore < 47) {
            // Bad
            binding.expenseRateInfoText.text = HtmlCompat.fromHtml(
                getString(R.string.REGION_SCORE_INFO_LOW),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } else if (viewModel.regionScore > 64) {
            // Good
            binding.expenseRateInfoText.text = HtmlCompat.fromHtml(
                getString(R.string.REGION_SCORE_INFO_HIGH),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } else {
            // Normal
            binding.expenseRateInfoText.text = HtmlCompat.fromHtml(
                getString(R.string.REGION_SCORE_INFO_NORMAL),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
    }

    /**
     * Only the -1 state varies the row. Zero expenses or zero income get their own text and icon,
     * and every other state, including all three score bands, shows the advices label and icon.
     */
    private fun updateNavigation() {
        if (viewModel.regionScore == -1) {
            // Information not available
            if (viewModel.totalExpenses == 0.0) {
                // No spending
                binding.navigateTextView.text = getString(
                    R.string.REGION_SCORE_NAVIGATION_NO_EXPENSES
                )
                binding.navigateIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_receipt_black_24dp
                    ))
            } else if (viewModel.totalIncome == 0.0) {
                // No income
                binding.navigateTextView.text = getString(
                    R.string.REGION_SCORE_NAVIGATION_NO_INCOME
                )
                binding.navigateIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_money_black_24dp
                    ))
            } else {
                // Comparison not available
                binding.navigateTextView.text = getString(
                    R.string.menu_advices
                )
                binding.navigateIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_reviews_black_24dp
                    ))
            }
        } else if (viewModel.regionScore < 47) {
            // Bad
            binding.navigateTextView.text = getString(
                R.string.menu_advices
            )
            binding.navigateIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_reviews_black_24dp
                ))
        } else if (viewModel.regionScore > 64) {
            // Good
            binding.navigateTextView.text = getString(
                R.string.menu_advices
            )
            binding.navigateIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_reviews_black_24dp
                ))
        } else {
            // Normal
            binding.navigateTextView.text = getString(
                R.string.menu_advices
            )
            binding.navigateIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_reviews_black_24dp
                ))
        }
    }

    /**
     * Dismisses the underlying Dialog directly and does nothing while no dialog exists.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // With the root view focused, back key events close the dialog and are consumed, and all
        // other keys pass through.
        view?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissDialog()
                true
            } else {
                false
            }
        }
        // A screen-view event is logged on every resume, not only on the first display.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param("screen_name", "RegionScoreFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is resized to full screen after the view exists, because the window is only
        // available on the created dialog.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.attributes?.windowAnimations = R.style.CustomSubFragmentDialogAnimation
    }

    /**
     * Sets the title text, the title and icon tint, and the card foreground for a score, using the
     * same bands as updateScoreStyle; the faded colour variants tint the card.
     */
    fun updateScoreColors(spendingRanking: Int) {
        if (spendingRanking == -1) {
            binding.pieChartTitle.text = getString(R.string.REGION_SCORE_NO_DATA)
            binding.pieChartTitle.setTextColor(ContextCompat.getColor(
                requireContext(),
                R.color.colorFont
            ))
            binding.pieChartScoreTextIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorFont
                )
            )
            binding.scoreCard.setCardForegroundColor(ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorFontBackground
                )
            ))
        } else if (spendingRanking < 47) {
            binding.pieChartTitle.text = getString(R.string.REGION_SCORE_LOW)
            binding.pieChartTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorNegativeValueAlt
                )
            )
            binding.pieChartScoreTextIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorNegativeValueAlt
                )
            )
            binding.scoreCard.setCardForegroundColor(ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorNegativeValueAltFaded
                )
            ))
        } else if (spendingRanking > 64) {
            binding.pieChartTitle.text = getString(R.string.REGION_SCORE_HIGH)
            binding.pieChartTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPositiveValue
                )
            )
            binding.pieChartScoreTextIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPositiveValue
                )
            )
            binding.scoreCard.setCardForegroundColor(ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPositiveValueFaded
                )
            ))
        } else {
            binding.pieChartTitle.text = getString(R.string.REGION_SCORE_NORMAL)
            binding.pieChartTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryDarkAlt
                )
            )
            binding.pieChartScoreTextIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryDarkAlt
                )
            )
            binding.scoreCard.setCardForegroundColor(ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryDarkFadedAlt
                )
            ))
        }
    }

    fun updatePieChart(spendingRanking: Int) {
        // Generate pie chart data
        val pieEntries = ArrayList<PieEntry>()
        // Score 40 gives slices of 40 and 60, so 40% of the half-arc is light. A score of -1 gives
        // 0 and 100, which leaves the whole arc dark.
        pieEntries.add(PieEntry(if (spendingRanking == -1) 0f else spendingRanking.toFloat()))
        pieEntries.add(PieEntry(if (spendingRanking == -1) 100f else (100 - spendingRanking).toFloat()))
        val pieDataSet = PieDataSet(pieEntries, "Region score")
        pieDataSet.setDrawValues(false)
        pieDataSet.sliceSpace = 0f
        val colors = ArrayList<Int>()
        // Add pie chart colors
        colors.add(Color.WHITE)
        colors.add(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorBackgroundBackdropSolidDark
            )
        )
        // Colours follow slice order: the score slice is white and the remainder is the dark
        // backdrop colour.
        pieDataSet.colors = colors
        val pieData = PieData(pieDataSet)
        binding.pieChart.data = pieData
        // Clears any highlight before the redraw; tap highlighting is turned off in onCreateView
        // anyway.
        binding.pieChart.highlightValues(null)
        binding.pieChart.invalidate()
        binding.pieChart.invalidate()
        // Every call replays the 300 ms ease-in-out reveal, including resets to the no-score
        // state.
        binding.pieChart.animateY(300, Easing.EaseInOutQuad)
        // Set the center text
        if (spendingRanking == -1) {
            binding.pieChart.centerText = "\u2013"
        } else {
            // The centre shows the score as a plain integer, and -1 restores the same placeholder
            // that onCreateView sets.
            binding.pieChart.centerText = spendingRanking.toString()
        }
    }

    /** getString, under the name the chart label formatter calls. */
    fun p(resId: Int): String = getString(resId)
}
