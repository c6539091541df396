/*
 * Pairs each preset plan with the plan named by its nextPresetPlanFKId, turns each price change
 * into a PriceIncreaseItem with a percentage, sorts and filters them, keeps one per subscription,
 * caps the list at 10, appends a trailing placeholder item and publishes the result to
 * presetPlansFilteredLive.
 */
package app.home

import app.coordinator.ItemComparator
import app.runtime.ViewDispatcher
import com.garsanor.subx.vo.PriceIncreaseItem
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Builds the list of plan price changes, preferring plans the user is subscribed to, and publishes it.
 */
class LoadUpgradeOptionsCoroutine(
    val viewModel: OverviewViewModel,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val data = withContext(kotlinx.coroutines.Dispatchers.Default) {
            val upgrades = mutableListOf<PriceIncreaseItem>()
            // A null LiveData value makes the whole chain a no-op and leaves the list empty.
            val allPlans = viewModel.presetPlansLive.value?.toMutableList()
            allPlans?.filter { it.presetPlan.nextPresetPlanFKId != null }
                ?.forEach { current ->
                    val next = allPlans.firstOrNull {
                        it.presetPlan.presetPlanId == current.presetPlan.nextPresetPlanFKId
                    }
                    // Equal amounts are skipped, and a zero current amount is excluded to avoid
                    // dividing by zero.
                    if (next != null && next.presetPlan.amount != current.presetPlan.amount && current.presetPlan.amount != 0.0) {
                        // Current 10 and next 12 give 1 - 1.2 = -0.2, stored as -20; next 8 gives
                        // 20.
                        val pct = 1 - next.presetPlan.amount / current.presetPlan.amount
                        upgrades.add(
                            PriceIncreaseItem(
                                "${current.presetPlan.presetPlanId}_${next.presetPlan.presetPlanId}",
                                current,
                                next,
                                (next.presetPlan.upgradeFromDate ?: next.presetPlan.validFromDate).clone() as java.util.Calendar,
                                (pct * 100).roundToInt(),
                                null,
                            ),
                        )
                    }
                }
            if (upgrades.size > 1) {
                // Sorting is skipped when there are zero or one items.
                upgrades.sortWith(ItemComparator(21))
            }
            // Null when no subscriptions are loaded, in which case no group matches the first
            // preference.
            val subscribedPlanIds = viewModel.subscriptionsLive.value?.map {
                it.subscription.presetPlanFKId
            }?.filterNotNull()?.toSet()
            val seen = mutableSetOf<Any>()
            val grouped = upgrades.asSequence()
                .filter { ViewDispatcher(seen, 10)(it) as Boolean }
                .groupBy { it.newPlan.presetRegion.presetSubscription }
                .mapNotNull { (_, group) ->
                    group.firstOrNull {
                        // Preference order per subscription: a plan the user subscribes to, then
                        // one in the selected currency's region, then the first.
                        subscribedPlanIds?.contains(it.newPlan.presetPlan.presetPlanId) == true
                    } ?: group.firstOrNull {
                        it.newPlan.presetRegion.presetRegion.region == viewModel.selectedCurrencyLive.value
                    } ?: group.firstOrNull()
                }
                .toMutableList()
                .take(10)
                .toMutableList()
            // The placeholder, with an empty id, the first plan as both plans, a zero percentage
            // and the current time, is added only when some item survived.
            if (grouped.isNotEmpty() && allPlans != null && allPlans.isNotEmpty()) {
                val first = allPlans.first()
                grouped.add(
                    PriceIncreaseItem(
                        "",
                        first,
                        allPlans.first(),
                        java.util.Calendar.getInstance(),
                        0,
                        null,
                    ),
                )
            }
            grouped
        }
        viewModel.presetPlansFilteredLive.value = data
    }
}
