/*
 * Routes single-argument callbacks from SubscriptionsViewModel by the integer kind. Kinds 0 and 3
 * turn search criteria into a repository query, kinds 1, 2, 4 and 5 take a loaded list, and any
 * other kind turns one item into a sort key. Subscriptions (BillGenerator) and incomes
 * (IncomeWithRelations) are both converted with toSubscriptionIncome() so the same counting and
 * filtering steps apply to each. The full-list kinds (1, 4) refresh the count maps, raise
 * isSyncing when counts moved, drop filter values no longer present and, in ALL mode, mirror the
 * pruned filter onto the other mode. The filtered-list kinds (2, 5) mark which counted values are
 * selected and publish the sorted list, and they set hasLoadedSubscriptions or hasLoadedIncome,
 * which the full-list kinds read on their next call.
 */
package app.ui2

import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.SortOrder
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionSearchCriteria
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.toSubscriptionIncome
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

/**
 * Callbacks of [SubscriptionsViewModel], selected by [kind]:
 * 0 and 3 run the filtered query for subscriptions and incomes,
 * 1 and 4 react to all loaded subscriptions and incomes,
 * 2 and 5 react to the filtered subscriptions and incomes,
 * any other kind is the sort key by amount.
 */
class FilterUpdater(
    @JvmField val viewModel: SubscriptionsViewModel,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Handles kind 4, the full income list; a null list does nothing. The steps run in a fixed
     * order: compare fresh counts with the ones stored by the previous call, overwrite them, prune
     * filters, then publish or reset.
     */
    private fun onIncomesLoaded(list: List<*>?) {
        list?.let {
            val vm = viewModel
            var filterChanged = false
            // INACTIVE incomes are kept only while isFirstIncomeLoad is set. For example, with 3
            // incomes of which 1 is INACTIVE and the flag cleared, 2 items go on to conversion.
            val result = if (vm.isFirstIncomeLoad) it else it.filter { item -> (item as IncomeWithRelations).incomeStatus != SubscriptionStatus.INACTIVE }
            val converted = result.map { item -> (item as IncomeWithRelations).toSubscriptionIncome() }
            // A change in item count alone raises isSyncing; only when the count matches are the
            // four count maps compared. The || stops at the first map that differs.
            if (vm.activeLoadCount != converted.size) {
                vm.isSyncing = true
            } else {
                val changed = vm.isCountsChanged(vm.incomeByCurrency, vm.countByRegion(converted)) ||
                    vm.isCountsChanged(vm.incomeByLabel, vm.countByCurrency(converted)) ||
                    vm.isCountsChanged(vm.incomeByPaymentMethod, vm.countByLabel(converted)) ||
                    vm.isCountsChanged(vm.incomeByRegion, vm.countByPaymentMethod(converted))
                if (changed) {
                    vm.isSyncing = true
                }
            }
            // The stored counts are overwritten only after the comparison above, because the
            // comparison needs the values from the previous call.
            vm.activeLoadCount = converted.size
            vm.incomeByCurrency = vm.countByRegion(converted)
            vm.incomeByLabel = vm.countByCurrency(converted)
            vm.incomeByPaymentMethod = vm.countByLabel(converted)
            vm.incomeByRegion = vm.countByPaymentMethod(converted)

            // Filter out filter values that no longer exist in loaded data
            if (vm.listFilter == SubscriptionMode.ALL) {
                // In ALL mode the subscription side is read from subscriptionsFlow.value with the
                // same INACTIVE rule, so pruning considers values present in either list; a null
                // flow value counts as no subscriptions.
                val subscriptionData = vm.subscriptionsFlow.value
                val loadedSubscriptionData = if (subscriptionData != null) {
                    val filtered = if (vm.isFirstIncomeLoad) subscriptionData else subscriptionData.filter { item -> item.subscription.status != SubscriptionStatus.INACTIVE }
                    filtered.map { item -> item.toSubscriptionIncome() }
                } else {
                    emptyList()
                }

                // For example, 1 income and 0 subscriptions give 1, so every filter set in both
                // modes is emptied and filterChanged is set.
                val totalCount = converted.size + loadedSubscriptionData.size
                if (totalCount < 2) {
                    // Fewer than 2 total items: clear ALL filters
                    vm.subscriptionFilter.regions.clear()
                    vm.subscriptionFilter.currencies.clear()
                    vm.subscriptionFilter.paymentMethods.clear()
                    vm.subscriptionFilter.labels.clear()

                    vm.incomeFilter.regions.clear()
                    vm.incomeFilter.currencies.clear()
                    vm.incomeFilter.paymentMethods.clear()
                    vm.incomeFilter.labels.clear()

                    filterChanged = true
                } else {
                    // Get loaded region/currency/paymentMethod/label values from both lists
                    val loadedRegions = converted.map { item -> item.region.ordinal }.toSet() + loadedSubscriptionData.map { item -> item.region.ordinal }.toSet()
                    val loadedCurrencies = converted.map { item -> item.currency.currencyId.toInt() }.toSet() + loadedSubscriptionData.map { item -> item.currency.currencyId.toInt() }.toSet()
                    val loadedPaymentMethods = converted.mapNotNull { item -> item.paymentMethod?.name }.toSet() + loadedSubscriptionData.mapNotNull { item -> item.paymentMethod?.name }.toSet()
                    val loadedLabels = converted.flatMap { item -> item.labels?.map { label -> label.name } ?: emptyList() }.toSet() + loadedSubscriptionData.flatMap { item -> item.labels?.map { label -> label.name } ?: emptyList() }.toSet()

                    // Remove non-existent filter values
                    vm.incomeFilter.regions.removeAll { region -> region !in loadedRegions }
                    vm.incomeFilter.currencies.removeAll { currency -> currency !in loadedCurrencies }
                    vm.incomeFilter.paymentMethods.removeAll { paymentMethod -> paymentMethod !in loadedPaymentMethods }
                    vm.incomeFilter.labels.removeAll { label -> label !in loadedLabels }

                    // Check if any filter actually changed and mirror across modes
                    if (vm.filtersChanged(vm.incomeFilter, vm.subscriptionFilter)) {
                        // incomeFilter is the side pruned here, so subscriptionFilter is replaced
                        // with its deepCopy() whenever filtersChanged reports a difference between
                        // the two.
                        vm.subscriptionFilter = vm.incomeFilter.deepCopy()
                        filterChanged = true
                    }
                }
            } else {
                // Single mode: only validate current mode's filters
                if (converted.size < 2) {
                    vm.incomeFilter.regions.clear()
                    vm.incomeFilter.currencies.clear()
                    vm.incomeFilter.paymentMethods.clear()
                    vm.incomeFilter.labels.clear()
                } else {
                    val loadedRegions = converted.map { item -> item.region.ordinal }.toSet()
                    val loadedCurrencies = converted.map { item -> item.currency.currencyId.toInt() }.toSet()
                    val loadedPaymentMethods = converted.mapNotNull { item -> item.paymentMethod?.name }.toSet()
                    val loadedLabels = converted.flatMap { item -> item.labels?.map { label -> label.name } ?: emptyList() }.toSet()

                    vm.incomeFilter.regions.removeAll { region -> region !in loadedRegions }
                    vm.incomeFilter.currencies.removeAll { currency -> currency !in loadedCurrencies }
                    vm.incomeFilter.paymentMethods.removeAll { paymentMethod -> paymentMethod !in loadedPaymentMethods }
                    vm.incomeFilter.labels.removeAll { label -> label !in loadedLabels }
                }
            }

            // While no income filter was active at the last filtered load (hasLoadedIncome false)
            // and the order is NAME, the converted list is published directly; otherwise
            // resetIncomeFilter runs, and resetSubscriptionFilter too when the filters were
            // cleared or mirrored above.
            if (!vm.hasLoadedIncome && vm.orderBy == SortOrder.NAME) {
                vm.isFirstSubscriptionLoad = true
                vm.incomeData.value = converted
            } else {
                vm.resetIncomeFilter()
                if (filterChanged) {
                    vm.isFilterReset = true
                    vm.resetSubscriptionFilter()
                }
            }
        }
    }

    /**
     * Kind 0 queries subscriptions; every other kind, in practice 3 from invoke, queries incomes.
     */
    fun filteredResults(criteria: SubscriptionSearchCriteria) = when (kind) {
        0 -> viewModel.subscriptionRepository.filterSubscriptions(criteria)
        else -> viewModel.incomeRepository.getFilteredIncomes(criteria)
    }

    /**
     * Dispatches list callbacks: 1 is the full subscription list, 2 the filtered subscriptions, 4
     * the full incomes, and every other kind, in practice 5 from invoke, the filtered incomes. A
     * null list does nothing in each branch.
     */
    fun onListChanged(list: List<*>?) {
        val vm = viewModel
        when (kind) {
            // Same sequence as onIncomesLoaded with the roles swapped: subscription counts,
            // subscriptionFilter pruned and mirrored into incomeFilter, and hasLoadedSubscriptions
            // deciding publish or reset. INACTIVE is read from the nested subscription.status.
            1 -> list?.let {
                var filterChanged = false
                val result = if (vm.isFirstIncomeLoad) it else it.filter { item -> (item as BillGenerator).subscription.status != SubscriptionStatus.INACTIVE }
                val converted = result.map { item -> (item as BillGenerator).toSubscriptionIncome() }
                // pendingSyncCount holds the subscription count from the previous call; a
                // different size or any differing count map raises isSyncing.
                if (vm.pendingSyncCount != converted.size) {
                    vm.isSyncing = true
                } else {
                    val changed = vm.isCountsChanged(vm.subscriptionsByCurrency, vm.countByRegion(converted)) ||
                        vm.isCountsChanged(vm.subscriptionsByCurrencyId, vm.countByCurrency(converted)) ||
                        vm.isCountsChanged(vm.subscriptionsByPaymentMethod, vm.countByLabel(converted)) ||
                        vm.isCountsChanged(vm.subscriptionsByRegion, vm.countByPaymentMethod(converted))
                    if (changed) {
                        vm.isSyncing = true
                    }
                }
                // Overwritten only after the comparison, which needs the old values.
                vm.pendingSyncCount = converted.size
                vm.subscriptionsByCurrency = vm.countByRegion(converted)
                vm.subscriptionsByCurrencyId = vm.countByCurrency(converted)
                vm.subscriptionsByPaymentMethod = vm.countByLabel(converted)
                vm.subscriptionsByRegion = vm.countByPaymentMethod(converted)

                // Filter out filter values that no longer exist in loaded data
                if (vm.listFilter == SubscriptionMode.ALL) {
                    // The income side comes from incomeFlow.value with the same INACTIVE rule, so
                    // values present in either list survive pruning.
                    val incomeData = vm.incomeFlow.value
                    val loadedIncomeData = if (incomeData != null) {
                        val filtered = if (vm.isFirstIncomeLoad) incomeData else incomeData.filter { item -> item.incomeStatus != SubscriptionStatus.INACTIVE }
                        filtered.map { item -> item.toSubscriptionIncome() }
                    } else {
                        emptyList()
                    }

                    val totalCount = converted.size + loadedIncomeData.size
                    // Fewer than two items across both lists empties both filters entirely.
                    if (totalCount < 2) {
                        // Fewer than 2 total items: clear ALL filters
                        vm.subscriptionFilter.regions.clear()
                        vm.subscriptionFilter.currencies.clear()
                        vm.subscriptionFilter.paymentMethods.clear()
                        vm.subscriptionFilter.labels.clear()

                        vm.incomeFilter.regions.clear()
                        vm.incomeFilter.currencies.clear()
                        vm.incomeFilter.paymentMethods.clear()
                        vm.incomeFilter.labels.clear()

                        filterChanged = true
                    } else {
                        // Get loaded region/currency/paymentMethod/label values from both lists
                        val loadedRegions = converted.map { item -> item.region.ordinal }.toSet() + loadedIncomeData.map { item -> item.region.ordinal }.toSet()
                        val loadedCurrencies = converted.map { item -> item.currency.currencyId.toInt() }.toSet() + loadedIncomeData.map { item -> item.currency.currencyId.toInt() }.toSet()
                        val loadedPaymentMethods = converted.mapNotNull { item -> item.paymentMethod?.name }.toSet() + loadedIncomeData.mapNotNull { item -> item.paymentMethod?.name }.toSet()
                        val loadedLabels = converted.flatMap { item -> item.labels?.map { label -> label.name } ?: emptyList() }.toSet() + loadedIncomeData.flatMap { item -> item.labels?.map { label -> label.name } ?: emptyList() }.toSet()

                        // Remove non-existent filter values
                        vm.subscriptionFilter.regions.removeAll { region -> region !in loadedRegions }
                        vm.subscriptionFilter.currencies.removeAll { currency -> currency !in loadedCurrencies }
                        vm.subscriptionFilter.paymentMethods.removeAll { paymentMethod -> paymentMethod !in loadedPaymentMethods }
                        vm.subscriptionFilter.labels.removeAll { label -> label !in loadedLabels }

                        // Check if any filter actually changed and mirror across modes
                        if (vm.filtersChanged(vm.subscriptionFilter, vm.incomeFilter)) {
                            // subscriptionFilter was pruned here, so incomeFilter is replaced with
                            // its deepCopy() when filtersChanged reports a difference between
                            // them.
                            vm.incomeFilter = vm.subscriptionFilter.deepCopy()
                            filterChanged = true
                        }
                    }
                } else {
                    // Single mode: only validate current mode's filters
                    if (converted.size < 2) {
                        vm.subscriptionFilter.regions.clear()
                        vm.subscriptionFilter.currencies.clear()
                        vm.subscriptionFilter.paymentMethods.clear()
                        vm.subscriptionFilter.labels.clear()
                    } else {
                        val loadedRegions = converted.map { item -> item.region.ordinal }.toSet()
                        val loadedCurrencies = converted.map { item -> item.currency.currencyId.toInt() }.toSet()
                        val loadedPaymentMethods = converted.mapNotNull { item -> item.paymentMethod?.name }.toSet()
                        val loadedLabels = converted.flatMap { item -> item.labels?.map { label -> label.name } ?: emptyList() }.toSet()

                        vm.subscriptionFilter.regions.removeAll { region -> region !in loadedRegions }
                        vm.subscriptionFilter.currencies.removeAll { currency -> currency !in loadedCurrencies }
                        vm.subscriptionFilter.paymentMethods.removeAll { paymentMethod -> paymentMethod !in loadedPaymentMethods }
                        vm.subscriptionFilter.labels.removeAll { label -> label !in loadedLabels }
                    }
                }

                // hasLoadedSubscriptions is written by kind 2, so this choice depends on whether a
                // subscription filter was active at the last filtered load.
                if (!vm.hasLoadedSubscriptions && vm.orderBy == SortOrder.NAME) {
                    vm.isFirstSubscriptionLoad = true
                    vm.subscriptionsData.value = converted
                } else {
                    vm.resetSubscriptionFilter()
                    if (filterChanged) {
                        vm.isFilterReset = true
                        vm.resetIncomeFilter()
                    }
                }
            }
            // Filtered subscriptions: applies the same INACTIVE rule, then marks selections and
            // publishes the sorted list.
            2 -> list?.let {
                val result = if (vm.isFirstIncomeLoad) it else it.filter { item -> (item as BillGenerator).subscription.status != SubscriptionStatus.INACTIVE }
                val converted = result.map { item -> (item as BillGenerator).toSubscriptionIncome() }
                // refreshSubscriptionCounts is a one-shot flag: when set, counts are rebuilt from
                // this filtered list, isSyncing is raised and the flag is cleared so the next call
                // skips this.
                if (vm.refreshSubscriptionCounts) {
                    vm.pendingSyncCount = converted.size
                    vm.subscriptionsByCurrency = vm.countByRegion(converted)
                    vm.subscriptionsByCurrencyId = vm.countByCurrency(converted)
                    vm.subscriptionsByPaymentMethod = vm.countByLabel(converted)
                    vm.subscriptionsByRegion = vm.countByPaymentMethod(converted)
                    vm.isSyncing = true
                    vm.refreshSubscriptionCounts = false
                }
                // True when any of the four subscription filter sets is non-empty; for example,
                // one selected label makes it true, and kind 1 then resets instead of publishing
                // directly.
                vm.hasLoadedSubscriptions = !(vm.subscriptionFilter.regions.isEmpty() && vm.subscriptionFilter.currencies.isEmpty() &&
                    vm.subscriptionFilter.labels.isEmpty() && vm.subscriptionFilter.paymentMethods.isEmpty())
                vm.isFirstSubscriptionLoad = false
                // Mark each counted value as selected when it is part of the current filter
                for (entry in vm.subscriptionsByCurrency.entries) {
                    // setValue rewrites each entry in place, keeping the first value of the pair
                    // and setting the second to whether the key is selected. Region keys are
                    // matched by ordinal because the filter stores ordinals.
                    entry.setValue(Pair(entry.value.first, vm.subscriptionFilter.regions.contains(entry.key.ordinal)))
                }
                for (entry in vm.subscriptionsByCurrencyId.entries) {
                    // Currency keys are matched by currencyId converted to Int, the same form used
                    // when pruning.
                    entry.setValue(Pair(entry.value.first, vm.subscriptionFilter.currencies.contains(entry.key.currencyId.toInt())))
                }
                for (entry in vm.subscriptionsByPaymentMethod.entries) {
                    entry.setValue(Pair(entry.value.first, vm.subscriptionFilter.labels.contains(entry.key.name)))
                }
                for (entry in vm.subscriptionsByRegion.entries) {
                    entry.setValue(Pair(entry.value.first, vm.subscriptionFilter.paymentMethods.contains(entry.key.name)))
                }
                // Only the sorted result is published, replacing whatever the full-list branch may
                // have set.
                val results = vm.sortSubscriptions(converted)
                vm.subscriptionsData.value = results
            }
            // Full income list, handled separately in onIncomesLoaded.
            4 -> onIncomesLoaded(list)
            else -> list?.let {
                val result = if (vm.isFirstIncomeLoad) it else it.filter { item -> (item as IncomeWithRelations).incomeStatus != SubscriptionStatus.INACTIVE }
                val converted = result.map { item -> (item as IncomeWithRelations).toSubscriptionIncome() }
                // refreshIncomeCounts is cleared after one rebuild, so counts change here only
                // once per setting of the flag.
                if (vm.refreshIncomeCounts) {
                    vm.activeLoadCount = converted.size
                    vm.incomeByCurrency = vm.countByRegion(converted)
                    vm.incomeByLabel = vm.countByCurrency(converted)
                    vm.incomeByPaymentMethod = vm.countByLabel(converted)
                    vm.incomeByRegion = vm.countByPaymentMethod(converted)
                    vm.isSyncing = true
                    vm.refreshIncomeCounts = false
                }
                // Any non-empty income filter set makes hasLoadedIncome true, which
                // onIncomesLoaded reads to choose between publishing and resetting.
                vm.hasLoadedIncome = !(vm.incomeFilter.regions.isEmpty() && vm.incomeFilter.currencies.isEmpty() &&
                    vm.incomeFilter.labels.isEmpty() && vm.incomeFilter.paymentMethods.isEmpty())
                // This income path clears isFirstSubscriptionLoad, the same flag the subscription
                // path clears.
                vm.isFirstSubscriptionLoad = false
                // Mark each counted value as selected when it is part of the current filter
                for (entry in vm.incomeByCurrency.entries) {
                    // Each income count entry keeps its first value; the second becomes whether
                    // the key is in the matching incomeFilter set.
                    entry.setValue(Pair(entry.value.first, vm.incomeFilter.regions.contains(entry.key.ordinal)))
                }
                for (entry in vm.incomeByLabel.entries) {
                    entry.setValue(Pair(entry.value.first, vm.incomeFilter.currencies.contains(entry.key.currencyId.toInt())))
                }
                for (entry in vm.incomeByPaymentMethod.entries) {
                    entry.setValue(Pair(entry.value.first, vm.incomeFilter.labels.contains(entry.key.name)))
                }
                for (entry in vm.incomeByRegion.entries) {
                    entry.setValue(Pair(entry.value.first, vm.incomeFilter.paymentMethods.contains(entry.key.name)))
                }
                // Incomes are sorted by the same sortSubscriptions as subscriptions, since both
                // are in converted form.
                val results = vm.sortSubscriptions(converted)
                vm.incomeData.value = results
            }
        }
    }

    /**
     * Entry point as a one-argument function. Query kinds return the repository result, and list
     * kinds return Unit; a null list is passed on and ignored. Every other kind casts the argument
     * to SubscriptionIncomeWithRelations and returns the negated absolute value of calculateTotal
     * for that single item with true, so an ascending sort puts larger magnitudes first. For
     * example, totals 5 and -12 give keys -5 and -12, and -12 sorts first.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0, 3 -> filteredResults(p1 as SubscriptionSearchCriteria)
        1, 2, 4, 5 -> {
            onListChanged(p1 as List<*>?)
            Unit
        }
        else -> {
            // Sort key: larger amounts first
            val item = p1 as SubscriptionIncomeWithRelations
            -abs(viewModel.calculateTotal(listOf(item), true))
        }
    }
}
