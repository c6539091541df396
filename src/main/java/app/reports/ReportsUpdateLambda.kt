/*
 * Keeps the reports screen in step with one observed list: subscriptions as BillGenerator items
 * for kind 0, or incomes as IncomeWithRelations items for any other kind. Both branches run the
 * same three stages. First they copy loading, page and count state into the binding, adding the
 * totals and chart inputs when filters or data changed. Then, while loading, they take a search
 * query from the first matching filter. Last they rebuild the bar or pie chart, where the shared
 * barAnimated box and the captured calendar and index decide a one-time pair of calls on the bar
 * chart.
 */
package app.reports

import android.text.BidiFormatter
import app.locale.LocaleUtils
import com.garsanor.subx.ui.reports.ReportsFragment
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.RecurrenceInterval
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Observer of a reports list: kind 0 receives subscriptions, any other kind receives incomes.
 */
class ReportsUpdateLambda(
    private val fragment: ReportsFragment,
    private val barAnimated: Ref.BooleanRef,
    private val calendar: Calendar,
    private val index: Int,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The cast to List<Any> is unchecked, and elements are cast to the branch's item type only
        // when a first element is read, so a mismatched element throws ClassCastException there; a
        // null list throws NullPointerException at any list!! that is reached.
        @Suppress("UNCHECKED_CAST")
        val list: List<Any>? = p1 as List<Any>?
        when (kind) {
            0 -> fragment.let { frag ->
                frag.binding().setLoading(frag.viewModel().loading)
                val b = frag.binding()
                b.setPageIndex(frag.viewModel().pageIndex)
                b.setItemCount(frag.viewModel().itemCount)
                // Totals and chart inputs are pushed again only when filters or data changed.
                // dataChanged is cleared below but filtersChanged is not, so while filtersChanged
                // stays true every emission pushes them again.
                if (frag.viewModel().filtersChanged || frag.viewModel().dataChanged) {
                    b.setCategoryTotals(frag.viewModel().currencyFilters)
                    b.setCurrencyRates(frag.viewModel().currencyRates)
                    b.setLabelMap(frag.viewModel().labelMap)
                    b.setChartData(frag.viewModel().incomeNameFilters)
                    b.setMonthlyTotals(frag.viewModel().monthlyTotals)
                    b.setYearlyTotals(frag.viewModel().yearlyTotals)
                    frag.viewModel().dataChanged = false
                }
                // While loading, the first case that matches sets the query, in this order:
                // selectedFilter's subscription IDs, giving this list's first name; otherFilter's
                // subscription IDs, giving the first income's name; then selectedFilter's payment
                // methods, labels, regions and currencies. If nothing matches, or the item looked
                // up is absent, the query keeps its old value.
                if (frag.viewModel().loading) {
                    if (frag.viewModel().selectedFilter.subscriptionIds != null) {
                        (list!!.firstOrNull() as BillGenerator?)?.let { item ->
                            frag.binding().setSearchQuery(item.subscription.name)
                        }
                    } else if (frag.viewModel().otherFilter.subscriptionIds != null) {
                        (frag.viewModel().incomes.value?.firstOrNull())?.let { item ->
                            frag.binding().setSearchQuery(item.income.incomeName)
                        }
                    } else if (frag.viewModel().selectedFilter.paymentMethods.isNotEmpty()) {
                        frag.binding().setSearchQuery(frag.viewModel().selectedFilter.paymentMethods.first())
                    } else if (frag.viewModel().selectedFilter.labels.isNotEmpty()) {
                        frag.binding().setSearchQuery(frag.viewModel().selectedFilter.labels.first())
                    } else if (frag.viewModel().selectedFilter.regions.isNotEmpty()) {
                        val inc = frag.viewModel().incomes.value?.firstOrNull()
                        // For a region, this list's first subscription wins, and the first income
                        // from the view model is used only when the list is empty.
                        val sub = (list!!.firstOrNull() as BillGenerator?)
                        if (sub != null) {
                            frag.binding().setSearchQuery(sub.subscription.region.getName(frag.currentLocale()))
                        } else if (inc != null) {
                            // An income's region may be null, and then the NOREGION name is used
                            // instead.
                            frag.binding().setSearchQuery(inc.income.region?.getName(frag.currentLocale())
                                ?: CountryCode.NOREGION.getName(frag.currentLocale()))
                        }
                    } else if (frag.viewModel().selectedFilter.currencies.isNotEmpty()) {
                        val inc = frag.viewModel().incomes.value?.firstOrNull()
                        val sub = (list!!.firstOrNull() as BillGenerator?)
                        if (sub != null) {
                            // The query is the currency name, " - ", then the symbol wrapped by
                            // BidiFormatter for the app locale, so the symbol keeps its own text
                            // direction inside the surrounding string.
                            frag.binding().setSearchQuery(sub.currency.getName(frag.currentLocale()) + " - " + BidiFormatter.getInstance(LocaleUtils.appLocale()).unicodeWrap(sub.currency.symbol))
                        } else if (inc != null) {
                            frag.binding().setSearchQuery(inc.currency.getName(frag.currentLocale()) + " - " + BidiFormatter.getInstance(LocaleUtils.appLocale()).unicodeWrap(inc.currency.symbol))
                        }
                    }
                }
                // Bar mode rebuilds the chart on every emission, but d and l run only on the first
                // emission that finds barAnimated false; the flag lives in a Ref box, so every
                // holder of the same box then skips them.
                if (frag.viewModel().chartType == ChartType.BAR) {
                    frag.setupBarChart()
                    if (!barAnimated.element) {
                        if (frag.viewModel().billingCycle == RecurrenceInterval.MONTHLY) {
                            // The monthly cycle passes the 0-based calendar month, so a calendar
                            // set in March gives 2.0f to both calls.
                            frag.binding().spendingBarChart.d(calendar.get(Calendar.MONTH).toFloat())
                            frag.binding().spendingBarChart.l(calendar.get(Calendar.MONTH).toFloat())
                        } else {
                            // Other cycles pass index modulo 10, so index 23 gives 3.0f; Kotlin's
                            // % keeps the sign, so a negative index gives a negative value.
                            frag.binding().spendingBarChart.d((index % 10).toFloat())
                            frag.binding().spendingBarChart.l((index % 10).toFloat())
                        }
                        barAnimated.element = true
                    }
                    frag.refreshBarChart()
                } else if (frag.viewModel().chartType == ChartType.PIE) {
                    frag.setupPieChart()
                    frag.setupPieLegend()
                }
            }
            else -> fragment.let { frag ->
                frag.binding().setLoading(frag.viewModel().loading)
                val b = frag.binding()
                b.setPageIndex(frag.viewModel().pageIndex)
                b.setItemCount(frag.viewModel().itemCount)
                if (frag.viewModel().filtersChanged || frag.viewModel().dataChanged) {
                    b.setCategoryTotals(frag.viewModel().currencyFilters)
                    b.setCurrencyRates(frag.viewModel().currencyRates)
                    b.setLabelMap(frag.viewModel().labelMap)
                    b.setChartData(frag.viewModel().incomeNameFilters)
                    b.setMonthlyTotals(frag.viewModel().monthlyTotals)
                    b.setYearlyTotals(frag.viewModel().yearlyTotals)
                    frag.viewModel().dataChanged = false
                }
                if (frag.viewModel().loading) {
                    // This mirrors the subscription branch with the roles swapped: otherFilter's
                    // subscription IDs and its payment methods, labels, regions and currencies
                    // decide the query. selectedFilter's IDs take second place and give the first
                    // subscription's name from the view model.
                    if (frag.viewModel().otherFilter.subscriptionIds != null) {
                        (list!!.firstOrNull() as IncomeWithRelations?)?.let { item ->
                            frag.binding().setSearchQuery(item.income.incomeName)
                        }
                    } else if (frag.viewModel().selectedFilter.subscriptionIds != null) {
                        (frag.viewModel().subscriptions.value?.firstOrNull())?.let { item ->
                            frag.binding().setSearchQuery(item.subscription.name)
                        }
                    } else if (frag.viewModel().otherFilter.paymentMethods.isNotEmpty()) {
                        frag.binding().setSearchQuery(frag.viewModel().otherFilter.paymentMethods.first())
                    } else if (frag.viewModel().otherFilter.labels.isNotEmpty()) {
                        frag.binding().setSearchQuery(frag.viewModel().otherFilter.labels.first())
                    } else if (frag.viewModel().otherFilter.regions.isNotEmpty()) {
                        val sub = frag.viewModel().subscriptions.value?.firstOrNull()
                        // Here this list's first income wins, and the first subscription is used
                        // only when the list is empty.
                        val inc = (list!!.firstOrNull() as IncomeWithRelations?)
                        if (inc != null) {
                            frag.binding().setSearchQuery(inc.income.region?.getName(frag.currentLocale())
                                ?: CountryCode.NOREGION.getName(frag.currentLocale()))
                        } else if (sub != null) {
                            frag.binding().setSearchQuery(sub.subscription.region.getName(frag.currentLocale()))
                        }
                    } else if (frag.viewModel().otherFilter.currencies.isNotEmpty()) {
                        val sub = frag.viewModel().subscriptions.value?.firstOrNull()
                        val inc = (list!!.firstOrNull() as IncomeWithRelations?)
                        if (inc != null) {
                            frag.binding().setSearchQuery(inc.currency.getName(frag.currentLocale()) + " - " + BidiFormatter.getInstance(LocaleUtils.appLocale()).unicodeWrap(inc.currency.symbol))
                        } else if (sub != null) {
                            frag.binding().setSearchQuery(sub.currency.getName(frag.currentLocale()) + " - " + BidiFormatter.getInstance(LocaleUtils.appLocale()).unicodeWrap(sub.currency.symbol))
                        }
                    }
                }
                // Chart handling matches the subscription branch and uses the same barAnimated
                // box, calendar and index.
                if (frag.viewModel().chartType == ChartType.BAR) {
                    frag.setupBarChart()
                    if (!barAnimated.element) {
                        if (frag.viewModel().billingCycle == RecurrenceInterval.MONTHLY) {
                            frag.binding().spendingBarChart.d(calendar.get(Calendar.MONTH).toFloat())
                            frag.binding().spendingBarChart.l(calendar.get(Calendar.MONTH).toFloat())
                        } else {
                            frag.binding().spendingBarChart.d((index % 10).toFloat())
                            frag.binding().spendingBarChart.l((index % 10).toFloat())
                        }
                        barAnimated.element = true
                    }
                    frag.refreshBarChart()
                } else if (frag.viewModel().chartType == ChartType.PIE) {
                    frag.setupPieChart()
                    frag.setupPieLegend()
                }
            }
        }
    }
}
