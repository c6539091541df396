/*
 * Builds the list of plan price changes from the view model's current inputs. Any preset plan that
 * links to a next plan with a different amount, and whose own amount is nonzero, becomes an item.
 * The complete set is stored in model.plans. The returned list can be cut down, in turn, to the
 * chains behind the user's subscriptions, to a text match and to upcoming start dates, and it is
 * then sorted. Every input is read once when load is called.
 */
package app.ui



import app.ui.ExchangeRateCompanion as SubscriptionOrder
import util.DateUtils
import app.locale.LocaleUtils
import app.coordinator.ItemComparator
import app.drawer.SortKeySelector
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.PriceIncreaseItem
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class UpgradePlansLoader(
    private val model: PriceIncreasesViewModel
) {

    fun load(): List<PriceIncreaseItem> {
        val newPlans = mutableListOf<PriceIncreaseItem>()
        // A null preset list skips every step, so the result and model.plans are both empty.
        val presets = model.presetsLiveData.value as List<PresetPlanWithRelations>?
        val bills = model.subscriptionsLiveData.value as List<com.garsanor.subx.vo.BillGenerator>?
        val sortOrder = model.orderByInput.value as SubscriptionOrder?
        val filterName = model.mySubscriptionsOnInput.value as? String
        // Both flags are tested with == true, so a null value counts as off.
        val pendingPriceIncreases = model.pendingIncreasesOnInput.value
        val plans = model.plansInput.value
        // This starts with the same items as newPlans, and step 2 may replace it entirely.
        var filteredPlans = mutableListOf<PriceIncreaseItem>()
        presets?.let {
            // Only plans that have a successor can open a price change, and each one is the "from"
            // side of its pair.
            val priceIncreasePlans = it.filter { p -> p.presetPlan.nextPresetPlanFKId != null }
            // STEP 1: Collect all possible price increases
            priceIncreasePlans.forEach { plan1 ->
                val plan2 =
                    it.find { p -> p.presetPlan.presetPlanId == plan1.presetPlan.nextPresetPlanFKId }
                // Equal amounts mean no change, and a zero starting amount would divide by zero in
                // createItem's percentage.
                if (plan2 != null && plan2.presetPlan.amount != plan1.presetPlan.amount
                    && plan1.presetPlan.amount != 0.0
                ) {
                    val priceIncrease = createItem(plan1, plan2, it)
                    newPlans.add(priceIncrease)
                    filteredPlans.add(priceIncrease)
                }
            }
            // STEP 2: Filter price increase plans not being used
            if (pendingPriceIncreases == true && bills != null) {
                // Rebuilt from scratch, so only pairs on a chain reached from one of the user's
                // bills remain. Bills without a preset add nothing.
                filteredPlans = mutableListOf()
                val presetPlans = mutableListOf<PresetPlanWithRelations>()
                bills.forEach { bill ->
                    bill.preset?.let { myPreset ->
                        var targetId: Long? = myPreset.presetPlan.presetPlanId
                        // Resolve the full chain of predecessors for this preset.
                        while (targetId != null) {
                            // Finds the plan whose id is targetId and the plans whose successor is
                            // targetId. Only plans with a successor are searched, so the last plan
                            // of a chain is found only through its predecessor.
                            val predecessors = priceIncreasePlans.filter { plan ->
                                plan.presetPlan.presetPlanId == targetId || plan.presetPlan.nextPresetPlanFKId == targetId
                            }
                            presetPlans.addAll(predecessors)
                            // Move up: pick the predecessor with the earliest transition date
                            val next = predecessors.minByOrNull { plan ->
                                plan.presetPlan.upgradeFromDate ?: plan.presetPlan.validFromDate
                            }
                            // For example, with chain A→B→C and a bill on C: the first pass finds
                            // B and moves to B. The next finds A and B and moves to A if A's date
                            // is earlier. The third finds only A, picks A and stops.
                            targetId = next?.presetPlan?.presetPlanId
                                // Stop once the earliest plan is the current one
                                .takeIf { it != targetId }
                        }
                    }
                }
                // distinct drops plans that several bills or passes reached, and the same pair
                // test as step 1 is then applied.
                presetPlans.distinct().forEach { plan1 ->
                    val plan2 =
                        it.find { p -> p.presetPlan.presetPlanId == plan1.presetPlan.nextPresetPlanFKId }
                    if (plan2 != null && plan2.presetPlan.amount != plan1.presetPlan.amount
                        && plan1.presetPlan.amount != 0.0
                    ) {
                        val priceIncrease = createItem(plan1, plan2, it)
                        filteredPlans.add(priceIncrease)
                    }
                }
            }
            // STEP 3: Filter by subscriptionName / region
            if (!filterName.isNullOrEmpty()) {
                // Both sides are lowercased and have their diacritics stripped. An item is kept if
                // its plan name, localized region name or subscription name contains the text,
                // checked in that order.
                val lowerFilter = DateUtils.stripDiacritics(filterName.lowercase(Locale.ROOT))
                filteredPlans = filteredPlans.filter { item ->
                    val planName = item.previousPlan.presetPlan.name.lowercase().run {
                        DateUtils.stripDiacritics(this)
                    }
                    if (planName.contains(lowerFilter)) return@filter true
                    val location = item.previousPlan.presetRegion.presetRegion.region
                    val regionName = location.getName(LocaleUtils.getLocalizedContext()).lowercase().run {
                        DateUtils.stripDiacritics(this)
                    }
                    if (regionName.contains(lowerFilter)) return@filter true
                    val subName =
                        item.previousPlan.presetRegion.presetSubscription.presetSubscription.name.lowercase().run {
                            DateUtils.stripDiacritics(this)
                        }
                    if (subName.contains(lowerFilter)) return@filter true
                    return@filter false
                }.toMutableList()
            }
            // STEP 4: Filter by plans that are upcoming (start date >= today)
            if (plans == true) {
                // Today is read once, so every item is compared against the same moment.
                val todayDate = Calendar.getInstance()
                filteredPlans = filteredPlans.filter { item ->
                    // Keep items where start date is today or in the future
                    DateUtils.compareDates(item.priceIncreaseStartDate, todayDate) >= 0
                }.toMutableList()
            }
            // STEP 5: sort by
            when (sortOrder ?: SubscriptionOrder.DATE) {
                // A null order falls back to this branch. Each later key only breaks ties left by
                // the earlier ones.
                SubscriptionOrder.DATE -> {
                    filteredPlans.sortWith(
                        compareBy(
                            { SortKeySelector.PREVIOUS_SUBSCRIPTION_NAME(it) as Comparable<*>? },
                            { SortKeySelector.PREVIOUS_REGION_NAME(it) as Comparable<*>? },
                            { SortKeySelector.PREVIOUS_PLAN_NAME(it) as Comparable<*>? },
                            { SortKeySelector.INCOME_FILTER(it) as Comparable<*>? }
                        )
                    )
                }
                SubscriptionOrder.NAME -> {
                    // The NAME order uses ItemComparator(14) and skips the sort when there are
                    // fewer than two items.
                    if (filteredPlans.size > 1) {
                        filteredPlans.sortWith(
                            ItemComparator(14)
                        )
                    }
                }
            }
        }
        // This is always assigned, even with no presets, and it holds every pair from step 1
        // whatever steps 2 to 4 removed.
        model.plans = newPlans.toMutableList()
        return filteredPlans
    }

    private fun createItem(
        plan1: PresetPlanWithRelations,
        plan2: PresetPlanWithRelations,
        it: List<PresetPlanWithRelations>
    ): PriceIncreaseItem {
        // The percentage is measured against the old amount and is positive when the price drops.
        // For example, old 10.0 and new 12.0 give (1 − 1.2)·100 = −20.
        val increase = ((1.0 - plan2.presetPlan.amount / plan1.presetPlan.amount) * 100).roundToInt()
        // The key joins both ids, so plans 5 and 9 give "5_9".
        val targetId = "${plan1.presetPlan.presetPlanId}_${plan2.presetPlan.presetPlanId}"
        val targetDate = plan2.presetPlan.upgradeFromDate ?: plan2.presetPlan.validFromDate
        // Cloned so that changing the item's date can't alter the plan's own Calendar.
        val startDate = targetDate.clone() as Calendar

        // The full preset list is ordered relative to plan1 and then scored, and the score is
        // stored on the item.
        val ordered = PriceIncreasesViewModel.orderPlansByChain(model, plan1, it)
        val historyScore = model.calculatePriceHistoryScoreUseCase.calculateScore(ordered)
        return PriceIncreaseItem(targetId, plan1, plan2, startDate, increase, historyScore)
    }
}
