/*
 * Serves as one callback type whose behavior is picked by caseIndex: cases 0 and 3 run a
 * repository query with search criteria, cases 1 and 4 take a newly loaded subscription or income
 * list, cases 2 and 5 take a list and set legendVisible, and any other index rebuilds items. The
 * load handlers first check for changes against the previous load. They then rebuild the view
 * model's charts and filter maps, and finally prune activeFilter and compareFilter to values still
 * present in those maps. Every case reads and writes the shared ChartViewModel, so the order of
 * calls inside a case matters.
 */
package app.reports

import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.SubscriptionSearchCriteria
import com.garsanor.subx.vo.SubscriptionStatus

/**
 * Implements a one-argument function over Any?, so p1's real type depends on caseIndex; cases 0
 * and 3 return the query result, and every other case returns Unit.
 */
internal class FilterUpdateLambda(private val viewModel: ChartViewModel, private val caseIndex: Int) : (Any?) -> Any? {

    /**
     * The list casts are unchecked: at runtime only the List itself is verified, so an element of
     * the wrong type would fail later, when a member such as subscription or income is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // The cast to a non-null type throws if p1 is null or of another type; buildResult
            // then picks the repository by caseIndex.
            0 -> return this.buildResult(p1 as SubscriptionSearchCriteria)

            1 -> {
                val subscriptions = p1 as List<BillGenerator>?
                if (subscriptions != null) {
                    // selectedTab holds the size of the previous subscription load, so a size
                    // change alone counts as a change without any filter comparison; for example,
                    // 5 before and 6 now sets hasChanges at once.
                    if (viewModel.selectedTab != subscriptions.size) {
                        viewModel.hasChanges = true
                    } else {
                        // With equal sizes, each stored filter map is compared with a freshly
                        // built one, and the || chain stops at the first difference; hasChanges is
                        // only ever set to true here, never cleared.
                        if (ChartViewModel.hasFilterChanged(viewModel, viewModel.currencyFilters, ChartViewModel.buildSubscriptionFilter(viewModel, subscriptions)) || ChartViewModel.hasFilterChanged(viewModel, viewModel.labelFilters, ChartViewModel.buildRegionFilter(viewModel)) || ChartViewModel.hasFilterChanged(viewModel, viewModel.currencySelections, ChartViewModel.buildCurrencyFilter(viewModel)) || ChartViewModel.hasFilterChanged(viewModel, viewModel.incomeNameFilters, ChartViewModel.buildLabelFilter(viewModel)) || ChartViewModel.hasFilterChanged(viewModel, viewModel.paymentMethodSelections, ChartViewModel.buildPaymentMethodFilter(viewModel))) {
                            viewModel.hasChanges = true
                        }
                    }

                    // The new size is stored only after the comparison above, because that
                    // comparison needs the previous value.
                    viewModel.selectedTab = subscriptions.size
                    // Counts every subscription not INACTIVE; for example, 5 subscriptions with 2
                    // INACTIVE give filterIndex 3.
                    val count = subscriptions.count { it.subscription.status != SubscriptionStatus.INACTIVE }

                    viewModel.filterIndex = count
                    viewModel.populateSummary(subscriptions)
                    viewModel.buildSubscriptionChart(subscriptions)
                    viewModel.updateSubscriptionSlices(subscriptions)
                    viewModel.setSubscriptions(subscriptions)
                    viewModel.setSubscriptionItems(subscriptions)
                    viewModel.updateChartData(subscriptions)
                    viewModel.buildSubscriptionRows(subscriptions)
                    viewModel.buildRegionPieEntries(subscriptions)
                    viewModel.loadSubscriptionChart(subscriptions)
                    viewModel.updatePieChart(subscriptions)
                    viewModel.updateCurrencyReport(subscriptions)
                    // The stored maps are replaced only after the change check has used the old
                    // ones; the four builders that receive only the view model depend on its state
                    // after the chart calls above.
                    viewModel.currencyFilters = ChartViewModel.buildSubscriptionFilter(viewModel, subscriptions)
                    viewModel.labelFilters = ChartViewModel.buildRegionFilter(viewModel)
                    viewModel.currencySelections = ChartViewModel.buildCurrencyFilter(viewModel)
                    viewModel.incomeNameFilters = ChartViewModel.buildLabelFilter(viewModel)
                    viewModel.paymentMethodSelections = ChartViewModel.buildPaymentMethodFilter(viewModel)

                    val activeFilter = viewModel.activeFilter
                    // Clear the subscription selection when none of the loaded subscriptions is selected
                    if (subscriptions.none { activeFilter.subscriptionIds?.contains(it.subscription.subscriptionId) == true }) {
                        // A null subscriptionIds also reaches this line, because contains on null
                        // yields null rather than true, so the assignment then changes nothing.
                        activeFilter.subscriptionIds = null
                    }

                    // Drop filter values that no longer occur in the loaded data
                    var regions = activeFilter.regions.iterator()
                    // Removing through the iterator lets entries be dropped during traversal;
                    // removing from the collection directly while iterating would raise
                    // ConcurrentModificationException.
                    while (regions.hasNext()) {
                        val id = regions.next()
                        // Regions are matched on the ordinal of the labelFilters keys; for
                        // example, stored regions {0, 3} with key ordinals {0, 1} leave only {0}.
                        if (viewModel.labelFilters.none { it.key.ordinal == id }) {
                            regions.remove()
                        }
                    }

                    // compareFilter is pruned against the same maps as activeFilter, so neither
                    // filter keeps a value that the current data lacks.
                    val compare = viewModel.compareFilter
                    regions = compare.regions.iterator()
                    while (regions.hasNext()) {
                        val id = regions.next()
                        if (viewModel.labelFilters.none { it.key.ordinal == id }) {
                            regions.remove()
                        }
                    }

                    var currencies = activeFilter.currencies.iterator()
                    while (currencies.hasNext()) {
                        val id = currencies.next()
                        // A currency is kept only if some currencySelections key has the same
                        // currencyId once converted with toInt.
                        if (viewModel.currencySelections.none { it.key.currencyId.toInt() == id }) {
                            currencies.remove()
                        }
                    }

                    currencies = compare.currencies.iterator()
                    while (currencies.hasNext()) {
                        val id = currencies.next()
                        if (viewModel.currencySelections.none { it.key.currencyId.toInt() == id }) {
                            currencies.remove()
                        }
                    }

                    // Payment methods and labels are matched on the key's name rather than on an
                    // id.
                    var paymentMethods = activeFilter.paymentMethods.iterator()
                    while (paymentMethods.hasNext()) {
                        val name = paymentMethods.next()
                        if (viewModel.paymentMethodSelections.none { it.key.name == name }) {
                            paymentMethods.remove()
                        }
                    }

                    paymentMethods = compare.paymentMethods.iterator()
                    while (paymentMethods.hasNext()) {
                        val name = paymentMethods.next()
                        if (viewModel.paymentMethodSelections.none { it.key.name == name }) {
                            paymentMethods.remove()
                        }
                    }

                    // Labels are checked against incomeNameFilters, while labelFilters serves the
                    // regions above.
                    var labels = activeFilter.labels.iterator()
                    while (labels.hasNext()) {
                        val name = labels.next()
                        if (viewModel.incomeNameFilters.none { it.key.name == name }) {
                            labels.remove()
                        }
                    }

                    labels = compare.labels.iterator()
                    while (labels.hasNext()) {
                        val name = labels.next()
                        if (viewModel.incomeNameFilters.none { it.key.name == name }) {
                            labels.remove()
                        }
                    }

                    // legendVisible decides the final step: when it is set, refreshSubscriptions
                    // runs; otherwise the list is passed to chartData.i.
                    if (viewModel.legendVisible) {
                        viewModel.refreshSubscriptions()
                    } else {
                        viewModel.chartData.i(subscriptions)
                    }
                }

                // A null list skips everything above, and the case still returns Unit.
                return Unit
            }

            2 -> {
                val subscriptions2 = p1 as List<BillGenerator>?
                if (subscriptions2 != null) {
                    // legendVisible becomes true as soon as either filter holds anything; for
                    // example, all sets empty and both subscriptionIds null give false, while a
                    // single region in compareFilter gives true.
                    viewModel.legendVisible = !(viewModel.activeFilter.subscriptionIds == null && viewModel.activeFilter.regions.isEmpty() && viewModel.activeFilter.currencies.isEmpty() && viewModel.activeFilter.labels.isEmpty() && viewModel.activeFilter.paymentMethods.isEmpty() && viewModel.compareFilter.subscriptionIds == null && viewModel.compareFilter.regions.isEmpty() && viewModel.compareFilter.currencies.isEmpty() && viewModel.compareFilter.labels.isEmpty() && viewModel.compareFilter.paymentMethods.isEmpty())
                    viewModel.firstLoad = false
                    viewModel.aggregateBills(subscriptions2)
                    viewModel.refreshSelections()
                    viewModel.chartData.i(subscriptions2)
                }

                return Unit
            }

            // Same as case 0, except that buildResult sends the criteria to the income repository
            // because caseIndex is not 0.
            3 -> return this.buildResult(p1 as SubscriptionSearchCriteria)

            4 -> {
                val incomes = p1 as List<IncomeWithRelations>?
                if (incomes != null) {
                    // selectedMonth plays the role for incomes that selectedTab plays for
                    // subscriptions: it holds the size of the previous load.
                    if (viewModel.selectedMonth != incomes.size) {
                        viewModel.hasChanges = true
                    } else {
                        if (ChartViewModel.hasFilterChanged(viewModel, viewModel.incomeSelections, ChartViewModel.buildIncomeFilter(viewModel, incomes)) || ChartViewModel.hasFilterChanged(viewModel, viewModel.labelFilters, ChartViewModel.buildRegionFilter(viewModel)) || ChartViewModel.hasFilterChanged(viewModel, viewModel.currencySelections, ChartViewModel.buildCurrencyFilter(viewModel)) || ChartViewModel.hasFilterChanged(viewModel, viewModel.incomeNameFilters, ChartViewModel.buildLabelFilter(viewModel)) || ChartViewModel.hasFilterChanged(viewModel, viewModel.paymentMethodSelections, ChartViewModel.buildPaymentMethodFilter(viewModel))) {
                            viewModel.hasChanges = true
                        }
                    }

                    viewModel.selectedMonth = incomes.size
                    // Active incomes are counted on incomeStatus and stored in selectedIndex,
                    // mirroring filterIndex in case 1.
                    val count2 = incomes.count { it.incomeStatus != SubscriptionStatus.INACTIVE }

                    viewModel.selectedIndex = count2
                    viewModel.buildChartData(incomes)
                    viewModel.buildIncomeRows(incomes)
                    viewModel.buildChart(incomes)
                    viewModel.buildIncomeSlices(incomes)
                    viewModel.setIncomeChartData(incomes)
                    viewModel.buildIncomeMethodRows(incomes)
                    viewModel.buildRegionItems(incomes)
                    viewModel.loadIncomeChart(incomes)
                    viewModel.updatePieChart2(incomes)
                    viewModel.buildCurrencySlices(incomes)
                    viewModel.updatePieChart3(incomes)
                    // incomeSelections takes the place of currencyFilters here; the other four
                    // maps are the same fields that case 1 rebuilds, so an income load overwrites
                    // what a subscription load stored.
                    viewModel.incomeSelections = ChartViewModel.buildIncomeFilter(viewModel, incomes)
                    viewModel.labelFilters = ChartViewModel.buildRegionFilter(viewModel)
                    viewModel.currencySelections = ChartViewModel.buildCurrencyFilter(viewModel)
                    viewModel.incomeNameFilters = ChartViewModel.buildLabelFilter(viewModel)
                    viewModel.paymentMethodSelections = ChartViewModel.buildPaymentMethodFilter(viewModel)

                    val compareFilter = viewModel.compareFilter
                    // Clear the income selection when none of the loaded incomes is selected
                    if (incomes.none { compareFilter.subscriptionIds?.contains(it.income.incomeId) == true }) {
                        // Unlike case 1, this clears compareFilter's ids, checked against
                        // incomeId; activeFilter.subscriptionIds is left unchanged.
                        compareFilter.subscriptionIds = null
                    }

                    // Drop filter values that no longer occur in the loaded data
                    val activeFilter2 = viewModel.activeFilter
                    // Pruning then runs on both filters exactly as in case 1, using the maps just
                    // rebuilt from the incomes.
                    var regions2 = activeFilter2.regions.iterator()
                    while (regions2.hasNext()) {
                        val id2 = regions2.next()
                        if (viewModel.labelFilters.none { it.key.ordinal == id2 }) {
                            regions2.remove()
                        }
                    }

                    regions2 = compareFilter.regions.iterator()
                    while (regions2.hasNext()) {
                        val id2 = regions2.next()
                        if (viewModel.labelFilters.none { it.key.ordinal == id2 }) {
                            regions2.remove()
                        }
                    }

                    var currencies2 = activeFilter2.currencies.iterator()
                    while (currencies2.hasNext()) {
                        val id2 = currencies2.next()
                        if (viewModel.currencySelections.none { it.key.currencyId.toInt() == id2 }) {
                            currencies2.remove()
                        }
                    }

                    currencies2 = compareFilter.currencies.iterator()
                    while (currencies2.hasNext()) {
                        val id2 = currencies2.next()
                        if (viewModel.currencySelections.none { it.key.currencyId.toInt() == id2 }) {
                            currencies2.remove()
                        }
                    }

                    var paymentMethods2 = activeFilter2.paymentMethods.iterator()
                    while (paymentMethods2.hasNext()) {
                        val name2 = paymentMethods2.next()
                        if (viewModel.paymentMethodSelections.none { it.key.name == name2 }) {
                            paymentMethods2.remove()
                        }
                    }

                    paymentMethods2 = compareFilter.paymentMethods.iterator()
                    while (paymentMethods2.hasNext()) {
                        val name2 = paymentMethods2.next()
                        if (viewModel.paymentMethodSelections.none { it.key.name == name2 }) {
                            paymentMethods2.remove()
                        }
                    }

                    var labels2 = activeFilter2.labels.iterator()
                    while (labels2.hasNext()) {
                        val name2 = labels2.next()
                        if (viewModel.incomeNameFilters.none { it.key.name == name2 }) {
                            labels2.remove()
                        }
                    }

                    labels2 = compareFilter.labels.iterator()
                    while (labels2.hasNext()) {
                        val name2 = labels2.next()
                        if (viewModel.incomeNameFilters.none { it.key.name == name2 }) {
                            labels2.remove()
                        }
                    }

                    // When legendVisible is set, refreshIncomes runs; otherwise the list is passed
                    // to incomeTotals.i.
                    if (viewModel.legendVisible) {
                        viewModel.refreshIncomes()
                    } else {
                        viewModel.incomeTotals.i(incomes)
                    }
                }

                return Unit
            }

            5 -> {
                val incomes2 = p1 as List<IncomeWithRelations>?
                if (incomes2 != null) {
                    // Same legendVisible rule as case 2, evaluated over both filters.
                    viewModel.legendVisible = !(viewModel.activeFilter.subscriptionIds == null && viewModel.activeFilter.regions.isEmpty() && viewModel.activeFilter.currencies.isEmpty() && viewModel.activeFilter.labels.isEmpty() && viewModel.activeFilter.paymentMethods.isEmpty() && viewModel.compareFilter.subscriptionIds == null && viewModel.compareFilter.regions.isEmpty() && viewModel.compareFilter.currencies.isEmpty() && viewModel.compareFilter.labels.isEmpty() && viewModel.compareFilter.paymentMethods.isEmpty())
                    viewModel.firstLoad = false
                    // updateBillCharts takes the place of case 2's aggregateBills call; the rest
                    // of the sequence matches.
                    viewModel.updateBillCharts(incomes2)
                    viewModel.refreshSelections()
                    viewModel.incomeTotals.i(incomes2)
                }

                return Unit
            }

            // Case 6 and any unlisted index both call rebuildItems and return Unit without reading
            // p1.
            6 -> {
                viewModel.rebuildItems()
                return Unit
            }

            else -> {
                viewModel.rebuildItems()
                return Unit
            }
        }
    }

    /**
     * Only cases 0 and 3 reach this method, so the else branch means case 3 and queries incomes
     * with the same criteria type used for subscriptions.
     */
    private fun buildResult(criteria: SubscriptionSearchCriteria) = when (caseIndex) {
        0 -> viewModel.subscriptionRepository.filterSubscriptions(criteria)
        else -> viewModel.incomeRepository.getFilteredIncomes(criteria)
    }
}
