/*
 * Loads preset plans via DiscountedPlanFilter on the Default dispatcher, publishes their count,
 * then builds a per-subscription selection capped by the selected tab and publishes it. Both
 * LiveData values are assigned with setValue after withContext returns, so this must be invoked
 * from the main thread.
 */
package app.home

import com.garsanor.subx.vo.PresetPlanWithRelations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the preset plans, publishes their count and a selection of one plan per subscription.
 */
class LoadPlansCoroutine(
    val viewModel: OverviewViewModel,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val plans = withContext(Dispatchers.Default) {
            DiscountedPlanFilter(viewModel, null).invokeSuspend(Unit) as List<PresetPlanWithRelations>
        }
        viewModel.baseCurrencyNoticeLive.value = plans.size
        val tabIndex = viewModel.selectedTab

        val data = withContext(Dispatchers.Default) {
            // Tab 3 gives 2 results; tab 0 or 1 gives none.
            val maxResults = if (tabIndex > 0) tabIndex - 1 else 0
            val seen = LinkedHashSet<Long?>()
            val filtered = plans.asSequence()
                .filter(UniqueSubscriptionFilter(seen, maxResults))
                .groupBy { it.presetRegion.presetSubscription }
                .mapNotNull { (_, group) ->
                    group.firstOrNull {
                        // Prefers the plan whose region matches the selected currency, else the
                        // group's first plan.
                        it.presetRegion.presetRegion.region == viewModel.selectedCurrencyLive.value
                    } ?: group.firstOrNull()
                }
                .toMutableList()
                .take(maxResults)
                .toMutableList()
            if (plans.isNotEmpty()) {
                val first = plans.first()
                // Appended after the cap, so the list can hold maxResults plus one entries, even
                // when nothing passed the filter.
                filtered.add(first.copy(first.presetPlan.copy(-1)))
            }
            filtered
        }
        viewModel.priceIncreasesNoticeLive.value = data
    }
}
