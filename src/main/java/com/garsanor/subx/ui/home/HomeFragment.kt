/*
 * Builds and drives the home screen: onCreateView inflates the layout through data binding, wires
 * click, scroll, menu and touch listeners, configures a two-set monthly bar chart and a 270-degree
 * score gauge, creates one adapter per home list, and last launches the observer coroutine with
 * the adapters it fills. The public update methods then redraw from OverviewViewModel, which holds
 * most of the state: the month totals, the chart entries, percentiles, settings and start tips.
 * The fragment itself keeps only the running bar animation, the start section's expansion state
 * and offset, and the two adapters it fills directly. adjustLayoutHeight reads views' y positions,
 * so it is only meaningful after layout; the news list's global-layout listener calls it for that
 * reason.
 */
package com.garsanor.subx.ui.home

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.recyclerview.widget.LinearLayoutManager
import animation.ExpandAnimatorListener
import animation.ExpandHeightUpdateListener
import callbacks.FragmentCallback
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import app.databinding.HomeFragmentBinding
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.Edition
import com.garsanor.subx.vo.HomeSetting
import com.garsanor.subx.vo.HomeSettingState
import com.garsanor.subx.vo.StartTip
import com.garsanor.subx.vo.StartTipState
import com.github.mikephil.charting.animation.Easing
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.di.ScreenFragment
import app.coordinator.ItemComparator
import app.ui.common.autoCleared
import formatting.NumberFormatter
import homeui.AmountUpdateListener
import app.home.BarChartAnimation
import app.home.CellAdapter
import app.home.GridSpacingItemDecoration
import app.home.HighlightAxisLabelRenderer
import app.home.HomeCellAdapter
import app.home.HomeClickListener
import app.home.HomeDelayedTask
import app.home.HomeFragmentCallback
import app.home.HomeFragmentSupplier
import homeui.HomeItemCallback
import app.home.HomeObserverCoroutine
import app.home.HomeScrollListener
import app.home.HomeTouchListener
import app.home.MonthAxisFormatter
import app.home.OverviewViewModel
import app.home.RoundedBarRenderer
import homeui.ScrollOffsetUpdateListener
import app.home.SheetState
import app.home.SubscriptionAlertTask
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import locale.LocaleFormatter
import menus.HomeMenuItemListener
import scroll.LinkedScrollObserver
import shared.AmountAxisFormatter
import app.ui.CallbackAdapter as HomeRefreshListener
import app.ui.MultiTypeListAdapter as PresetPlanAdapter
import app.ui.ScrollResetObserver
import app.ui.common.DoubleEvaluator
import app.ui.common.ScopeContext

/**
 * The fragment is its own CoroutineScope, but the context comes from scopeContext, so that object
 * has to implement CoroutineScope or the cast in coroutineContext throws on first use.
 */
class HomeFragment : Fragment(), ScreenFragment, CoroutineScope {

    /* overrides */

    override val coroutineContext: CoroutineContext
        get() = (scopeContext as CoroutineScope).coroutineContext

    /**
     * The cast throws if the fragment is attached to a context that is not a FragmentActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityCallbacks = context as FragmentActivity
    }

    /**
     * The order matters: state is reset and every chart and adapter is set up before the observer
     * coroutine is launched, so any data it delivers finds its target views ready.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)
        // Each listener gets this fragment and an integer tag; across this method the
        // HomeClickListener tags 0 to 10 are each used once.
        binding.homeToolbar.setNavigationOnClickListener(HomeClickListener(this, 0))
        binding.homeToolbar.setOnMenuItemClickListener(HomeMenuItemListener(this, 9))
        binding.homeScrollView.setOnScrollChangeListener(HomeScrollListener(this))
        binding.homeToolbarTitle.setOnClickListener(HomeClickListener(this, 6))

        // The animateMonth* methods animate from the value stored here, so zeroing it makes the
        // first total after a new view count up from zero.
        viewModel.monthExpenses = 0.0
        viewModel.monthBalance = 0.0
        viewModel.monthIncome = 0.0

        // The bound values start equal to the stored ones, so the first animation does not jump.
        binding.monthExpenses = 0.0
        binding.monthBalance = 0.0
        binding.monthIncome = 0.0
        // Both flags start true; updateMonthBarChart sets them to opposite values once data
        // arrives.
        binding.showMonthChart = true
        binding.showMonthEmpty = true

        // With no shown entries, the first updateMonthBarChart takes its rebuild path instead of
        // animating from bars of a view that no longer exists.
        viewModel.chartExpenses = 0.0
        viewModel.chartIncome = 0.0
        viewModel.chartExtraIncome = 0.0
        viewModel.chartExpenseEntries = null
        viewModel.chartIncomeEntries = null
        viewModel.shownExpenseEntries = null
        viewModel.shownIncomeEntries = null
        // A new view always starts with the start section collapsed and no offset, so
        // adjustLayoutHeight adds nothing for the lower tips list until it is expanded again.
        startSectionState = SheetState.COLLAPSED
        sectionsExpanded = false
        expandedStartOffset = 0

        binding.homeMonthSpend.setOnClickListener(HomeClickListener(this, 7))
        binding.homeMonthSpendDetails.setOnClickListener(HomeClickListener(this, 8))

        binding.homeMonthSpendBarChart.description.a = false
        binding.homeMonthSpendBarChart.setPinchZoom(false)
        binding.homeMonthSpendBarChart.setDrawBarShadow(false)
        binding.homeMonthSpendBarChart.setDrawGridBackground(false)

        val xAxis = binding.homeMonthSpendBarChart.xAxis
        xAxis.d = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
        xAxis.f = ContextCompat.getColor(requireContext(), R.color.colorWhiteP)
        xAxis.a()
        xAxis.q = 1.0f
        xAxis.r = true
        xAxis.v = true
        xAxis.J = if (TextUtils.getLayoutDirectionFromLocale(LocaleFormatter.currentLocale()) == View.LAYOUT_DIRECTION_RTL) 1 else 2
        xAxis.g = MonthAxisFormatter()
        xAxis.s = false
        xAxis.j = ContextCompat.getColor(requireContext(), R.color.colorWhiteFaded)
        xAxis.i(2)

        // The x labels are drawn by HighlightAxisLabelRenderer, which is given the chart's
        // viewport and x axis, the chart itself, a label offset, two colors, padding and corner
        // dimensions, labelFormatter and whether the locale reads right to left.
        binding.homeMonthSpendBarChart.setXAxisRenderer(
            HighlightAxisLabelRenderer(
                binding.homeMonthSpendBarChart.viewPortHandler,
                binding.homeMonthSpendBarChart.xAxis,
                binding.homeMonthSpendBarChart.m(1),
                binding.homeMonthSpendBarChart,
                resources.getDimension(R.dimen.home_bar_chart_label_vertical_offset),
                ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark),
                ContextCompat.getColor(requireContext(), R.color.colorWhiteP),
                resources.getDimension(R.dimen.reports_bar_chart_highlighted_label_horizontal_padding),
                resources.getDimension(R.dimen.reports_bar_chart_highlighted_label_vertical_padding),
                resources.getDimension(R.dimen.reports_bar_chart_highlighted_label_rounded_corner_radius),
                labelFormatter,
                TextUtils.getLayoutDirectionFromLocale(LocaleFormatter.currentLocale()) == View.LAYOUT_DIRECTION_RTL
            )
        )
        // With scaling disabled here and pinch zoom disabled above, the bar chart cannot be
        // zoomed.
        binding.homeMonthSpendBarChart.setScaleEnabled(false)

        val axisRight = binding.homeMonthSpendBarChart.axisRight
        axisRight.d = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
        axisRight.f = ContextCompat.getColor(requireContext(), R.color.colorWhiteP)
        axisRight.a()
        axisRight.g = AmountAxisFormatter(this, 1)
        axisRight.J = 20.0f
        axisRight.h(0.0f)
        axisRight.i = com.github.mikephil.charting.utils.Utils.c(1.0f)
        axisRight.t = false
        axisRight.h = ContextCompat.getColor(requireContext(), R.color.colorWhiteFaded)
        axisRight.i(2)
        axisRight.I = TextUtils.getLayoutDirectionFromLocale(LocaleFormatter.currentLocale()) == View.LAYOUT_DIRECTION_RTL

        // The extra offset goes on the right side in right-to-left locales and on the left side
        // otherwise, using the same direction test as the axis settings above.
        if (TextUtils.getLayoutDirectionFromLocale(LocaleFormatter.currentLocale()) == View.LAYOUT_DIRECTION_RTL) {
            binding.homeMonthSpendBarChart.setExtraRightOffset(4.0f)
        } else {
            binding.homeMonthSpendBarChart.setExtraLeftOffset(4.0f)
        }
        binding.homeMonthSpendBarChart.setExtraBottomOffset(8.0f)
        binding.homeMonthSpendBarChart.axisLeft.h(0.0f)
        binding.homeMonthSpendBarChart.axisLeft.J = 20.0f
        binding.homeMonthSpendBarChart.axisLeft.a = false
        binding.homeMonthSpendBarChart.axisLeft.I =
            TextUtils.getLayoutDirectionFromLocale(LocaleFormatter.currentLocale()) == View.LAYOUT_DIRECTION_RTL
        binding.homeMonthSpendBarChart.legend.a = false

        // The rounded renderer replaces the chart's default bar renderer; its corner radius is the
        // dimension truncated to whole pixels.
        val barRenderer = RoundedBarRenderer(
            binding.homeMonthSpendBarChart,
            binding.homeMonthSpendBarChart.animator,
            binding.homeMonthSpendBarChart.viewPortHandler
        )
        barRenderer.cornerRadius = resources.getDimension(R.dimen.reports_bar_chart_rounded_corner_radius).toInt()
        binding.homeMonthSpendBarChart.renderer = barRenderer

        // Each data set starts with one zero-height bar at x 0, so the chart has data to draw
        // before the first update replaces it.
        val expenseEntries = ArrayList<com.github.mikephil.charting.data.BarEntry>()
        val incomeEntries = ArrayList<com.github.mikephil.charting.data.BarEntry>()
        expenseEntries.add(com.github.mikephil.charting.data.BarEntry(0.0f, 0.0f))
        incomeEntries.add(com.github.mikephil.charting.data.BarEntry(0.0f, 0.0f))
        val expenseSet = com.github.mikephil.charting.data.BarDataSet(expenseEntries, "Expenses")
        expenseSet.n(ContextCompat.getColor(requireContext(), R.color.colorWhiteP))
        expenseSet.k = false
        expenseSet.y = 0
        val incomeSet = com.github.mikephil.charting.data.BarDataSet(incomeEntries, "Income")
        incomeSet.n(ContextCompat.getColor(requireContext(), R.color.colorFontP))
        incomeSet.k = false
        incomeSet.y = 0
        // Income is the first data set and expenses the second; updateMonthBarChart's rebuild
        // branch builds its BarData in the same order.
        binding.homeMonthSpendBarChart.data = com.github.mikephil.charting.data.BarData(incomeSet, expenseSet)
        // The bar width and the three calls after it are repeated unchanged in
        // updateMonthBarChart's rebuild branch, so changing barWidth, barScaleX or barScaleY
        // affects both places.
        binding.homeMonthSpendBarChart.barData.j = barWidth
        binding.homeMonthSpendBarChart.xAxis.h(0.0f)
        binding.homeMonthSpendBarChart.xAxis.g(1.0f)
        binding.homeMonthSpendBarChart.p(barScaleX, barScaleY)
        binding.homeMonthSpendBarChart.invalidate()
        binding.homeMonthSpendBarChart.setOnTouchListener(HomeTouchListener(this, 0))

        // The region chart works as a gauge: values are shown as percentages, a large transparent
        // hole carries the score as center text, and taps, rotation, legend and entry labels are
        // all turned off.
        binding.homeRegionChart.setUsePercentValues(true)
        binding.homeRegionChart.description.a = false
        binding.homeRegionChart.setCenterTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.lato_regular))
        binding.homeRegionChart.setCenterTextSize(24.0f)
        binding.homeRegionChart.setCenterTextColor(ContextCompat.getColor(requireContext(), R.color.colorFont))
        binding.homeRegionChart.centerText = "\u2013"
        binding.homeRegionChart.setDrawHoleEnabled(true)
        binding.homeRegionChart.setHoleColor(0)
        binding.homeRegionChart.setTransparentCircleAlpha(0)
        binding.homeRegionChart.setHoleRadius(80.0f)
        binding.homeRegionChart.setDrawCenterText(true)
        // A 270-degree arc starting at 135 degrees runs clockwise to 45 degrees, which leaves the
        // gap at the bottom.
        binding.homeRegionChart.setMaxAngle(270.0f)
        binding.homeRegionChart.setRotationAngle(135.0f)
        binding.homeRegionChart.setRotationEnabled(false)
        binding.homeRegionChart.setHighlightPerTapEnabled(false)
        binding.homeRegionChart.legend.a = false
        binding.homeRegionChart.setDrawEntryLabels(false)
        binding.homeRegionChart.setOnTouchListener(HomeTouchListener(this, 1))
        // This draws an empty gauge and sets the center text by edition, replacing the placeholder
        // dash set above.
        setRegionScore(-1)

        // Only the upcoming and advice adapters are kept in fields, because showUpcomingPayments
        // and updateAdvices fill them later; every other adapter is handed to
        // HomeObserverCoroutine at the end of this method.
        upcomingAdapter = HomeCellAdapter(itemCallback, 4)
        val upcomingManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        upcomingAdapter.registerAdapterDataObserver(ScrollResetObserver(upcomingManager, 2))
        binding.homeUpcomingRecyclerView.layoutManager = upcomingManager
        binding.homeUpcomingRecyclerView.adapter = upcomingAdapter

        val servicesAdapter = HomeCellAdapter(itemCallback, 2)
        val servicesManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        servicesAdapter.registerAdapterDataObserver(ScrollResetObserver(servicesManager, 3))
        binding.homeServicesRecyclerView.layoutManager = servicesManager
        binding.homeServicesRecyclerView.adapter = servicesAdapter

        val newsAdapter = HomeCellAdapter(itemCallback, 1)
        val newsManager = LinearLayoutManager(context)
        binding.homeNewsRecyclerView.layoutManager = newsManager
        binding.homeNewsRecyclerView.adapter = newsAdapter

        // The increases list uses the shared homeActions callback; its data observer is given both
        // its own layout manager and the services list's manager.
        val increasesAdapter = PresetPlanAdapter(homeActions, HomeFragmentSupplier(this, 1))
        val increasesManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        increasesAdapter.registerAdapterDataObserver(LinkedScrollObserver(1, increasesManager, servicesManager))
        binding.homeIncreasesRecyclerView.layoutManager = increasesManager
        binding.homeIncreasesRecyclerView.adapter = increasesAdapter

        // Fit as many discount cells as the screen width allows and spread the rest as spacing
        val discountsWidth = Resources.getSystem().displayMetrics.widthPixels -
                resources.getDimensionPixelSize(R.dimen.home_fragment_discounts_recycler_margin) * 2
        // Worked example: a 1080 px screen with 16 px margins gives 1048 px; with 300 px cells
        // that is 3 columns, and the view model keeps this count.
        val discountColumns = discountsWidth / resources.getDimensionPixelSize(R.dimen.home_fragment_discounts_cell_width)
        viewModel.discountColumns = discountColumns
        // The remainder is shared between the gaps: 1048 % 300 = 148, divided by 3 - 1 = 74 px;
        // with one column or none the divisor falls back to 1, which avoids dividing by zero.
        val discountSpacing = discountsWidth % resources.getDimensionPixelSize(R.dimen.home_fragment_discounts_cell_width) /
                ((if (discountColumns > 1) discountColumns else 2) - 1)
        val discountAdapter = CellAdapter(0)
        val discountManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.homeDiscountsRecyclerView.layoutManager = discountManager
        // The decoration is never given fewer than one column, even when a cell is wider than the
        // available width.
        binding.homeDiscountsRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(if (discountColumns <= 0) 1 else discountColumns, discountSpacing, 0)
        )
        binding.homeDiscountsRecyclerView.adapter = discountAdapter

        adviceAdapter = HomeCellAdapter(itemCallback, 0)
        val adviceManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adviceAdapter.registerAdapterDataObserver(ScrollResetObserver(adviceManager, 4))
        binding.homeAdviceRecyclerView.layoutManager = adviceManager
        binding.homeAdviceRecyclerView.adapter = adviceAdapter

        // The start tips use two lists with the same cell type: this first one and the lower list,
        // whose height updateStartListHeight sets while the section is expanded.
        val startAdapter = HomeCellAdapter(itemCallback, 3)
        val startManager = LinearLayoutManager(context)
        binding.homeStartRecyclerView.layoutManager = startManager
        binding.homeStartRecyclerView.adapter = startAdapter

        val startMoreAdapter = HomeCellAdapter(itemCallback, 3)
        val startMoreManager = LinearLayoutManager(context)
        binding.homeStartRecyclerViewMore.layoutManager = startMoreManager
        binding.homeStartRecyclerViewMore.adapter = startMoreAdapter

        binding.homeNewsMore.setOnClickListener(HomeClickListener(this, 9))
        binding.homeNewsHeader.setOnClickListener(HomeClickListener(this, 10))
        binding.homeDiscounts.setOnClickListener(HomeClickListener(this, 1))
        binding.homeRegionCard.setOnClickListener(HomeClickListener(this, 2))
        binding.homeAdviceTitle.setOnClickListener(HomeClickListener(this, 3))
        binding.homeStartMore.setOnClickListener(HomeClickListener(this, 4))
        binding.homeSettings.setOnClickListener(HomeClickListener(this, 5))

        // The observer runs in this fragment's scope and is cancelled by cancel() in onDestroy().
        launch(
            block = HomeObserverCoroutine(
                this,
                servicesAdapter,
                newsAdapter,
                increasesAdapter,
                discountAdapter,
                startAdapter,
                startMoreAdapter, null
            ) as suspend CoroutineScope.() -> Unit
        )
        // The returned root belongs to the binding created at the top of this method.
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /**
     * Clearing the shown entries on every resume makes the next chart update rebuild the bars
     * rather than animate from values drawn before the pause.
     */
    override fun onResume() {
        super.onResume()
        viewModel.shownExpenseEntries = null
        viewModel.shownIncomeEntries = null
        // Each resume logs a screen_view analytics event with a fixed screen name and class.
        Firebase.analytics.logEvent("screen_view", Bundle().apply {
            putString("screen_name", "HomeFragment")
            putString("screen_class", "MainActivity")
        })
    }

    /**
     * Removing every pending callback from the animation's handler stops a running bar animation
     * from posting further steps while the fragment is stopped; any exception from that is ignored
     * and super.onStop() still runs.
     */
    override fun onStop() {
        val animation = barChartRefresherHandle
        if (animation != null) {
            try {
                animation.timerHandler.removeCallbacksAndMessages(null)
            } catch (e: Exception) {
            }
        }
        super.onStop()
    }

    /* inner */

    fun animateMonthBalance(value: Double) {
        // The target is stored before animating, so a call during a running animation starts from
        // the last target, not from the value on screen; an equal value skips the animation, e.g.
        // 120 followed by 120 again does nothing.
        val previous = viewModel.monthBalance
        viewModel.monthBalance = value
        if (previous != value) {
            val animator = ValueAnimator.ofObject(DoubleEvaluator(), previous, value)
            animator.duration = animationDuration
            animator.addUpdateListener(AmountUpdateListener(this, 0))
            animator.start()
        }
    }

    /**
     * Same pattern as animateMonthBalance, with its own update listener tag; updateRegionScore
     * reads this stored target, not the animated value.
     */
    fun animateMonthExpenses(value: Double) {
        val previous = viewModel.monthExpenses
        viewModel.monthExpenses = value
        if (previous != value) {
            val animator = ValueAnimator.ofObject(DoubleEvaluator(), previous, value)
            animator.duration = animationDuration
            animator.addUpdateListener(AmountUpdateListener(this, 1))
            animator.start()
        }
    }

    /**
     * Same pattern again; the stored income is the divisor of the spending rate in
     * updateRegionScore.
     */
    fun animateMonthIncome(value: Double) {
        val previous = viewModel.monthIncome
        viewModel.monthIncome = value
        if (previous != value) {
            val animator = ValueAnimator.ofObject(DoubleEvaluator(), previous, value)
            animator.duration = animationDuration
            animator.addUpdateListener(AmountUpdateListener(this, 2))
            animator.start()
        }
    }

    // The names the home observers call these by.
    fun animateSpending(sum: Double) = animateMonthExpenses(sum)

    fun animateIncome(sum: Double) = animateMonthIncome(sum)

    fun animatePaymentsTotal(sum: Double) = animateMonthBalance(sum)

    /**
     * These one-line aliases only forward; their behavior lives in the methods they call.
     */
    fun updateSpendingChart() = updateMonthBarChart()

    fun updateUpcoming() = showUpcomingPayments()

    /** A tip's target is being opened: the tip counts as done. */
    fun onStartTipSelected(startTip: StartTip) = completeStartTip(startTip)

    /**
     * Forwards to updateDiscountsBadge.
     */
    fun updateDiscountsVisibility() = updateDiscountsBadge()

    /** Fills the advice cards from the current data (see SubscriptionAlertTask). */
    fun updateAdvices() = adviceAdapter.submitList(SubscriptionAlertTask(viewModel).run())

    /**
     * The badge can only appear for the PRO edition; every other path, including missing data,
     * hides it.
     */
    fun updateDiscountsBadge() {
        val edition = (requireActivity() as MainActivity).viewModel.edition.value
        if (edition != null && edition == Edition.PRO) {
            // The last-seen value's string is parsed as a Long, so it must hold a number for the
            // comparison below to run.
            val lastSeen = viewModel.lastSeenDiscounts.value
            val plans = viewModel.discountPlans.value
            if (lastSeen != null && !plans.isNullOrEmpty()) {
                // A discount is new when the plan changed after the last time discounts were seen
                val hasNew = plans.any {
                    (it.presetPlan.lastUpdateDiscount ?: it.presetPlan.lastUpdate) >
                            // A plan's discount update time is used when set, otherwise its
                            // general update time. Example: last seen 1000, no discount time and
                            // lastUpdate 1200 gives 1200 > 1000, so the badge shows.
                            java.lang.Long.parseLong(lastSeen.value)
                }
                binding.homeDiscountsNew.visibility = if (hasNew) View.VISIBLE else View.GONE
                return
            }
            // Reached when the PRO edition has no last-seen value or no discount plans.
            binding.homeDiscountsNew.visibility = View.GONE
        } else {
            binding.homeDiscountsNew.visibility = View.GONE
        }
    }

    /**
     * For PRO, this picks regional or global percentiles, turns expenses divided by income into a
     * rate, maps it to a 0 to 100 score, and sets icon, messages and gauge from that score. Any
     * path that cannot produce a score falls through to the 'not available' texts. Other editions
     * get the PRO description, no icon or message, and an empty gauge.
     */
    fun updateRegionScore() {
        val edition = (requireActivity() as MainActivity).viewModel.edition.value
        if (edition != null && edition == Edition.PRO) {
            binding.homeRegionScoreIcon.visibility = View.VISIBLE
            binding.homeRegionScoreMessage.visibility = View.VISIBLE
            var percentiles = viewModel.regionPercentiles.value
            var region = viewModel.region.value
            var showUnavailable = true
            // Percentiles 0..100 of the region, falling back to the global ones
            if (!percentiles.isNullOrEmpty() && percentiles.size == 101) {
                binding.homeRegionLayout.visibility = View.VISIBLE
                binding.homeRegionNoRegionLayout.visibility = View.GONE
            } else {
                // Switching region to NOREGION makes every message below use its _GLOBAL string
                // variant.
                percentiles = viewModel.globalPercentiles.value
                region = CountryCode.NOREGION
                binding.homeRegionLayout.visibility = View.GONE
                binding.homeRegionNoRegionLayout.visibility = View.VISIBLE
            }
            if (!percentiles.isNullOrEmpty() && percentiles.size == 101) {
                // These are the targets stored by the animateMonth* methods, so the score uses the
                // final totals even while the numbers are still animating.
                if (viewModel.monthExpenses != 0.0 && viewModel.monthIncome != 0.0) {
                    val median = percentiles.firstOrNull { it.percentile == 50 }
                    val spendingRate = if (viewModel.monthIncome == 0.0) {
                        0.0
                    } else {
                        // Example: expenses 450 and income 1000 give a rate of 45.0, meaning 45%
                        // of income is spent.
                        viewModel.monthExpenses / viewModel.monthIncome * 100
                    }
                    viewModel.spendingRate = spendingRate
                    val score: Int
                    if (median != null && spendingRate != 0.0) {
                        binding.homeRegionAverageText.text = getString(
                            R.string.ADVICES_AVG_SPENDING_MESSAGE,
                            NumberFormatter.format(LocaleFormatter.currentLocale(), median.percentileValue, 1)
                        )
                        // Rounding to one decimal with a fixed US locale keeps the decimal point
                        // parseable: a rate of 33.333 becomes 33.3.
                        val roundedRate = String.format(Locale.US, "%.1f", spendingRate).toDouble()
                        val sorted = percentiles.sortedWith(ItemComparator(15))
                        // The match is the first entry, in ItemComparator(15)'s order, whose value
                        // reaches the rounded rate.
                        val match = sorted.firstOrNull { it.percentileValue >= roundedRate }
                        // Example: if the match is percentile 40 and its value equals the rate,
                        // the score is 100 - 40 = 60; if its value is above the rate, percentile
                        // 39's number is used, giving 61. A match at percentile 0 scores 100, a
                        // match at percentile 100 or no match scores 0, and a missing previous
                        // entry gives -1.
                        score = if (match != null) {
                            if (match.percentile == 0) {
                                100
                            } else if (match.percentile != 100) {
                                val previous = sorted.firstOrNull { it.percentile == match.percentile - 1 }
                                if (previous != null) {
                                    100 - (if (match.percentileValue == roundedRate) match.percentile else previous.percentile)
                                } else {
                                    -1
                                }
                            } else {
                                0
                            }
                        } else {
                            0
                        }
                    } else {
                        // No median or a zero rate leaves the score unknown, which is stored as
                        // -1.
                        score = -1
                    }
                    viewModel.regionScore = score
                    // A score of -1 or a null region leaves showUnavailable true, so the 'not
                    // available' texts are shown below.
                    if (score != -1 && region != null) {
                        binding.homeRegionScoreIcon.visibility = View.VISIBLE
                        binding.homeRegionScoreMessage.visibility = View.VISIBLE
                        // Scores 0 to 46 get the warning icon and scores 47 to 100 get the check
                        // icon.
                        if (score < 47) {
                            binding.homeRegionScoreIcon.setImageDrawable(
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_warning_black_24dp)
                            )
                            if (score == 0) {
                                binding.homeRegionScoreMessage.text = if (region == CountryCode.NOREGION) {
                                    getString(R.string.ADVICES_HIGHEST_SPENDING_RATE_MESSAGE_GLOBAL)
                                } else {
                                    getString(R.string.ADVICES_HIGHEST_SPENDING_RATE_MESSAGE, region.getName(requireContext()))
                                }
                            } else {
                                // The warning message is given 100 - score; with a score of 30 it
                                // shows 70.
                                val formatted = NumberFormatter.format(LocaleFormatter.currentLocale(), 100 - score)
                                binding.homeRegionScoreMessage.text = if (region == CountryCode.NOREGION) {
                                    getString(R.string.ADVICES_WARNING_SPENDING_RATE_MESSAGE_GLOBAL, formatted)
                                } else {
                                    getString(
                                        R.string.ADVICES_WARNING_SPENDING_RATE_MESSAGE,
                                        formatted,
                                        region.getName(requireContext())
                                    )
                                }
                            }
                        } else {
                            binding.homeRegionScoreIcon.setImageDrawable(
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_black_24dp)
                            )
                            if (score == 100) {
                                binding.homeRegionScoreMessage.text = if (region == CountryCode.NOREGION) {
                                    getString(R.string.ADVICES_LOWEST_SPENDING_RATE_MESSAGE_GLOBAL)
                                } else {
                                    getString(R.string.ADVICES_LOWEST_SPENDING_RATE_MESSAGE, region.getName(requireContext()))
                                }
                            } else {
                                // The positive message shows the score itself.
                                val formatted = NumberFormatter.format(LocaleFormatter.currentLocale(), score)
                                binding.homeRegionScoreMessage.text = if (region == CountryCode.NOREGION) {
                                    getString(R.string.ADVICES_OK_SPENDING_RATE_MESSAGE_GLOBAL, formatted)
                                } else {
                                    getString(
                                        R.string.ADVICES_OK_SPENDING_RATE_MESSAGE,
                                        formatted,
                                        region.getName(requireContext())
                                    )
                                }
                            }
                        }
                        // Only this path draws a real score on the gauge; every other path calls
                        // setRegionScore(-1).
                        setRegionScore(score)
                        showUnavailable = false
                    }
                } else {
                    // Without both an expense and an income total, the median is still shown along
                    // with a 'no data' message; the stored score and rate are reset either way.
                    val median = percentiles.firstOrNull { it.percentile == 50 }
                    if (median != null) {
                        binding.homeRegionScoreIcon.visibility = View.VISIBLE
                        binding.homeRegionScoreMessage.visibility = View.VISIBLE
                        binding.homeRegionAverageText.text = getString(
                            R.string.ADVICES_AVG_SPENDING_MESSAGE,
                            NumberFormatter.format(LocaleFormatter.currentLocale(), median.percentileValue, 1)
                        )
                        binding.homeRegionScoreIcon.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_error_black_24dp)
                        )
                        binding.homeRegionScoreMessage.text = getString(R.string.REGION_SCORE_NO_DATA_MSG)
                        setRegionScore(-1)
                        showUnavailable = false
                    }
                    // This runs even when the median was missing, in which case showUnavailable
                    // stays true.
                    viewModel.regionScore = -1
                    viewModel.spendingRate = 0.0
                }
            } else {
                viewModel.regionScore = -1
                viewModel.spendingRate = 0.0
            }
            // Reached on every PRO path that drew neither a score nor the 'no data' state.
            if (showUnavailable) {
                binding.homeRegionScoreIcon.visibility = View.VISIBLE
                binding.homeRegionScoreMessage.visibility = View.VISIBLE
                binding.homeRegionAverageText.text = getString(R.string.ADVICES_COMPARISON_NOT_AVAILABLE)
                binding.homeRegionScoreIcon.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_people_grey_24dp)
                )
                binding.homeRegionScoreMessage.text = getString(R.string.ADVICES_RATE_AND_SHARE_MESSAGE)
                setRegionScore(-1)
            }
        } else {
            // Non-PRO editions always get the regional layout with the PRO description text.
            binding.homeRegionLayout.visibility = View.VISIBLE
            binding.homeRegionNoRegionLayout.visibility = View.GONE
            binding.homeRegionAverageText.text = getString(R.string.PRO_REGION_SCORE_DESC)
            binding.homeRegionScoreIcon.visibility = View.GONE
            binding.homeRegionScoreMessage.visibility = View.GONE
            setRegionScore(-1)
        }
    }

    /**
     * One expense bar and one income bar are built at x 0 from the view model's chart values. If
     * bars were shown before, the chart animates from them; otherwise it rebuilds its data and
     * grows the bars. The new entries are stored in the view model in both cases.
     */
    fun updateMonthBarChart() {
        val expenseEntries = ArrayList<com.github.mikephil.charting.data.BarEntry>()
        val incomeEntries = ArrayList<com.github.mikephil.charting.data.BarEntry>()
        expenseEntries.add(com.github.mikephil.charting.data.BarEntry(0.0f, viewModel.chartExpenses.toFloat()))
        // The income bar is regular income plus extra income: 800 and 150 give one bar of 950.
        incomeEntries.add(com.github.mikephil.charting.data.BarEntry(0.0f, (viewModel.chartExtraIncome + viewModel.chartIncome).toFloat()))
        viewModel.chartExpenseEntries = expenseEntries
        viewModel.chartIncomeEntries = incomeEntries
        // Only when all three chart values are exactly zero does the empty message replace the
        // chart.
        val isEmpty = viewModel.chartExpenses == 0.0 && viewModel.chartExtraIncome == 0.0 &&
                viewModel.chartIncome == 0.0
        binding.showMonthChart = !isEmpty
        binding.showMonthEmpty = isEmpty
        if (viewModel.shownExpenseEntries != null && viewModel.shownIncomeEntries != null) {
            // Animate from the bars shown before to the new values
            barChartRefresherHandle?.stopped = true
            // The animation gets the shown bars as copies, expenses first, and the new bars in the
            // same order; setting stopped on the previous handle above halts the animation still
            // running.
            val animation = BarChartAnimation(
                binding.homeMonthSpendBarChart,
                listOf(
                    viewModel.shownExpenseEntries!!.toMutableList(),
                    viewModel.shownIncomeEntries!!.toMutableList()
                ),
                listOf(expenseEntries, incomeEntries),
                HomeFragmentCallback(this, 3)
            )
            // The start time and a main-thread handler are set before the first step runs.
            animation.startTime = Calendar.getInstance().timeInMillis
            animation.timerHandler = Handler(Looper.getMainLooper())
            // With either list empty the first step is never run, so nothing is animated.
            if (animation.toEntries.isNotEmpty() && animation.fromEntries.isNotEmpty()) {
                animation.tick.run()
            }
            // The handle is kept so the current animation can be stopped by the next update, and
            // its pending callbacks removed in onStop().
            barChartRefresherHandle = animation
        } else {
            // In the rebuild branch the colors, income-first order, bar width and scale match the
            // setup in onCreateView.
            val expenseSet = com.github.mikephil.charting.data.BarDataSet(expenseEntries, "Expenses")
            expenseSet.k = false
            expenseSet.y = 0
            expenseSet.n(ContextCompat.getColor(requireContext(), R.color.colorWhiteP))
            expenseSet.o(expenseEntries)
            val incomeSet = com.github.mikephil.charting.data.BarDataSet(incomeEntries, "Income")
            incomeSet.k = false
            incomeSet.y = 0
            incomeSet.n(ContextCompat.getColor(requireContext(), R.color.colorFontP))
            incomeSet.o(incomeEntries)
            binding.homeMonthSpendBarChart.data = com.github.mikephil.charting.data.BarData(incomeSet, expenseSet)
            binding.homeMonthSpendBarChart.barData.j = barWidth
            binding.homeMonthSpendBarChart.xAxis.h(0.0f)
            binding.homeMonthSpendBarChart.xAxis.g(1.0f)
            binding.homeMonthSpendBarChart.p(barScaleX, barScaleY)
            (binding.homeMonthSpendBarChart.data as com.github.mikephil.charting.data.BarData).a()
            binding.homeMonthSpendBarChart.g()
            binding.homeMonthSpendBarChart.invalidate()
            // The delayed task is posted after the same 300 ms that the bar growth takes, so it
            // runs once the animation has finished.
            binding.homeMonthSpendBarChart.animateY(300)
            Handler(Looper.getMainLooper()).postDelayed(HomeDelayedTask(this, 9), 300L)
        }
    }

    /**
     * The shimmer placeholder is stopped and hidden first; then either the 'no bills' card with
     * its padding or the list is shown, depending on whether there are upcoming payments.
     */
    fun showUpcomingPayments() {
        binding.homeUpcomingLoading.stopShimmer()
        binding.homeUpcomingLoading.visibility = View.GONE
        binding.homeUpcomingNoBillsCard.visibility =
            if (viewModel.upcomingPayments.isEmpty()) View.VISIBLE else View.GONE
        binding.homeUpcomingNoBillsBottomPadding.visibility =
            if (viewModel.upcomingPayments.isEmpty()) View.VISIBLE else View.GONE
        binding.homeUpcomingRecyclerView.visibility =
            if (!viewModel.upcomingPayments.isEmpty()) View.VISIBLE else View.GONE
        // A copy is submitted, so later changes to upcomingPayments do not alter the list the
        // adapter already holds.
        upcomingAdapter.submitList(viewModel.upcomingPayments.toMutableList())
    }

    /**
     * Only tips that are tracked by a preference flag can be marked here; tips whose state comes
     * from data, permission, a parameter or the edition map to null and are left unchanged.
     */
    fun completeStartTip(startTip: StartTip) {
        val key = when (startTip) {
            StartTip.DEFAULT_REGION_CURRENCY -> "start_default_region_currency"
            StartTip.PAYMENT_METHODS -> "start_payment_methods"
            StartTip.LABELS -> "start_labels"
            StartTip.PAYMENTS -> "start_payments"
            StartTip.REPORTS -> "start_reports"
            StartTip.SCREEN_LOCK -> "start_screen_lock"
            StartTip.CANCEL_SUBSCRIPTION -> "start_cancel_subscription"
            StartTip.REQUEST_MORE_SERVICES -> "start_request_services"
            StartTip.WIDGET -> "start_widget"
            else -> null
        }
        if (key != null) {
            // These keys must match the ones loadStartTips reads; apply() updates the in-memory
            // preferences at once, so the reload below already sees the flag.
            val editor = requireActivity().getSharedPreferences("SubXSharedPreferences", Context.MODE_PRIVATE).edit()
            editor.putBoolean(key, true)
            editor.apply()
            // If reloading or re-measuring throws, the exception is dropped and the flag stays
            // written.
            try {
                loadStartTips()
                adjustLayoutHeight()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reads one visibility flag per home section from the shared preferences; a missing flag
     * counts as visible.
     */
    fun loadHomeSettings() {
        // Every setting starts hidden; a HomeSetting value that is not read below stays hidden.
        val states = HomeSetting.values().map { HomeSettingState(it, false) }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("home_settings_spending_visible", true)
        ) {
            states.firstOrNull { it.homeSetting == HomeSetting.SPENDING }?.isVisible = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("home_settings_services_visible", true)
        ) {
            states.firstOrNull { it.homeSetting == HomeSetting.SERVICES }?.isVisible = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("home_settings_news_visible", true)
        ) {
            states.firstOrNull { it.homeSetting == HomeSetting.NEWS }?.isVisible = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("home_settings_increases_visible", true)
        ) {
            states.firstOrNull { it.homeSetting == HomeSetting.PRICE_INCREASES }?.isVisible = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("home_settings_discounts_visible", true)
        ) {
            states.firstOrNull { it.homeSetting == HomeSetting.DISCOUNTS }?.isVisible = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("home_settings_score_visible", true)
        ) {
            states.firstOrNull { it.homeSetting == HomeSetting.REGION_SCORE }?.isVisible = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("home_settings_advice_visible", true)
        ) {
            states.firstOrNull { it.homeSetting == HomeSetting.ADVICE }?.isVisible = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("home_settings_start_visible", true)
        ) {
            states.firstOrNull { it.homeSetting == HomeSetting.GET_STARTED_TIPS }?.isVisible = true
        }

        // The full list is replaced at once, so code reading homeSettings sees either the old list
        // or the complete new one.
        viewModel.homeSettings.value = states
    }

    /**
     * Works out which get-started tips are done: some from preference flags that default to false,
     * others from data, the notification permission, a system parameter or the edition. Any tip
     * not matched below stays incomplete.
     */
    fun loadStartTips() {
        val states = StartTip.values().map { StartTipState(it, false) }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("start_default_region_currency", false)
        ) {
            states.firstOrNull { it.startTip == StartTip.DEFAULT_REGION_CURRENCY }?.completed = true
        }

        // The subscription and income tips count as done whenever the view model has any entries,
        // not from a stored flag.
        if (!viewModel.subscriptions.value.isNullOrEmpty()) {
            states.firstOrNull { it.startTip == StartTip.SUBSCRIPTIONS }?.completed = true
        }

        if (!viewModel.incomes.value.isNullOrEmpty()) {
            states.firstOrNull { it.startTip == StartTip.INCOME }?.completed = true
        }

        // Below Android 13, POST_NOTIFICATIONS is not a runtime permission, so the notifications
        // tip always counts as done there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            states.firstOrNull { it.startTip == StartTip.NOTIFICATIONS }?.completed = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("start_payment_methods", false)
        ) {
            states.firstOrNull { it.startTip == StartTip.PAYMENT_METHODS }?.completed = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("start_labels", false)
        ) {
            states.firstOrNull { it.startTip == StartTip.LABELS }?.completed = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("start_payments", false)
        ) {
            states.firstOrNull { it.startTip == StartTip.PAYMENTS }?.completed = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("start_reports", false)
        ) {
            states.firstOrNull { it.startTip == StartTip.REPORTS }?.completed = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("start_screen_lock", false)
        ) {
            states.firstOrNull { it.startTip == StartTip.SCREEN_LOCK }?.completed = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("start_cancel_subscription", false)
        ) {
            states.firstOrNull { it.startTip == StartTip.CANCEL_SUBSCRIPTION }?.completed = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("start_request_services", false)
        ) {
            states.firstOrNull { it.startTip == StartTip.REQUEST_MORE_SERVICES }?.completed = true
        }

        if (requireActivity().getSharedPreferences(
                "SubXSharedPreferences",
                Context.MODE_PRIVATE
            ).getBoolean("start_widget", false)
        ) {
            states.firstOrNull { it.startTip == StartTip.WIDGET }?.completed = true
        }

        // The rate tip is done only if the parameter's text parses as true, ignoring case; a null,
        // blank or other value leaves it open.
        val systemParameter = viewModel.rateParameter.value
        if (systemParameter != null && !systemParameter.value.isNullOrBlank() &&
            java.lang.Boolean.parseBoolean(systemParameter.value)
        ) {
            states.firstOrNull { it.startTip == StartTip.RATE_SUBX }?.completed = true
        }

        // On the PRO edition, the PRO tip counts as done.
        val proEdition =
            (requireActivity() as MainActivity).viewModel.edition.value
        if (proEdition != null && proEdition == Edition.PRO) {
            states.firstOrNull { it.startTip == StartTip.SUBX_PRO }?.completed = true
        }

        // adjustLayoutHeight counts the open tips from this list, so it should run after this
        // assignment, as completeStartTip does.
        viewModel.startTips.value = states
    }

    /**
     * Before settings are loaded, or for a setting missing from the list, every section counts as
     * visible.
     */
    fun isHomeSettingVisible(homeSetting: HomeSetting): Boolean =
        viewModel.homeSettings.value?.firstOrNull { it.homeSetting == homeSetting }?.isVisible
            ?: true

    /**
     * Draws the gauge as two slices, score and 100 - score, colored full and faded. For example,
     * 60 gives slices of 60 and 40; -1 gives 0 and 100, which is an all-faded ring.
     */
    fun setRegionScore(score: Int) {
        val entries = ArrayList<com.github.mikephil.charting.data.PieEntry>()
        entries.add(com.github.mikephil.charting.data.PieEntry((if (score == -1) 0 else score).toFloat()))
        entries.add(com.github.mikephil.charting.data.PieEntry((if (score == -1) 100 else 100 - score).toFloat()))
        val pieDataSet = com.github.mikephil.charting.data.PieDataSet(entries, "Region score")
        pieDataSet.k = false
        pieDataSet.p(0.0f)

        val scoreHomeColor = ArrayList<Int>()
        scoreHomeColor.add(ContextCompat.getColor(requireContext(), R.color.colorFont))
        scoreHomeColor.add(ContextCompat.getColor(requireContext(), R.color.colorFont25))
        // Colors apply in entry order, so the first, scored slice uses colorFont.
        pieDataSet.a = scoreHomeColor

        binding.homeRegionChart.data = com.github.mikephil.charting.data.PieData(pieDataSet)
        // Clearing highlights before redrawing keeps no slice highlighted on the new data.
        binding.homeRegionChart.highlightValues(null)
        binding.homeRegionChart.invalidate()
        binding.homeRegionChart.animateY(300, Easing.EaseInOutQuad)

        // An unknown score shows a dash for PRO and a text string for other editions; any other
        // score is shown as its number.
        if (score == -1) {
            val proEdition =
                (requireActivity() as MainActivity).viewModel.edition.value
            if (proEdition != null && proEdition == Edition.PRO) {
                binding.homeRegionChart.centerText = "\u2013"
            } else {
                binding.homeRegionChart.centerText = getString(R.string.HOME_UNKNOWN_SCORE)
            }
        } else {
            binding.homeRegionChart.centerText = "$score"
        }
    }

    /**
     * Sets the bottom spacer's height from the y positions of the start card or the settings view,
     * so both must already be laid out. Worked example with tips shown: card at y 2000, three open
     * tips of 72 px, section collapsed, a 48 px button, a 56 px settings view and 16 px padding
     * give 2000 + 216 + 0 + 48 + 56 + 32 = 2352.
     */
    fun adjustLayoutHeight() {
        if (isHomeSettingVisible(HomeSetting.GET_STARTED_TIPS)) {
            val height: Int =
                if (viewModel.startTips.value?.all { it.completed } == true) {
                    binding.homeStartCompletedLayout.height
                } else {
                    // At most four open tips are shown before "more"
                    (viewModel.startTips.value?.filter { !it.completed }?.take(4)?.size ?: 0) *
                            resources.getDimensionPixelSize(R.dimen.home_fragment_start_cell_height)
                }

            // The expansion offset only counts when the section is not collapsed.
            val startViewHeight: Int =
                (if (startSectionState != SheetState.COLLAPSED) expandedStartOffset else 0)
            val startSectionHeightPlusBottom =
                binding.homeStartCard.y.toInt() + height + startViewHeight
            val startButtonLayoutHeightPlusBottom =
                resources.getDimensionPixelSize(R.dimen.home_fragment_start_more_button_height) + startSectionHeightPlusBottom
            val settingsHeightPlusBottom =
                resources.getDimensionPixelSize(R.dimen.home_fragment_settings_height) + startButtonLayoutHeightPlusBottom

            binding.homeBottomSpace.layoutParams =
                (binding.homeBottomSpace.layoutParams as LinearLayout.LayoutParams).apply {
                    this.height =
                        resources.getDimensionPixelSize(R.dimen.home_fragment_bottom_padding) * 2 + settingsHeightPlusBottom
                }
        } else {
            // Without the tips section, only the settings view's position and height and a single
            // bottom padding are used.
            val settingsHeightPlusBottom =
                resources.getDimensionPixelSize(R.dimen.home_fragment_settings_height) + binding.homeSettings.y.toInt()

            binding.homeBottomSpace.layoutParams =
                (binding.homeBottomSpace.layoutParams as LinearLayout.LayoutParams).apply {
                    this.height =
                        resources.getDimensionPixelSize(R.dimen.home_fragment_bottom_padding) + settingsHeightPlusBottom
                }
        }
    }

    /** The height of the start section's lower tips list: how far the section expands (the tips observer sets it). */
    var startListHeight: Int
        get() = expandedStartOffset
        set(value) {
            expandedStartOffset = value
        }

    /** Fits the lower tips list to [startListHeight] while the section is expanded, then the bottom space. */
    fun updateStartListHeight() {
        // When collapsed, the lower list keeps its current height and only the bottom space is
        // recomputed.
        if (startSectionState != SheetState.COLLAPSED) {
            val view = binding.homeStartRecyclerViewMore
            view.layoutParams.height = expandedStartOffset
            view.requestLayout()
        }
        adjustLayoutHeight()
    }

    /**
     * Runs two int animators together for the same duration: the height from from to to, and a
     * second one from 0 to the expansion offset read at the moment of the call. Both listeners
     * receive to and from.
     */
    fun animateStartOffset(from: Int, to: Int) {
        val heightAnimator = ValueAnimator.ofInt(from, to)
        heightAnimator.addUpdateListener(ExpandHeightUpdateListener(to, from, this))
        heightAnimator.addListener(ExpandAnimatorListener(this, to, from, 1))
        heightAnimator.duration = animationDuration

        val offsetAnimator = ValueAnimator.ofInt(0, expandedStartOffset)
        offsetAnimator.addUpdateListener(ScrollOffsetUpdateListener(to, from, this))
        offsetAnimator.duration = animationDuration

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(heightAnimator, offsetAnimator)
        animatorSet.start()
    }

    /**
     * This is the coroutine scope's source; onDestroy() cancels it through the fragment's
     * cancel().
     */
    val scopeContext = ScopeContext()

    var binding: HomeFragmentBinding by autoCleared()

    /**
     * Created lazily on first access, through the factory produced by HomeFragmentSupplier(this,
     * 0).
     */
    val viewModel: OverviewViewModel by viewModels(factoryProducer = HomeFragmentSupplier(this, 0) as () -> Factory)

    /**
     * Shared by the three amount animations and the start-section animators; the chart animations
     * use their own literal 300 ms.
     */
    val animationDuration = 300L

    /**
     * This field decides whether adjustLayoutHeight and updateStartListHeight count the expansion
     * offset; any state other than COLLAPSED counts as expanded.
     */
    @JvmField var startSectionState: SheetState = SheetState.COLLAPSED

    /**
     * The scale values and bar width are applied both at setup and on each chart rebuild.
     */
    val barScaleX = 0.5f
    val barScaleY = 0.08f
    val barWidth = 0.17f

    /**
     * The same formatter instance is passed to the x-axis label renderer.
     */
    val labelFormatter = LocaleFormatter()

    /**
     * One callback instance is shared by every HomeCellAdapter created in onCreateView.
     */
    val itemCallback = HomeItemCallback(this)

    val refreshListener = HomeRefreshListener(0, this)

    val fragmentCallback = FragmentCallback(this, 5)

    lateinit var viewModelFactory: Factory

    lateinit var upcomingAdapter: HomeCellAdapter
    lateinit var adviceAdapter: HomeCellAdapter

    /**
     * Set in onAttach; it remains null until the fragment is attached.
     */
    @JvmField var activityCallbacks: FragmentActivity? = null

    /**
     * This field holds the last bar animation started, so the next updateMonthBarChart can stop it
     * and onStop can clear its handler. It stays set after the animation ends.
     */
    var barChartRefresherHandle: BarChartAnimation? = null

    @JvmField var lastRefreshTime = 0L

    @JvmField var sectionsExpanded = false
    /**
     * Used both as the lower tips list's expanded height and as the extra height
     * adjustLayoutHeight adds; it is reset to 0 in onCreateView.
     */
    @JvmField var expandedStartOffset = 0

    /**
     * This callback instance is passed to the increases list adapter.
     */
    @JvmField val homeActions = HomeFragmentCallback(this)

    /** requireActivity, under the short name the home callbacks call. */
    fun V(): androidx.fragment.app.FragmentActivity = requireActivity()

    /** Reads the home settings from the preferences again. */
    fun applyHomeSettings() = loadHomeSettings()

    /** Applies the loaded home settings to the sections again. */
    fun refreshHome() = refreshSections(this)

    /** Whether the home settings show [setting]'s section. */
    fun isSectionEnabled(setting: HomeSetting): Boolean = isHomeSettingVisible(setting)

    /** Re-measures the home layout once the news list has laid out its rows, then stops listening. */
    val newsLayoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener =
        object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before measuring, so it runs for a single layout
                // pass even if adjustLayoutHeight triggers another.
                binding.homeNewsRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                adjustLayoutHeight()
            }
        }

    companion object {
        /** Applies the loaded home settings to the sections again. */
        @JvmStatic
        fun refreshSections(fragment: HomeFragment) {
            // Nothing happens until settings have been loaded; then the loaded list is passed to
            // HomeCallbacks with tag 19.
            fragment.viewModel.homeSettings.value?.let { app.home.HomeCallbacks(fragment, 19).invoke(it) }
        }
    }
}
