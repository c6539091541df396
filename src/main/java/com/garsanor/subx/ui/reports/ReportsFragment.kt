/*
 * Builds and keeps up to date the reports screen: a grouped bar chart of expenses against income
 * over twelve months or ten years, a pie chart with a legend and a cell list for the chosen list
 * tab, a stats panel for a single item, and animated summary totals. onCreateView sets the views
 * and chart defaults from ChartViewModel state and then observes its LiveData with
 * ReportsUpdateHandler and ReportsUpdateLambda instances. Those observers call back through the
 * public wrappers into refreshBarChart, refreshPieChart, refreshCellAdapter, refreshStats and
 * refreshSummary, each of which reads the view model's current lists and writes into the binding.
 * The cached previous bar values (subscriptionItems and savedTotals) decide whether a bar refresh
 * animates from the old values through a ChartRefreshTimer or rebuilds the chart outright. The
 * timer's handler is cleared in O() so that no pending frames run after it.
 */
package com.garsanor.subx.ui.reports

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.text.BidiFormatter
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.v_2
import androidx.fragment.app.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.recyclerview.widget.LinearLayoutManager
import app.advices.ClickListener
import app.di.ScreenFragment
import app.format.formatAmount
import app.home.CellAdapter
import app.locale.LocaleUtils
import app.reports.ChartAnimationListener
import app.reports.ChartRefreshTimer
import app.reports.ChartType
import app.reports.ChartViewModel
import app.reports.DataType
import app.reports.ListTab
import app.reports.MonthAxisFormatter
import app.reports.ReportsCallback
import app.reports.ReportsNavClickListener
import app.reports.ReportsSwipeListener
import app.reports.ReportsUpdateHandler
import app.reports.ReportsUpdateLambda
import app.reports.ReportsXAxisRenderer
import app.reports.RoundedBarRenderer
import app.reports.SwipeTouchListener
import app.ui.CallbackAdapter
import app.ui.ChartValueFormatter
import app.ui.ChartValueFormatter2
import app.ui.common.DoubleEvaluator
import app.ui.common.autoCleared
import app.ui.common.setBillingCycleTag
import app.ui.common.setIconImage
import app.ui.common.setPlainAmount
import app.ui.common.setRegionFlag
import app.ui.common.setStatusBackground
import app.ui.common.setStatusText
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import app.databinding.SubscriptionDashboardBinding as ReportsFragmentBinding
import com.garsanor.subx.vo.AvatarShape
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.RecurrenceInterval
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BaseDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.utils.Utils
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.reflect.KProperty

/**
 * Must be attached to a FragmentActivity, because onAttach casts the context, and onCreateView
 * also needs MainActivity to read the notification flag.
 */
class ReportsFragment : v_2(), ScreenFragment {
    /**
     * Must be injected before viewModel is first read, since the viewModels factory lambda reads
     * this lateinit field and throws UninitializedPropertyAccessException if it is unset.
     */
    @Inject
    lateinit var viewModelFactory: Factory
    /**
     * Holds the last bar-transition timer, so that O() can clear its handler; it stays null until
     * refreshBarChart first takes the animated path.
     */
    var refreshTimer: ChartRefreshTimer? = null
    /** When the totals sheet was last opened (elapsed realtime), against double taps. */
    @JvmField
    var lastClickTime: Long = 0L
    /**
     * Set in onAttach from the attaching context and never cleared by this class.
     */
    @JvmField
    var hostActivity: FragmentActivity? = null
    var binding: ReportsFragmentBinding by autoCleared()
    /**
     * Created lazily on first access and scoped to this fragment, so every observer and refresh
     * method shares one ChartViewModel.
     */
    val viewModel: ChartViewModel by viewModels { viewModelFactory }
    /**
     * Passed to the bar chart's grouping call together with offsetY, both on an x axis where each
     * group takes one unit.
     */
    val offsetX: Float = 0.5f
    val offsetY: Float = 0.08f
    /**
     * Reapplied to the bar data every time a fresh BarData is built, because a new BarData does
     * not carry over the previous width setting.
     */
    val barWidth: Float = 0.17f
    /**
     * One adapter for the whole fragment life, so a tab or data-type change only submits a new
     * list and never swaps adapters.
     */
    val cellAdapter: CellAdapter = CellAdapter(1)
    /**
     * Each callback field is a separate ReportsCallback bound to this fragment, so every listener
     * that is registered keeps its own instance.
     */
    val selectionCallback: ReportsCallback = ReportsCallback(this)
    val dateRangeCallback: ReportsCallback = ReportsCallback(this)
    val callbackAdapter: CallbackAdapter = CallbackAdapter(1, this)
    val chartValueListener: ReportsCallback = ReportsCallback(this)
    /** Handed to the totals sheet. */
    @JvmField
    val detailOptions: ReportsCallback = ReportsCallback(this)
    /**
     * Duration in milliseconds of the five summary-number animators in refreshSummary.
     */
    val animationDuration: Long = 300L

    /** The bar chart that the layout names spending_bar_chart. */
    val ReportsFragmentBinding.reportsBarChart get() = spendingBarChart

    /**
     * Static entry points that the swipe listener uses, kept in the companion so they can be
     * called with only a fragment reference.
     */
    companion object {
        /** The fragment's delegated binding property, as the listeners name it. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(ReportsFragment::binding)

        /** A swipe towards the next or previous item, as the swipe listener calls it. */
        @JvmStatic
        fun showNext(fragment: ReportsFragment) = navigateForwardIfStats(fragment)

        /**
         * Goes to the previous item through the same back button a tap would use.
         */
        @JvmStatic
        fun showPrevious(fragment: ReportsFragment) = navigateBackIfStats(fragment)

        /**
         * Reuses the forward button's own click listener through performClick, so a swipe and a
         * tap take one navigation path, and the haptic pulse imitates a key press.
         */
        fun navigateForwardIfStats(fragment: ReportsFragment) {
            // Any Exception raised while reading the view model or the binding is dropped, so a
            // swipe that arrives while no usable view exists does nothing.
            try {
                // Swipes act only on the stats view; in the other chart types the gesture is
                // ignored.
                if (fragment.viewModel.chartType == ChartType.STATS) {
                    fragment.binding.reportsStatsNavigateForward.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    fragment.binding.reportsStatsNavigateForward.performClick()
                }
            } catch (_: Exception) {

            }
        }

        /**
         * Mirror of navigateForwardIfStats for the back button, with the same STATS check and the
         * same exception handling.
         */
        fun navigateBackIfStats(fragment: ReportsFragment) {
            try {
                if (fragment.viewModel.chartType == ChartType.STATS) {
                    fragment.binding.reportsStatsNavigateBack.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    fragment.binding.reportsStatsNavigateBack.performClick()
                }
            } catch (_: Exception) {

            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a FragmentActivity; any other context throws ClassCastException here.
        hostActivity = context as FragmentActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.reports_fragment, container, false)
        /** Configuration for Right-to-Left languages **/
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(LocaleUtils.appLocale())
        // A scaleX of -1 mirrors the horizontally scrolling chip row for right-to-left locales, so
        // the row scrolls from the reading side.
        val scaleFactor = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
        binding.chipScroll.scaleX = scaleFactor
        binding.periodChipGroup.scaleX = scaleFactor
        /** Create gestures listener **/
        val swipeGestureDetector = GestureDetectorCompat(requireContext(), ReportsSwipeListener(this))
        // The scroll view receives the swipe detector, so horizontal flings over the content reach
        // showNext and showPrevious through ReportsSwipeListener.
        binding.scrollView.setOnTouchListener(SwipeTouchListener(swipeGestureDetector, 0))
        /** Toolbar button */
        binding.toolbar.setNavigationOnClickListener(ReportsNavClickListener(this, 8))
        /** Configure Period */
        val period = viewModel.period
        // Seeds the data-binding variables from view model state that survives view recreation, so
        // a rebuilt view shows the previous selections.
        binding.subscription = period
        binding.setBillingCycle(viewModel.chartType)
        binding.setLoading(false)
        binding.reminder = viewModel.valueType
        binding.sortOrder = viewModel.dataType
        /** List Tabs */
        binding.customChip.isChecked = viewModel.listTab == ListTab.SUBSCRIPTIONS
        // Exactly one chip ends up checked, because listTab holds a single value and each chip
        // compares against a different ListTab.
        binding.yearlyChip.isChecked = viewModel.listTab == ListTab.PAYMENT_METHODS
        binding.quarterlyChip.isChecked = viewModel.listTab == ListTab.LABELS
        binding.weeklyChip.isChecked = viewModel.listTab == ListTab.REGIONS
        binding.monthlyChip.isChecked = viewModel.listTab == ListTab.CURRENCIES
        /** Report Views */
        // Highlights the backdrop of the selected report view
        when (viewModel.chartType.ordinal) {
            // The chart-type ordinal picks which of the three layouts gets the circular backdrop;
            // an ordinal outside 0 to 2 leaves all three backgrounds as the layout inflated them.
            0 -> {
                binding.filterLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_backdrop)
                binding.bottomLayout.background = null
                binding.remindLayout.background = null
            }
            1 -> {
                binding.filterLayout.background = null
                binding.bottomLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_backdrop)
                binding.remindLayout.background = null
            }
            2 -> {
                binding.filterLayout.background = null
                binding.bottomLayout.background = null
                binding.remindLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_background_backdrop)
            }
        }
        /** Reports components */
        binding.dateRange = dateRangeCallback
        // Clearing the cached previous bar values makes the first refreshBarChart after a new view
        // skip the timed transition and build the chart from scratch.
        viewModel.subscriptionItems = null
        viewModel.savedTotals = null
        // One BooleanRef is given to both ReportsUpdateLambda observers, so a flag set by one of
        // them is seen by the other.
        val statsAnimatorFinished = BooleanRef()
        /** Report Date */
        val c = Calendar.getInstance()
        // The current year and a fresh Calendar start every new view on today's period, whatever
        // period had been browsed before.
        val year = c.get(Calendar.YEAR)
        viewModel.year = year
        // Integer division drops the last digit, so a year ending in 7 maps to the decade that
        // ends in 0, and that digit later becomes the year's bar index.
        val decade = (year / 10) * 10
        viewModel.startYear = decade
        viewModel.calendar = Calendar.getInstance()
        // The current, previous and next period labels are set together: plain years in the
        // monthly view, and decade strings built from decade, decade - 10 and decade + 10
        // otherwise.
        binding.setCurrencyCode(if (period == RecurrenceInterval.MONTHLY) year.toString() else getString(R.string.REPORTS_DECADES, decade.toString()))
        binding.setSearchQuery(if (period == RecurrenceInterval.MONTHLY) (year - 1).toString() else getString(R.string.REPORTS_DECADES, (decade - 10).toString()))
        binding.setSubtitle(if (period == RecurrenceInterval.MONTHLY) (year + 1).toString() else getString(R.string.REPORTS_DECADES, (decade + 10).toString()))
        binding.setPremium(false)
        binding.setShowChart(false)
        binding.stats = viewModel.currency
        binding.averageAmount = 0.0
        binding.totalSpent = 0.0
        binding.selectedTab = 0
        binding.selectedFilter = 0
        binding.monthlyTotal = 0.0
        val locale = LocaleUtils.appLocale()
        // The "MMMM" pattern gives the full month name in the app locale, not the system locale;
        // the MonthAxisFormatter below also receives it.
        val format = SimpleDateFormat("MMMM", locale)
        // Monthly view shows the month and year through the calendar header string, with the month
        // lowercased and then only its first letter capitalized; the decade view shows just the
        // year.
        binding.reportDate.text = if (period == RecurrenceInterval.MONTHLY) {
            val month = format.format(c.time)
            getString(R.string.BILLS_CALENDAR_HEADER, month.lowercase(LocaleUtils.appLocale()).capitalize(LocaleUtils.appLocale()), year.toString())
        } else {
            year.toString()
        }
        /** TextView Marquee effect **/
        binding.reportNote.isSelected = true
        // A TextView with marquee ellipsizing scrolls only while it is selected or focused, so
        // each label is selected here to keep long texts moving without focus.
        binding.reportStatus.isSelected = true
        binding.reportAction.isSelected = true
        binding.reportLink.isSelected = true
        binding.noteFooter.isSelected = true
        binding.noteLabel.isSelected = true
        binding.discountText.isSelected = true
        binding.remindTitle.isSelected = true
        binding.shareLabel.isSelected = true
        binding.averageLabel.isSelected = true
        binding.rangeLabel.isSelected = true
        binding.dateEnd.isSelected = true
        binding.feeValue.isSelected = true
        binding.rateValue.isSelected = true
        binding.totalLabel.isSelected = true
        binding.yearLabel.isSelected = true
        /** BarChart Settings **/
        binding.reportsBarChart.apply {
            // The same listener instance receives every bar selection for the life of the view.
            setOnChartValueSelectedListener(chartValueListener)
            description.a = false
            setPinchZoom(false)
            setDrawBarShadow(false)
            setDrawGridBackground(false)
            xAxis.apply {
                d = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
                f = ContextCompat.getColor(requireContext(), R.color.colorWhiteP)
                a()
                q = 1f
                r = true
                v = true
                // Label position, stored as an unboxed enum value
                J = 2
                // The axis formatter is handed the same month format instance used for the header
                // date.
                g = MonthAxisFormatter(this@ReportsFragment, format)
                s = false
                j = ContextCompat.getColor(requireContext(), R.color.colorWhiteFaded)
                i(12)
            }
            // m(1) is the transformer of the left axis
            setXAxisRenderer(
                ReportsXAxisRenderer(
                    viewPortHandler,
                    xAxis,
                    m(1),
                    this@ReportsFragment.resources.getDimension(R.dimen.reports_bar_chart_label_vertical_offset),
                    ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark),
                    ContextCompat.getColor(requireContext(), R.color.colorWhiteP),
                    this@ReportsFragment.resources.getDimension(R.dimen.reports_bar_chart_highlighted_label_horizontal_padding),
                    this@ReportsFragment.resources.getDimension(R.dimen.reports_bar_chart_highlighted_label_vertical_padding),
                    this@ReportsFragment.resources.getDimension(R.dimen.reports_bar_chart_highlighted_label_rounded_corner_radius),
                    callbackAdapter
                )
            )
            // Scale limits of the viewport, each followed by a re-limit of the touch matrix
            val portHandler = viewPortHandler
            portHandler.g = 2f
            portHandler.k(portHandler.a, portHandler.b)
            portHandler.e = 1f
            portHandler.k(portHandler.a, portHandler.b)
            setScaleEnabled(false)
            axisLeft.apply {
                d = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
                f = ContextCompat.getColor(requireContext(), R.color.colorWhiteP)
                a()
                g = ChartValueFormatter2(this@ReportsFragment, 4)
                J = 20f
                h(0f)
                i = Utils.c(1f)
                t = false
                h = ContextCompat.getColor(requireContext(), R.color.colorWhiteFaded)
                i(2)
            }
            setExtraBottomOffset(12f)
            axisRight.a = false
            legend.a = false
            renderer = RoundedBarRenderer(this, animator, viewPortHandler).apply {
                radius = this@ReportsFragment.resources.getDimension(R.dimen.reports_bar_chart_rounded_corner_radius).toInt()
            }
        }
        /** Start BarChart entries **/
        val entries0 = ArrayList<BarEntry>()
        // Both series start with zero-height bars at every slot, so the grouped layout and axis
        // range are in place before any data arrives.
        val entries1 = ArrayList<BarEntry>()
        // An inclusive range: 0..11 gives twelve monthly slots and 0..9 gives ten yearly slots,
        // one for each year of the decade.
        val count = if (period == RecurrenceInterval.MONTHLY) 11 else 9
        // x is the slot index, so month slots run from 0 to 11 and year slots from 0 to 9.
        for (i in 0..count) {
            val x = i.toFloat()
            entries0.add(BarEntry(x, 0f))
            entries1.add(BarEntry(x, 0f))
        }
        /** Start Bar entries customization **/
        val dataSet1 = BarDataSet(entries0, "Expenses")
        // The expense series is drawn in colorWhiteP and the income series in colorFontP, the same
        // second colors refreshBarChart uses later.
        dataSet1.n(ContextCompat.getColor(requireContext(), R.color.colorWhiteP))
        dataSet1.k = false
        dataSet1.y = 0
        val dataSet2 = BarDataSet(entries1, "Income")
        dataSet2.n(ContextCompat.getColor(requireContext(), R.color.colorFontP))
        dataSet2.k = false
        dataSet2.y = 0
        /** Create BarData **/
        val data = BarData(dataSet1, dataSet2)
        // The bar width is set after the data is attached, because it lives on the BarData object
        // just assigned.
        binding.reportsBarChart.data = data
        binding.reportsBarChart.barData.j = barWidth
        binding.reportsBarChart.xAxis.h(0f)
        binding.reportsBarChart.xAxis.g(if (period == RecurrenceInterval.MONTHLY) 12f else 10f)
        // Groups the expense and income bars
        binding.reportsBarChart.p(offsetX, offsetY)
        // Redraws once with the empty bars before the current slot is handed to the chart below.
        binding.reportsBarChart.invalidate()
        if (period == RecurrenceInterval.MONTHLY) {
            // Calendar.MONTH is zero-based, so January is slot 0 and matches the entry x values
            // built above.
            binding.reportsBarChart.d(c.get(Calendar.MONTH).toFloat())
            binding.reportsBarChart.l(c.get(Calendar.MONTH).toFloat())
        } else {
            // In the decade view the last digit of the year is its slot, so a year ending in 7
            // uses slot 7 of the 0..9 range.
            val x = (year % 10).toFloat()
            binding.reportsBarChart.d(x)
            binding.reportsBarChart.l(x)
        }
        /** PieChart settings **/
        binding.categoryPieChart.apply {
            // Percent values make the slices show shares of the total, not the raw amounts stored
            // in the entries.
            setUsePercentValues(true)
            description.a = false
            setCenterTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.lato_regular))
            setCenterTextSize(18f)
            setCenterTextColor(Color.WHITE)
            centerText = getString(R.string.REPORTS_AVG)
            setDrawHoleEnabled(true)
            setHoleColor(Color.TRANSPARENT)
            setTransparentCircleAlpha(0)
            holeRadius = 40f
            setDrawCenterText(true)
            rotationAngle = 0f
            isRotationEnabled = false
            isHighlightPerTapEnabled = false
            legend.a = false // Remove a legenda nativa do gráfico
            setDrawEntryLabels(false) // Remove os rótulos dentro do gráfico
        }
        /** Adapter of list**/
        binding.subscriptionList.layoutManager = LinearLayoutManager(context)
        // The shared cellAdapter is attached once here and later fed only through submitList in
        // refreshCellAdapter.
        binding.subscriptionList.adapter = cellAdapter
        /** ReportsFragment component click listeners **/
        binding.summaryCard.setOnClickListener(ReportsNavClickListener(this, 9))
        // Every clickable area gets its own ReportsNavClickListener, and the integer given with it
        // is what tells the listeners apart.
        binding.tagsCard.setOnClickListener(ReportsNavClickListener(this, 10))
        binding.remindCard.setOnClickListener(ReportsNavClickListener(this, 11))
        binding.summaryLayout.setOnClickListener(ReportsNavClickListener(this, 12))
        binding.listLayout.setOnClickListener(ReportsNavClickListener(this, 13))
        binding.customChip.setOnClickListener(ReportsNavClickListener(this, 14))
        binding.yearlyChip.setOnClickListener(ReportsNavClickListener(this, 15))
        binding.quarterlyChip.setOnClickListener(ReportsNavClickListener(this, 16))
        binding.weeklyChip.setOnClickListener(ReportsNavClickListener(this, 0))
        binding.monthlyChip.setOnClickListener(ReportsNavClickListener(this, 1))
        binding.toolbarLayout.setOnClickListener(ReportsNavClickListener(this, 2))
        binding.headerLayout.setOnClickListener(ReportsNavClickListener(this, 3))
        binding.detailsLayout.setOnClickListener(ReportsNavClickListener(this, 4))
        binding.reportsStatsNavigateBack.setOnClickListener(ReportsNavClickListener(this, 5))
        binding.reportsStatsNavigateForward.setOnClickListener(ReportsNavClickListener(this, 6))
        binding.chartCard.setOnClickListener(ReportsNavClickListener(this, 7))
        /** ChartViewModel listeners **/
        viewModel.reportsPeriod.observe(viewLifecycleOwner, Observer(ReportsUpdateHandler(this, 0)))
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed while the
        // fragment and its view model live on.
        viewModel.defaultCurrencyParam.observe(viewLifecycleOwner, Observer(ReportsUpdateHandler(this, 2)))
        viewModel.dispatcher.observe(viewLifecycleOwner, Observer(ReportsUpdateHandler(this, 3)))
        viewModel.chartData.observe(viewLifecycleOwner, Observer(ReportsUpdateLambda(this, statsAnimatorFinished, c, year, 0)))
        viewModel.incomeTotals.observe(viewLifecycleOwner, Observer(ReportsUpdateLambda(this, statsAnimatorFinished, c, year, 1)))
        viewModel.allItemsMediator.observe(viewLifecycleOwner, Observer(ReportsUpdateHandler(this, 4)))
        // Keeps dataMediator's sources running, after the two above, so a list that arrives late still rebuilds the stats items.
        viewModel.dataMediator.observe(viewLifecycleOwner, Observer {})
        // The cast needs the host to be MainActivity; any other activity throws ClassCastException
        // here.
        val activity = requireActivity() as MainActivity
        // Observes the activity-scoped view model, so the notification state is shared with the
        // host and not owned by this fragment.
        activity.viewModel.hasUnreadNotifications.observe(viewLifecycleOwner, Observer(ReportsUpdateHandler(this, 5)))
        /** Return result **/
        return binding.root
    }

    override fun J() {
        // hasChanges is set only once the first load has happened, so this call before any load
        // leaves it untouched.
        if (!viewModel.firstLoad) viewModel.hasChanges = true
        R_2 = true
    }

    override fun L() {
        R_2 = true
        // Drops the cached previous bar values, so the next bar refresh builds the chart directly
        // and does not run the timed transition from stale numbers.
        viewModel.subscriptionItems = null
        viewModel.savedTotals = null
        // LOG analitico do acesso a tela
        val params = Bundle().apply {
            putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                "ReportsFragment"
            )
            putString(
                FirebaseAnalytics.Param.SCREEN_CLASS,
                "MainActivity"
            )
        }
        // Logs a screen-view event with fixed screen name and class parameters through the default
        // Firebase Analytics instance.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    override fun O() {
        // Only a timer that has been created can hold pending work; removing every callback and
        // message with a null token stops an unfinished bar transition from running later.
        refreshTimer?.let {
            try {
                it.timerHandler.removeCallbacksAndMessages(null) // limpa stagnant messages
            } catch (_: Exception) {

            }
        }
        R_2 = true
    }

    /**
     * Redraws both bar series from the view model, animating from the last shown values when they
     * are cached and otherwise rebuilding the chart and growing the bars upward.
     */
    fun refreshBarChart() {
        // Both series lists begin with the shared selected-filter color, followed by the color
        // that is specific to the series.
        val firstColor = ContextCompat.getColor(requireContext(), R.color.colorReportsFilterSelected)
        val secondExpenseColor = ContextCompat.getColor(requireContext(), R.color.colorWhiteP)
        val secondIncomeColor = ContextCompat.getColor(requireContext(), R.color.colorFontP)
        val expenseColors = ArrayList<Int>()
        expenseColors.add(firstColor)
        expenseColors.add(secondExpenseColor)
        val incomeColors = ArrayList<Int>()
        incomeColors.add(firstColor)
        incomeColors.add(secondIncomeColor)
        // The monthly view draws monthlyBarsBase and incomesByMonth; the decade view draws
        // paymentMethodTotals and currencyTotals.
        val expensesEntries = if (viewModel.period == RecurrenceInterval.MONTHLY) viewModel.monthlyBarsBase else viewModel.paymentMethodTotals
        val incomeEntries = if (viewModel.period == RecurrenceInterval.MONTHLY) viewModel.incomesByMonth else viewModel.currencyTotals
        val barChartAnimationDuration = 300
        // With full-bar highlighting, a tap selects the whole bar rather than a single stacked
        // segment.
        binding.reportsBarChart.setHighlightFullBarEnabled(true)
        // The animated path needs both previous lists; if either one is null, the chart is rebuilt
        // in the else branch.
        if (viewModel.subscriptionItems != null && viewModel.savedTotals != null) {
            // Animates from the previous values to the new ones
            val timer = ChartRefreshTimer(
                binding.reportsBarChart,
                listOf(viewModel.subscriptionItems!!.toMutableList(), viewModel.savedTotals!!.toMutableList()),
                listOf(expensesEntries, incomeEntries)
            )
            // Stored before it starts so that O() can cancel this timer.
            refreshTimer = timer
            // The start time and the main-thread handler are both set before the first run of the
            // runnable.
            timer.startTime = Calendar.getInstance().timeInMillis
            timer.timerHandler = Handler(Looper.getMainLooper())
            // With an empty start or target list there is nothing to animate, so no frame is run
            // and the chart keeps its current data.
            if (timer.targetEntries.isNotEmpty() && timer.entries.isNotEmpty()) {
                timer.runnable.run()
            }
        } else {
            // Fresh datasets are made from the target lists, mirroring the setup in onCreateView
            // but with the two-color lists.
            val dataSet1 = BarDataSet(expensesEntries, "Expenses")
            dataSet1.k = false
            dataSet1.y = 0
            dataSet1.a = expenseColors
            dataSet1.o(expensesEntries)
            val dataSet2 = BarDataSet(incomeEntries, "Income")
            dataSet2.k = false
            dataSet2.y = 0
            dataSet2.a = incomeColors
            dataSet2.o(incomeEntries)
            // Replacing the whole BarData drops the old datasets, so the width, axis range and
            // grouping are all applied again right after.
            val data = BarData(dataSet1, dataSet2)
            binding.reportsBarChart.data = data
            binding.reportsBarChart.barData.j = barWidth
            binding.reportsBarChart.xAxis.h(0f)
            binding.reportsBarChart.xAxis.g(if (viewModel.period == RecurrenceInterval.MONTHLY) 12f else 10f)
            binding.reportsBarChart.p(offsetX, offsetY)
            (binding.reportsBarChart.data as BarData).a()
            binding.reportsBarChart.g()
            binding.reportsBarChart.invalidate() // Redesenha o gráfico
            // Animates only the Y values over 300 ms, so the new bars grow from the axis.
            binding.reportsBarChart.animator.animateY(barChartAnimationDuration)
        }
    }

    /**
     * Builds the pie slices and the legend chips for the current list tab, where the data type
     * chooses between the expense list and the other list of that tab.
     */
    fun refreshPieChart() {
        val dataSet2: PieDataSet
        // The when covers all five ListTab values with no else, so dataSet2 is assigned on every
        // path.
        when (viewModel.listTab) {
            // toMutableList makes a new list, so the dataset gets its own copy of the view model's
            // entries.
            ListTab.SUBSCRIPTIONS -> dataSet2 = PieDataSet(if (viewModel.dataType == DataType.EXPENSES) viewModel.pieEntries.toMutableList() else viewModel.chartEntries.toMutableList(), "Avg. subscriptions")
            ListTab.PAYMENT_METHODS -> dataSet2 = PieDataSet(if (viewModel.dataType == DataType.EXPENSES) viewModel.reminderItems.toMutableList() else viewModel.incomePieEntries.toMutableList(), "Avg. payment methods")
            ListTab.LABELS -> dataSet2 = PieDataSet(if (viewModel.dataType == DataType.EXPENSES) viewModel.renewalDates.toMutableList() else viewModel.savingsItems.toMutableList(), "Avg. labels")

            ListTab.REGIONS -> dataSet2 = PieDataSet(if (viewModel.dataType == DataType.EXPENSES) viewModel.pieEntries2.toMutableList() else viewModel.debtBalances.toMutableList(), "Avg. regions")

            ListTab.CURRENCIES -> dataSet2 = PieDataSet(if (viewModel.dataType == DataType.EXPENSES) viewModel.averageValues.toMutableList() else viewModel.pieEntries3.toMutableList(), "Avg. currencies")
        }
        dataSet2.l = true
        dataSet2.p(4f)
        // Alpha 128 on black's components gives a half-transparent black.
        dataSet2.n(Color.argb(128, Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK)))
        dataSet2.A = 90f
        dataSet2.B = 0.4f
        dataSet2.C = 1.1f
        dataSet2.y = Color.WHITE
        // The value colors are cleared first so that white is the only value color.
        dataSet2.b.clear()
        dataSet2.b.add(Color.WHITE)
        // Value position, stored as an unboxed enum value
        dataSet2.x = 2
        val data = PieData(dataSet2)
        val formatter = ChartValueFormatter(1)
        // The formatter, the text size, white value colors and the font are applied to every
        // dataset in the PieData, which here holds just dataSet2.
        for (set in data.i) (set as BaseDataSet<*>).f = formatter
        for (set in data.i) (set as BaseDataSet<*>).n = Utils.c(12f)
        for (set in data.i) {
            val valueColors = (set as BaseDataSet<*>).b
            valueColors.clear()
            valueColors.add(Color.WHITE)
        }
        val custom = ResourcesCompat.getFont(requireContext(), R.font.lato_regular)
        for (set in data.i) (set as BaseDataSet<*>).g = custom
        // Assigning new data while an old highlight remains could point at a slice that no longer
        // exists, so the highlights are cleared right after.
        binding.categoryPieChart.data = data
        // undo all highlights
        val pieChart = binding.categoryPieChart
        pieChart.K = null
        pieChart.setLastHighlighted(null)
        pieChart.invalidate()
        binding.categoryPieChart.invalidate()
        // Animates the slices over 300 ms with ease-in-out quad easing.
        binding.categoryPieChart.animator.animateY(300, Easing.EaseInOutQuad)
        // The legend container is emptied before it is refilled, so repeated refreshes do not pile
        // up duplicate chips.
        binding.tagsLayout.removeAllViews()
        // The legend pairs follow the same tab and data-type choice as the slices above, each pair
        // holding a label and a color.
        val labelColors = when (viewModel.listTab) {
            ListTab.SUBSCRIPTIONS -> if (viewModel.dataType == DataType.EXPENSES) viewModel.incomeCategories else viewModel.chartColors
            ListTab.PAYMENT_METHODS -> if (viewModel.dataType == DataType.EXPENSES) viewModel.recentSubscriptions else viewModel.budgetItems
            ListTab.LABELS -> if (viewModel.dataType == DataType.EXPENSES) viewModel.cancelledSubscriptions else viewModel.legend
            ListTab.REGIONS -> if (viewModel.dataType == DataType.EXPENSES) viewModel.forecastValues else viewModel.exportRows
            ListTab.CURRENCIES -> if (viewModel.dataType == DataType.EXPENSES) viewModel.averageLabels else viewModel.legendItems
        }
        // Each pair becomes one inflated legend cell: the card takes the color and the label takes
        // the text.
        for ((first, second) in labelColors) {
            // Inflated with a null root, so the cell's own layout params are not resolved against
            // a parent until addView.
            val tagView = layoutInflater.inflate(R.layout.reports_pie_chart_legend_cell_layout, null)
            val cardView = tagView.findViewById<CardView>(R.id.reports_pie_chart_legend_cell_card)
            cardView.setCardBackgroundColor(second)
            val textView = tagView.findViewById<TextView>(R.id.reports_pie_chart_legend_cell_label)
            textView.setText(first)
            binding.tagsLayout.addView(tagView)
        }
    }

    /**
     * Chooses the list for the current tab and data type and submits a copy to the shared adapter.
     */
    fun refreshCellAdapter() {
        val listItems = when (viewModel.listTab) {
            ListTab.SUBSCRIPTIONS -> if (viewModel.dataType == DataType.EXPENSES) viewModel.monthLabels.toMutableList() else viewModel.alertItems.toMutableList()
            ListTab.PAYMENT_METHODS -> if (viewModel.dataType == DataType.EXPENSES) viewModel.paymentMethodItems.toMutableList() else viewModel.budgetLimits.toMutableList()
            ListTab.LABELS -> if (viewModel.dataType == DataType.EXPENSES) viewModel.pausedSubscriptions.toMutableList() else viewModel.debtItems.toMutableList()
            ListTab.REGIONS -> if (viewModel.dataType == DataType.EXPENSES) viewModel.forecastLabels.toMutableList() else viewModel.importRows.toMutableList()
            ListTab.CURRENCIES -> if (viewModel.dataType == DataType.EXPENSES) viewModel.reportItems.toMutableList() else viewModel.totals.toMutableList()
        }
        // The copy made by toMutableList means the adapter never receives the view model's list
        // object itself.
        cellAdapter.submitList(listItems)
    }

    /**
     * Fills the stats panel with the item named by selectedItemKey, or resets it to the dashboard
     * state when no item is selected.
     */
    fun refreshStats() {
        // selectedItemKey pairs an id with an item type; an id of -1 marks the dashboard, with no
        // single item chosen.
        val isDashboard = (viewModel.selectedItemKey.first).toLong() == -1L
        if (isDashboard) {
            // In the dashboard state the navigation arrows are GONE and the item texts, flag and
            // icon are emptied.
            binding.reportsStatsNavigateBack.visibility = View.GONE
            binding.reportsStatsNavigateForward.visibility = View.GONE
            binding.totalCard.visibility = View.GONE
            binding.dateCard.visibility = View.VISIBLE
            binding.alertText.text = ""
            binding.reportsStatsRegion.setImageDrawable(null)
            binding.taxValue.text = ""
            val radius = resources.getDimension(R.dimen.custom_sub_icon_card_radius_round)
            binding.alertCard.radius = radius
            binding.reportsStatsIcon.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.reports_stats_icon_button))
            binding.reportsStatsIcon.setImageDrawable(null)
        } else {
            val key = viewModel.selectedItemKey
            // An item matches only when both its subId and its type equal the key, since the two
            // parts together identify it.
            val dashboard = viewModel.allItemsMediator.value?.firstOrNull { it.subId == key.first.toLong() && it.type == key.second }
            // If no loaded item matches, the panel keeps its previous contents and only the arrow
            // visibility below is updated.
            if (dashboard != null) {
                // The medium date style in the app locale is used for the start, cancellation and
                // end-of-service dates.
                val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleUtils.appLocale())
                binding.dateCard.visibility = View.GONE
                binding.totalCard.visibility = View.VISIBLE
                binding.alertText.text = dashboard.name
                binding.reportsStatsRegion.visibility = if (dashboard.region != CountryCode.NOREGION) View.VISIBLE else View.GONE
                setRegionFlag(binding.reportsStatsRegion, dashboard.region)
                binding.taxValue.text = dashboard.plan
                if (dashboard.icon != null) {
                    // Round and square icons get their matching card radii; any other shape keeps
                    // the radius already set.
                    if (dashboard.icon!!.iconShapeType == AvatarShape.ROUND) {
                        val radius = resources.getDimension(R.dimen.custom_sub_icon_card_radius_round)
                        binding.alertCard.radius = radius
                    } else if (dashboard.icon!!.iconShapeType == AvatarShape.SQUARE) {
                        val radius = resources.getDimension(R.dimen.custom_sub_icon_card_radius_square)
                        binding.alertCard.radius = radius
                    }
                    setIconImage(binding.reportsStatsIcon, dashboard.icon!!, "custom_sub_icon_width", "custom_sub_icon_height", "custom_sub_icon_initials_font_size")
                    binding.reportsStatsIcon.setBackground(null)
                } else {
                    val radius = resources.getDimension(R.dimen.custom_sub_icon_card_radius_round)
                    binding.alertCard.radius = radius
                    binding.reportsStatsIcon.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.reports_stats_icon_button))
                    binding.reportsStatsIcon.setImageDrawable(null)
                }
                // The type label names the item as an expense when it is a SUBSCRIPTION and as an
                // income otherwise.
                val typeLabel = if (dashboard.type == ItemType2.SUBSCRIPTION) getString(R.string.MAIN_ACTIVITY_ADD_EXPENSE) else getString(R.string.MAIN_ACTIVITY_ADD_INCOME)
                binding.noteValue.text = typeLabel
                binding.reportsStatsStart.visibility = if (dashboard.startDate != null) View.VISIBLE else View.GONE
                // The price with taxes is shown only after the view model has loaded and when that
                // price exists; otherwise the plain price is shown, and the cycle shows only for
                // an irregular item with a non-zero price.
                binding.discountValue.text = formatAmount(LocaleUtils.appLocale(), if (viewModel.loaded && dashboard.priceWithTaxes != null) dashboard.priceWithTaxes!!.toDouble() else dashboard.price, dashboard.currency, showCycle = dashboard.isIrregular && dashboard.price != 0.0)
                setBillingCycleTag(binding.reportsStatsPriceCycle, dashboard.cycle)
                // The discount card is clickable and gets a ripple only when a price with taxes
                // exists, and its listener and foreground are removed otherwise.
                if (dashboard.priceWithTaxes != null) {
                    binding.discountCard.setOnClickListener(ClickListener(19, this, dashboard))
                    binding.discountCard.setForeground(ContextCompat.getDrawable(requireContext(), R.drawable.selectable_item_background))
                    binding.discountIcon.visibility = View.VISIBLE
                } else {
                    binding.discountCard.setOnClickListener(null)
                    binding.discountCard.setForeground(null)
                    binding.discountIcon.visibility = View.INVISIBLE
                }
                // This label follows the same loaded and tax condition as the amount above, so
                // label and amount always agree.
                binding.discountText.text = if (viewModel.loaded && dashboard.priceWithTaxes != null) getString(R.string.CUSTOM_SUB_TAXES_PRICE_LABEL) else getString(R.string.COMMON_STRING_PRICE)
                // Without a start date the start row is hidden and its texts are left as they
                // were.
                dashboard.startDate?.let {
                    if (dashboard.type == ItemType2.SUBSCRIPTION) {
                        binding.remindTitle.text = getString(R.string.SIGN_UP)
                    } else {
                        binding.remindTitle.text = getString(R.string.START_DATE)
                    }
                    binding.remindDesc.text = dateFormat.format(it.time)
                }
                // Status text and status color both come from status, start date and irregularity,
                // so they always describe the same state.
                binding.reportsStatsStatusValue.setStatusText(dashboard.status, dashboard.startDate, dashboard.isIrregular)
                binding.reportsStatsStatusColor.setStatusBackground(dashboard.status, dashboard.startDate, dashboard.isIrregular)
                // The days row is hidden only when the item is irregular and has no active-days
                // count; otherwise a missing count shows a dash.
                binding.reportsStatsDays.visibility = if (dashboard.daysActive == null && dashboard.isIrregular) View.GONE else View.VISIBLE
                binding.averageValue.text = dashboard.daysActive?.toString() ?: "—"
                binding.rangeValue.text = "${dashboard.paidPayments}"
                binding.reportsStatsPaidAmountValue.setPlainAmount(dashboard.amountPaid, dashboard.currency)
                // A converted amount shows only when it exists and is not zero, and it is
                // formatted in the view model's currency.
                binding.reportsStatsPaidAmountConvertedValue.visibility = if (dashboard.amountPaidConverted != null && dashboard.amountPaidConverted != 0.0) View.VISIBLE else View.GONE
                dashboard.amountPaidConverted?.let { binding.reportsStatsPaidAmountConvertedValue.text = formatAmount(LocaleUtils.appLocale(), it.toDouble(), viewModel.currency, isConverted = true) }
                binding.pendingPaymentsValue.text = "${dashboard.pendingPayments}"
                binding.reportsStatsPendingAmountValue.setPlainAmount(dashboard.amountPending, dashboard.currency)
                binding.reportsStatsPendingAmountConvertedValue.visibility = if (dashboard.amountPendingConverted != null && dashboard.amountPendingConverted != 0.0) View.VISIBLE else View.GONE
                dashboard.amountPendingConverted?.let { binding.reportsStatsPendingAmountConvertedValue.text = formatAmount(LocaleUtils.appLocale(), it.toDouble(), viewModel.currency, isConverted = true) }
                // Cancellation applies only to subscriptions that are not irregular; the end row
                // is shown for every item that is not irregular.
                binding.reportsStatsCancellation.visibility = if (dashboard.type == ItemType2.SUBSCRIPTION && !dashboard.isIrregular) View.VISIBLE else View.GONE
                binding.totalValue.text = if (dashboard.cancellationDate != null) dateFormat.format(dashboard.cancellationDate!!.time) else "—"
                binding.reportsStatsEnd.visibility = if (!dashboard.isIrregular) View.VISIBLE else View.GONE
                binding.yearLabel.text = if (dashboard.type == ItemType2.SUBSCRIPTION) getString(R.string.END_OF_SERVICE) else getString(R.string.END_DATE)
                binding.yearValue.text = if (dashboard.endOfService != null) dateFormat.format(dashboard.endOfService!!.time) else "—"
            }
            // The navigation arrows hide when the selected item is the first or the last one
            val firstItem = viewModel.allItemsMediator.value?.firstOrNull()
            // INVISIBLE keeps the arrow's space; the back arrow hides on the first loaded item,
            // and both arrows hide when the list is null or empty.
            binding.reportsStatsNavigateBack.visibility = if (firstItem != null && (firstItem.subId != key.first.toLong() || firstItem.type != key.second)) View.VISIBLE else View.INVISIBLE
            val lastItem = viewModel.allItemsMediator.value?.lastOrNull()
            binding.reportsStatsNavigateForward.visibility = if (lastItem != null && (lastItem.subId != key.first.toLong() || lastItem.type != key.second)) View.VISIBLE else View.INVISIBLE
        }
    }

    /** The binding and view model in the call form the observers use. */
    fun binding() = binding

    fun viewModel() = viewModel

    /** The context region and currency names are read in. */
    fun currentLocale(): Context = requireContext()

    /** The redraw steps under the names the observers call: bar with its summary, pie with its list, stats. */
    fun setupBarChart() = refreshSummary()

    fun drawBarChart() = refreshBarChart()

    fun setupPieChart() = refreshPieChart()

    /**
     * Both drawPieChart and setupPieLegend refresh only the cell list; the legend chips are
     * rebuilt inside refreshPieChart.
     */
    fun drawPieChart() = refreshCellAdapter()

    fun setupPieLegend() = refreshCellAdapter()

    fun drawStats() = refreshStats()

    fun updateBarChart() = refreshBarChart()

    fun updateBarDetails() = refreshSummary()

    fun updatePieChart() = refreshPieChart()

    fun updatePieDetails() = refreshCellAdapter()

    fun updateStats() = refreshStats()

    /**
     * Updates the header date, the filter title and the five animated totals for the selected
     * month or year.
     */
    fun refreshSummary() {
        val locale = LocaleUtils.appLocale()
        val dateFormat = SimpleDateFormat("MMMM", locale)
        val calendar = viewModel.calendar
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        // The header follows the view model's calendar, not the current date, so it follows the
        // period being browsed.
        binding.reportDate.text = if (viewModel.period == RecurrenceInterval.MONTHLY) getString(R.string.BILLS_CALENDAR_HEADER, dateFormat.format(calendar.time).lowercase(LocaleUtils.appLocale()).capitalize(LocaleUtils.appLocale()), year.toString()) else year.toString()
        // A filter title is built only while legendVisible is set; otherwise the title is hidden.
        if (viewModel.legendVisible) {
            // The first filter that is set wins, in this order: active subscription ids, compare
            // subscription ids, payment method, label, region, then currency.
            val description = when {
                viewModel.activeFilter.subscriptionIds != null -> viewModel.chartData.value?.firstOrNull()?.subscription?.name.orEmpty()
                viewModel.compareFilter.subscriptionIds != null -> viewModel.incomeTotals.value?.firstOrNull()?.income?.incomeName.orEmpty()
                viewModel.activeFilter.paymentMethods.isNotEmpty() -> viewModel.activeFilter.paymentMethods.first()
                viewModel.activeFilter.labels.isNotEmpty() -> viewModel.activeFilter.labels.first()
                // The region comes from the first bill, or else from the first income, and an
                // income without a region falls back to the NOREGION name.
                viewModel.activeFilter.regions.isNotEmpty() -> {
                    val bill = viewModel.chartData.value?.firstOrNull()
                    if (bill != null) {
                        bill.subscription.region.getName(requireContext())
                    } else {
                        val income = viewModel.incomeTotals.value?.firstOrNull()
                        if (income != null) income.income.region?.getName(requireContext()) ?: CountryCode.NOREGION.getName(requireContext()) else ""
                    }
                }
                // The currency text joins the currency name and its bidi-wrapped symbol, so the
                // symbol keeps its direction inside RTL text.
                viewModel.activeFilter.currencies.isNotEmpty() -> {
                    val bill = viewModel.chartData.value?.firstOrNull()
                    if (bill != null) {
                        "${bill.currency.getName(requireContext())} - ${BidiFormatter.getInstance(LocaleUtils.appLocale()).unicodeWrap(bill.currency.symbol)}"
                    } else {
                        val income = viewModel.incomeTotals.value?.firstOrNull()
                        if (income != null) "${income.currency.getName(requireContext())} - ${BidiFormatter.getInstance(LocaleUtils.appLocale()).unicodeWrap(income.currency.symbol)}" else ""
                    }
                }
                else -> ""
            }
            // The title is prefixed with a middle dot and wrapped for the locale's text direction;
            // an empty description hides the title.
            if (description.isNotEmpty()) {
                binding.reportTitle.text = BidiFormatter.getInstance(LocaleUtils.appLocale()).unicodeWrap("· $description", LocaleUtils.textDirection(LocaleUtils.appLocale()))
                binding.reportTitle.visibility = View.VISIBLE
            } else {
                binding.reportTitle.visibility = View.GONE
            }
        } else {
            binding.reportTitle.visibility = View.GONE
        }
        // The lookup key is the month index in the monthly view and the last digit of the year in
        // the decade view, matching the bar slot indices.
        val indexTimestamp = if (viewModel.period == RecurrenceInterval.MONTHLY) month else year % 10
        // Each total list holds pairs of index to (count, amount); without legendVisible the
        // unfiltered list is read, and with it the filtered list is read only if the opposite
        // filter has no subscription ids, otherwise the total is null.
        val dateExpenseTotal = if (viewModel.period == RecurrenceInterval.MONTHLY) {
            if (!viewModel.legendVisible) viewModel.expensesByMonth.firstOrNull { it.first == indexTimestamp }
            else if (viewModel.compareFilter.subscriptionIds == null) viewModel.categoryTotals.firstOrNull { it.first == indexTimestamp }
            else null
        } else {
            if (!viewModel.legendVisible) viewModel.subscriptionsDueSoon.firstOrNull { it.first == indexTimestamp }
            else if (viewModel.compareFilter.subscriptionIds == null) viewModel.oneTimePaymentsCount.firstOrNull { it.first == indexTimestamp }
            else null
        }
        val monthExpenseTotal = if (viewModel.period == RecurrenceInterval.MONTHLY) {
            if (!viewModel.legendVisible) viewModel.monthlyIncome.firstOrNull { it.first == indexTimestamp }
            else if (viewModel.compareFilter.subscriptionIds == null) viewModel.monthlyIncomes.firstOrNull { it.first == indexTimestamp }
            else null
        } else {
            if (!viewModel.legendVisible) viewModel.incomesDueSoon.firstOrNull { it.first == indexTimestamp }
            else if (viewModel.compareFilter.subscriptionIds == null) viewModel.automaticPaymentsCount.firstOrNull { it.first == indexTimestamp }
            else null
        }
        // This side is gated by activeFilter, while the two sides above are gated by
        // compareFilter.
        val dateIncomeTotal = if (viewModel.period == RecurrenceInterval.MONTHLY) {
            if (!viewModel.legendVisible) viewModel.monthTotals.firstOrNull { it.first == indexTimestamp }
            else if (viewModel.activeFilter.subscriptionIds == null) viewModel.comparePoints.firstOrNull { it.first == indexTimestamp }
            else null
        } else {
            if (!viewModel.legendVisible) viewModel.upcomingPayments.firstOrNull { it.first == indexTimestamp }
            else if (viewModel.activeFilter.subscriptionIds == null) viewModel.barEntries.firstOrNull { it.first == indexTimestamp }
            else null
        }
        val expenseCount: Int
        val expenseAmount: Double
        // A missing entry counts as zero payments with a zero amount.
        if (dateExpenseTotal != null) {
            expenseCount = dateExpenseTotal.second.first
            expenseAmount = dateExpenseTotal.second.second
        } else {
            expenseCount = 0
            expenseAmount = 0.0
        }
        var incomeCount: Int
        var monthTotal = 0.0
        // incomeCount and monthTotal add the two income-side entries; for example counts 3 and 2
        // with amounts 100.0 and 20.0 give 5 and 120.0, and a missing side adds nothing.
        if (monthExpenseTotal == null && dateIncomeTotal == null) {
            incomeCount = 0
        } else {
            if (monthExpenseTotal != null) {
                incomeCount = monthExpenseTotal.second.first
                monthTotal = monthExpenseTotal.second.second
            } else {
                incomeCount = 0
            }
            if (dateIncomeTotal != null) {
                incomeCount += dateIncomeTotal.second.first
                monthTotal += dateIncomeTotal.second.second
            }
        }
        // Behavior for animation
        val averageAmountAnimation = ValueAnimator.ofObject(DoubleEvaluator(), binding.averageAmount, expenseAmount).apply { duration = animationDuration }
        // Each animator starts from the value the binding shows now, so the numbers move from the
        // old totals to the new ones.
        averageAmountAnimation.addUpdateListener(ChartAnimationListener(this, 0))
        val totalSpentAnimation = ValueAnimator.ofObject(DoubleEvaluator(), binding.totalSpent, monthTotal).apply { duration = animationDuration }
        totalSpentAnimation.addUpdateListener(ChartAnimationListener(this, 1))
        // The third figure is income minus expense; with monthTotal 120.0 and expenseAmount 40.0
        // it animates toward 80.0.
        val monthlyTotalAnimation = ValueAnimator.ofObject(DoubleEvaluator(), binding.monthlyTotal, monthTotal - expenseAmount).apply { duration = animationDuration }
        monthlyTotalAnimation.addUpdateListener(ChartAnimationListener(this, 2))
        // The counts use integer animators, so they step through whole numbers.
        val selectedTabAnimation = ValueAnimator.ofInt(binding.selectedTab, expenseCount).apply { duration = animationDuration }
        selectedTabAnimation.addUpdateListener(ChartAnimationListener(this, 3))
        val selectedFilterAnimation = ValueAnimator.ofInt(binding.selectedFilter, incomeCount).apply { duration = animationDuration }
        selectedFilterAnimation.addUpdateListener(ChartAnimationListener(this, 4))
        // All five animators start together and run for the same animationDuration, so they finish
        // at the same moment.
        averageAmountAnimation.start()
        totalSpentAnimation.start()
        monthlyTotalAnimation.start()
        selectedTabAnimation.start()
        selectedFilterAnimation.start()
    }
}
