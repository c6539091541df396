/*
 * Shows the price history of one preset plan in a dialog. The top shows the plan's icon, name and
 * region flag, and below them is a line chart whose axes and renderers are configured once here.
 * All setup happens in onCreateView: it seeds the chart with one point, hands later updates to
 * PriceHistoryLambda observers of priceHistory and historyState, and finally sets the view model's
 * regionId. Without a plan the layout is inflated but left bare, and a dialog restored from saved
 * state dismisses itself in onCreate.
 */
package app.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.common.autoCleared
import app.di.ScreenFragment
import app.ui.common.setRegionFlag as loadSvgFromAssets
import app.ui.common.setIconImage as setIcon
import com.garsanor.subx.R
import app.databinding.PriceHistoryBinding
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import java.util.Calendar
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import javax.inject.Inject

/**
 * Because plan defaults to null, the fragment also has the no-argument constructor the framework
 * uses to rebuild it, and a rebuilt instance has no plan.
 */
class PriceHistoryDialog(val plan: PresetPlanWithRelations? = null) : DialogFragment(), ScreenFragment {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding by autoCleared<PriceHistoryBinding>()
    val viewModel: PriceHistoryViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: PriceHistoryBinding = DataBindingUtil.inflate(inflater, R.layout.price_history, container, false)
        this.binding = binding
        // With no plan, the window styling, the chart setup and the observers are all skipped.
        if (plan == null) return binding.root
        dialog?.run { window?.setBackgroundDrawableResource(R.drawable.dialog_holo_frame) }
        dialog?.run { window?.setDimAmount(0.32f) }
        dialog?.run { window?.requestFeature(Window.FEATURE_NO_TITLE) }
        dialog?.run { window?.attributes?.apply { windowAnimations = R.style.DialogAnimation } }
        // plan is non-null past the early return above.
        viewModel.plan = plan
        val closeListener = View.OnClickListener {
            dismiss()
        }
        this.binding.close.setOnClickListener(closeListener)
        val subIcon = plan.presetRegion.presetSubscription.icon
        binding.priceHistoryIcon.setIcon(subIcon, "home_fragment_icon_cell_icon_width", "home_fragment_icon_cell_icon_height", "icon_initials_font_size_medium")
        val subName = plan.presetRegion.presetSubscription.presetSubscription.name
        binding.subName.text = subName
        val region = plan.presetRegion.presetRegion.region
        binding.priceHistoryRegion.loadSvgFromAssets(region)
        val planName = plan.presetPlan.name
        binding.planName.text = planName
        binding.chart.description.a = false
        // The chart is display-only: pinch zoom, touch and dragging are turned off here, and
        // scaling is turned off further down.
        binding.chart.setPinchZoom(false)
        binding.chart.setDrawGridBackground(false)
        binding.chart.setTouchEnabled(false)
        binding.chart.setDragEnabled(false)
        val xAxis = binding.chart.xAxis
        xAxis.d = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
        xAxis.f = ContextCompat.getColor(requireContext(), R.color.colorFont)
        xAxis.a()
        xAxis.q = 1.0f
        xAxis.r = true
        xAxis.v = true
        xAxis.J = 2
        xAxis.g = ChartValueFormatter(0)
        xAxis.s = false
        xAxis.j = ContextCompat.getColor(requireContext(), R.color.colorFontSemi)
        xAxis.i(3)
        xAxis.v = false
        xAxis.r = false
        xAxis.I = 45.0f
        // Replaces the chart's default x-axis renderer. WrappedListener kind 0 goes to this
        // renderer, and kind 1 goes to the renderer below named xAxisRenderer, which is installed
        // for the left y axis. Both renderers share the chart's viewport handler.
        val xAxisRendererBarChart = ScoreHistogramRenderer(binding.chart.viewPortHandler, binding.chart.xAxis, binding.chart.m(1), WrappedListener(this, 0))
        binding.chart.setXAxisRenderer(xAxisRendererBarChart)
        val chart = binding.chart
        chart.D.run {
            g = 1.0f
            k(a, b)
        }
        chart.D.run {
            e = 1.0f
            k(a, b)
        }
        binding.chart.setScaleEnabled(false)
        val yAxis = binding.chart.axisLeft
        yAxis.s = false
        yAxis.d = ResourcesCompat.getFont(requireContext(), R.font.lato_bold)
        yAxis.f = ContextCompat.getColor(requireContext(), R.color.colorFont)
        yAxis.a()
        yAxis.g = ChartValueFormatter2(this, 0)
        yAxis.J = 10.0f
        yAxis.h(0.0f)
        yAxis.i = com.github.mikephil.charting.utils.Utils.c(1.0f)
        yAxis.t = false
        yAxis.h = ContextCompat.getColor(requireContext(), R.color.colorFont20)
        yAxis.i(3)
        val xAxisRenderer = ChartEntryRenderer(binding.chart.viewPortHandler, binding.chart.axisLeft, binding.chart.m(1), WrappedListener(this, 1))
        binding.chart.setRendererLeftYAxis(xAxisRenderer)
        // Adds 12 to the chart's bottom offset, leaving more space under the plot area.
        binding.chart.setExtraBottomOffset(12f)
        binding.chart.axisRight.a = false
        binding.chart.legend.a = false
        val entries = ArrayList<com.github.mikephil.charting.data.Entry>()
        // The chart starts with a single point, the current time in milliseconds as a Float with a
        // price of 0. This gives it a data set to draw before any history is observed.
        entries.add(com.github.mikephil.charting.data.Entry(Calendar.getInstance().timeInMillis.toFloat(), 0.0f))

        val dataSet = LineDataSet(entries, "Prices").apply {
            l = false
            n(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt))
            q(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            p()
            r()
            K = false
            L = false
            B = true
            w = false
            J = ChartAxisMinimum(this@PriceHistoryDialog, 0)
            y = ContextCompat.getColor(requireContext(), R.color.colorPrimaryDarkAlt)
            z = 31
        }

        // The single data set is wrapped in a list because LineData is built from a list of data
        // sets.
        val dataSets = ArrayList<LineDataSet>().apply { add(dataSet) }
        val chartData = LineData(dataSets)
        for (set in chartData.i) {
            set.k = false
        }
        binding.chart.data = chartData
        binding.chart.axisLeft.h(0.0f)
        // The chart is redrawn once here; later values reach it through the observers registered
        // below.
        binding.chart.invalidate()

        // Both observers are bound to the view's lifecycle, and the kind number decides what each
        // PriceHistoryLambda does with its value.
        viewModel.priceHistory.observe(viewLifecycleOwner, PriceHistoryLambda(this, 0))
        viewModel.historyState.observe(viewLifecycleOwner, PriceHistoryLambda(this, 1))
        // regionId is set last, after the view model holds the plan and both observers are
        // registered.
        viewModel.regionId.set(plan.presetRegion.presetRegion.presetRegionId)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dm = DisplayMetrics()
        activity?.run {
            windowManager?.run {
                defaultDisplay?.getMetrics(dm)
            }
        }
        // Only the width is fixed here, while the height follows the layout. For example, a 1080
        // px display with a 96 px margin gives a scroll view 984 px wide.
        val dWidth = dm.widthPixels - resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        val params = binding.scrollView2.layoutParams
        params.width = dWidth
        binding.scrollView2.layoutParams = params
    }

    /** The context, under the name the chart callbacks call it by. */
    fun W(): android.content.Context = requireContext()

    override fun onResume() {
        super.onResume()
        // Every resume logs a screen view with a fixed screen name and class, so each return to
        // the dialog is counted again.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "PriceHistoryFragment")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Any saved state marks the dialog for closing, and onCreate reads this flag when the
        // fragment is recreated.
        outState.putBoolean("auto_dismiss", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog closes at once, which also covers an instance rebuilt without a plan.
        if (savedInstanceState?.getBoolean("auto_dismiss", false) == true) dismiss()
    }
}
