/*
 * Handles values emitted by observed sources on the reports screen, and the constructor index
 * decides how each value is read. Index 0 reads a period setting, 1 a currency, 2 a setting naming
 * a currency to observe, 3 an exchange-rate list, 4 a stats redraw signal, and any other index a
 * premium flag. Cases 0, 1 and 3 store the new value on the fragment's view model, rerun its
 * builders in a fixed order, then redraw the chart. Case 2 feeds case 1 by creating a handler with
 * index 1 as the observer of the named currency.
 */
package app.reports

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.garsanor.subx.R
import com.garsanor.subx.ui.reports.ReportsFragment
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.ExchangeRate
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SystemParameter
import java.util.Calendar
import kotlinx.coroutines.launch

class ReportsUpdateHandler(private val fragment: ReportsFragment, private val index: Int): (Any?) -> Unit {
    /**
     * Holds the source and observer from the last case-2 emission so that the next emission can
     * detach them before attaching new ones; only case 2 sets these fields.
     */
    private var currencySource: LiveData<*>? = null
    private var currencyObserver: Observer<Any?>? = null

    /**
     * p1 is the raw emitted value, and each case casts it to its own expected type, so wiring an
     * index to a source of another type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val setting = p1 as SystemParameter?
                setting?.let {
                    // The stored value is read as an index into RecurrenceInterval.values(), so
                    // "1" selects the second constant; it must parse as an Int within that range
                    // or the lookup throws.
                    val period = RecurrenceInterval.values()[it.value.toInt()]
                    // Re-emitting the current period does nothing, so a repeated emission skips
                    // the full rebuild below.
                    if (period != fragment.viewModel.period) {
                        // The period is stored and shown in the binding before any builder runs.
                        fragment.viewModel.period = period
                        fragment.binding.setSubscription(period)
                        // Both cached fields are nulled before the builders run for the new
                        // period.
                        fragment.viewModel.subscriptionItems = null
                        fragment.viewModel.savedTotals = null
                        // Each builder gets the current value of a view-model LiveData, which is
                        // null if it has not emitted yet. This case runs a subset of the sequence
                        // in cases 1 and 3, in the same relative order. It leaves out
                        // buildSubscriptionChart, setSubscriptions, updateChartData,
                        // buildRegionPieEntries, updatePieChart, the five formatter builders from
                        // buildChart to updatePieChart2, and rebuildItems.
                        fragment.viewModel.buildChartData(fragment.viewModel.formatter.value)
                        fragment.viewModel.populateSummary(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.aggregateBills(fragment.viewModel.currencyReport.value)
                        fragment.viewModel.updateBillCharts(fragment.viewModel.incomesRefresh.value)
                        fragment.viewModel.updateSubscriptionSlices(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.setSubscriptionItems(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.buildSubscriptionRows(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.loadSubscriptionChart(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.updateCurrencyReport(fragment.viewModel.pieChartLabels.value)

                        fragment.viewModel.buildIncomeSlices(fragment.viewModel.formatter.value)
                        fragment.viewModel.buildIncomeMethodRows(fragment.viewModel.formatter.value)
                        fragment.viewModel.buildIncomeRows(fragment.viewModel.formatter.value)
                        fragment.viewModel.buildRegionItems(fragment.viewModel.formatter.value)
                        fragment.viewModel.buildCurrencySlices(fragment.viewModel.formatter.value)
                        if (fragment.viewModel.chartType == ChartType.BAR) {
                            fragment.setupBarChart()
                            fragment.drawBarChart()
                        } else if (fragment.viewModel.chartType == ChartType.PIE) {
                            fragment.drawPieChart()
                        }
                        // In the monthly view with year 2024, setCurrencyCode gets "2024",
                        // setSearchQuery "2023" and setSubtitle "2025". The chart gets the
                        // zero-based calendar month, so March passes 2f.
                        if (fragment.viewModel.period == RecurrenceInterval.MONTHLY) {
                            fragment.binding.setCurrencyCode("${fragment.viewModel.year}")
                            fragment.binding.setSearchQuery("${fragment.viewModel.year - 1}")
                            fragment.binding.setSubtitle("${fragment.viewModel.year + 1}")
                            fragment.binding.spendingBarChart.d(fragment.viewModel.calendar.get(Calendar.MONTH).toFloat())
                            fragment.binding.spendingBarChart.l(fragment.viewModel.calendar.get(Calendar.MONTH).toFloat())
                            // Both flags test the year bounds: year 2099 or later sets
                            // setShowChart true, and year 1900 or earlier sets setPremium true;
                            // any year in between leaves both false.
                            fragment.binding.setShowChart(fragment.viewModel.year >= 2099)
                            fragment.binding.setPremium(fragment.viewModel.year <= 1900)
                        } else {
                            // Every other period is shown by decades. With startYear 2020, the
                            // three labels format REPORTS_DECADES with 2020, 2010 and 2030, and a
                            // calendar year of 2024 passes 2024 % 10 = 4f to the chart.
                            fragment.binding.setCurrencyCode(fragment.getString(R.string.REPORTS_DECADES, "${fragment.viewModel.startYear}"))
                            fragment.binding.setSearchQuery(fragment.getString(R.string.REPORTS_DECADES, "${fragment.viewModel.startYear - 10}"))
                            fragment.binding.setSubtitle(fragment.getString(R.string.REPORTS_DECADES, "${fragment.viewModel.startYear + 10}"))
                            fragment.binding.spendingBarChart.d((fragment.viewModel.calendar.get(Calendar.YEAR) % 10).toFloat())
                            fragment.binding.spendingBarChart.l((fragment.viewModel.calendar.get(Calendar.YEAR) % 10).toFloat())
                            // The decade bounds are 2090 and 1900, tested against startYear rather
                            // than the calendar year.
                            fragment.binding.setShowChart(fragment.viewModel.startYear >= 2090)
                            fragment.binding.setPremium(fragment.viewModel.startYear <= 1900)
                        }
                    }
                } ?: run {
                    // A null emission skips the rebuild and launches SaveReportsPeriodLambda in
                    // viewModelScope, which cancels it if the view model is cleared before it
                    // finishes.
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        SaveReportsPeriodLambda(viewModel).invoke()
                    }
                }
            }
            1 -> {
                val currency = p1 as Currency?
                currency?.let {
                    // Equality decides whether the currency changed, so emitting an equal currency
                    // skips all rebuilding.
                    if (it != fragment.viewModel.currency) {
                        fragment.viewModel.currency = it
                        fragment.binding.setStats(it)
                        // This sequence matches case 3 call for call, with rebuildItems running
                        // last before the redraw.
                        fragment.viewModel.buildChartData(fragment.viewModel.formatter.value)
                        fragment.viewModel.populateSummary(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.aggregateBills(fragment.viewModel.currencyReport.value)
                        fragment.viewModel.updateBillCharts(fragment.viewModel.incomesRefresh.value)
                        fragment.viewModel.buildSubscriptionChart(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.setSubscriptions(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.updateChartData(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.buildRegionPieEntries(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.updatePieChart(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.updateSubscriptionSlices(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.setSubscriptionItems(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.buildSubscriptionRows(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.loadSubscriptionChart(fragment.viewModel.pieChartLabels.value)
                        fragment.viewModel.updateCurrencyReport(fragment.viewModel.pieChartLabels.value)

                        fragment.viewModel.buildChart(fragment.viewModel.formatter.value)
                        fragment.viewModel.setIncomeChartData(fragment.viewModel.formatter.value)
                        fragment.viewModel.updatePieChart3(fragment.viewModel.formatter.value)
                        fragment.viewModel.loadIncomeChart(fragment.viewModel.formatter.value)
                        fragment.viewModel.updatePieChart2(fragment.viewModel.formatter.value)

                        fragment.viewModel.buildIncomeSlices(fragment.viewModel.formatter.value)
                        fragment.viewModel.buildIncomeMethodRows(fragment.viewModel.formatter.value)
                        fragment.viewModel.buildIncomeRows(fragment.viewModel.formatter.value)
                        fragment.viewModel.buildRegionItems(fragment.viewModel.formatter.value)
                        fragment.viewModel.buildCurrencySlices(fragment.viewModel.formatter.value)
                        fragment.viewModel.rebuildItems()
                        // Every chart type is redrawn here, STATS included, and BAR and PIE are
                        // each set up before drawing.
                        when (fragment.viewModel.chartType) {
                            ChartType.BAR -> {
                                fragment.setupBarChart()
                                fragment.drawBarChart()
                            }
                            ChartType.PIE -> {
                                fragment.setupPieChart()
                                fragment.drawPieChart()
                            }
                            ChartType.STATS -> {
                                fragment.drawStats()
                            }
                        }
                    }
                }
            }
            2 -> {
                val setting = p1 as SystemParameter?
                setting?.let {
                    val service = it.value
                    // Each emitted setting replaces the previous observer with one on the currency
                    // it names. The observer lasts until replaced or the view lifecycle is
                    // destroyed and feeds handler 1.
                    currencyObserver?.let { old -> currencySource?.removeObserver(old) }
                    // The setting's value is the name looked up, and a fresh LiveData is requested
                    // on each emission, even when the name has not changed.
                    val source = fragment.viewModel.repository.observeByName(service)
                    // The wrapped handler uses index 1, so values from this source go through the
                    // currency case above; that handler never sets its own observer fields.
                    val observer = Observer<Any?>(ReportsUpdateHandler(fragment, 1))
                    source.observe(fragment.viewLifecycleOwner, observer)
                    currencySource = source
                    currencyObserver = observer
                }
            }
            3 -> {
                // The cast to List<ExchangeRate> is unchecked: element types are not verified, and
                // a non-list value throws. The new list replaces viewModel.items whole before the
                // rebuild.
                val items = p1 as List<ExchangeRate>
                fragment.viewModel.items = items
                // Runs the same builder sequence and redraw as case 1, with the new rates already
                // in place.
                fragment.viewModel.buildChartData(fragment.viewModel.formatter.value)
                fragment.viewModel.populateSummary(fragment.viewModel.pieChartLabels.value)
                fragment.viewModel.aggregateBills(fragment.viewModel.currencyReport.value)
                fragment.viewModel.updateBillCharts(fragment.viewModel.incomesRefresh.value)
                fragment.viewModel.buildSubscriptionChart(fragment.viewModel.pieChartLabels.value)
                fragment.viewModel.setSubscriptions(fragment.viewModel.pieChartLabels.value)
                fragment.viewModel.updateChartData(fragment.viewModel.pieChartLabels.value)
                fragment.viewModel.buildRegionPieEntries(fragment.viewModel.pieChartLabels.value)
                fragment.viewModel.updatePieChart(fragment.viewModel.pieChartLabels.value)
                fragment.viewModel.updateSubscriptionSlices(fragment.viewModel.pieChartLabels.value)
                fragment.viewModel.setSubscriptionItems(fragment.viewModel.pieChartLabels.value)
                fragment.viewModel.buildSubscriptionRows(fragment.viewModel.pieChartLabels.value)
                fragment.viewModel.loadSubscriptionChart(fragment.viewModel.pieChartLabels.value)
                fragment.viewModel.updateCurrencyReport(fragment.viewModel.pieChartLabels.value)

                fragment.viewModel.buildChart(fragment.viewModel.formatter.value)
                fragment.viewModel.setIncomeChartData(fragment.viewModel.formatter.value)
                fragment.viewModel.updatePieChart3(fragment.viewModel.formatter.value)
                fragment.viewModel.loadIncomeChart(fragment.viewModel.formatter.value)
                fragment.viewModel.updatePieChart2(fragment.viewModel.formatter.value)

                fragment.viewModel.buildIncomeSlices(fragment.viewModel.formatter.value)
                fragment.viewModel.buildIncomeMethodRows(fragment.viewModel.formatter.value)
                fragment.viewModel.buildIncomeRows(fragment.viewModel.formatter.value)
                fragment.viewModel.buildRegionItems(fragment.viewModel.formatter.value)
                fragment.viewModel.buildCurrencySlices(fragment.viewModel.formatter.value)
                fragment.viewModel.rebuildItems()
                when (fragment.viewModel.chartType) {
                    ChartType.BAR -> {
                        fragment.setupBarChart()
                        fragment.drawBarChart()
                    }
                    ChartType.PIE -> {
                        fragment.setupPieChart()
                        fragment.drawPieChart()
                    }
                    ChartType.STATS -> {
                        fragment.drawStats()
                    }
                }
            }
            4 -> {
                // Redraws only while the stats view is active; the emitted value is ignored.
                if (fragment.viewModel.chartType == ChartType.STATS) {
                    fragment.drawStats()
                }
            }
            else -> {
                // A null flag leaves the icon unchanged; true picks the unread settings icon and
                // false the plain one.
                val premium = p1 as Boolean?
                premium?.let {
                    if (it) {
                        fragment.binding.toolbar.navigationIcon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_baseline_settings_unread_white_24dp)
                    } else {
                        fragment.binding.toolbar.navigationIcon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_baseline_settings_white_24dp)
                    }
                }
            }
        }
    }
}
