/*
 * Builds a list of AdviceItem from a snapshot of SummaryViewModel state by running eight rules in
 * a fixed order, each of which may append items. The only method, build, reads the LiveData and
 * mediator values once at the start. Rules 4 to 7 run only when both the subscription and preset
 * lists are non-empty, and rules 4, 5 and 6 share one current-time pivot for plan validity. Along
 * the way the builder resets a counter through setTotalIncome and raises it as the rules run. The
 * finished list is handed to updateLevel before it is returned.
 */
package app.advices

import app.coordinator.ItemComparator
import app.data.CycleDistanceSelector
import app.sorting.MonthlyTotalSelector
import com.garsanor.subx.vo.AdviceItem
import com.garsanor.subx.vo.InsightType
import com.garsanor.subx.vo.RegionScorePercentile as PercentileBar
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetRegionWithPlans
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription
import com.garsanor.subx.vo.PresetSubscriptionWithIcon
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans as PresetSubscriptionWithRegions
import com.garsanor.subx.vo.SubscriptionStatus
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Builds the list of AdviceItem from the current ViewModel state.
 */
internal class RecommendationBuilder(private val vm: SummaryViewModel) {

    /**
     * Items appear in rule order. Most ids join a rule prefix to a running counter that rises only
     * when an item is added, so within one call they are consecutive, as in bp_001 and bp_002.
     * Fixed ids such as hs_01 can appear at most once.
     */
    fun build(): List<AdviceItem> {
        val itemList = ArrayList<AdviceItem>()
        // Resets the value that rules 4, 5, 7 and 8 later raise, so each build starts counting
        // from zero rather than adding to the previous call.
        vm.setTotalIncome(0)
        val geographicProfile = vm.getTargetCurrency().getValue()
        // The summary mediator wins when it holds at least one entry. Otherwise the monthly
        // mediator value is used as it stands, and it may be null.
        val regionalPeers: List<PercentileBar>? = (vm.getSummaryMediator().value?.takeIf { it.isNotEmpty() } ?: vm.getMonthlyMediator().value)
        val subscriptions = vm.getSubscriptionsLive().getValue()
        val plan = vm.getPresetsLive().getValue()
        val earnings = vm.getIncomesLive().getValue()
        val sysParams = vm.getAvgPaymentMethodsLive().getValue()
        val temporalNow = Calendar.getInstance()
        // Calendar.MONTH is zero-based (0 to 11), and rule 3 relies on that when it maps slots to
        // months.
        val currentMo = temporalNow.get(Calendar.MONTH)
        val currentYr = temporalNow.get(Calendar.YEAR)

        // Rule 1: High spending (static threshold)
        if (vm.getTotalAmount() > 100.0) {
            // The comparison is strict, so a total of exactly 100.0 adds nothing.
            itemList.add(
                AdviceItem(
                    id = "hs_01",
                    type = InsightType.HIGH_SPENDING,
                    totalAmountValue = vm.getTotalAmount()
                )
            )
        }

        // Rule 2: Low region score
        if (vm.getSelectedPosition() != -1 && vm.getSelectedPosition() < 47 && geographicProfile != null && vm.monthlyTotal != 0.0) {
            // Only a list of exactly 101 entries is used. The median is then looked up by its
            // percentile field rather than by index.
            if (!regionalPeers.isNullOrEmpty() && regionalPeers.size == 101) {
                val medianEntry = regionalPeers.firstOrNull { it.percentile == 50 }
                if ((medianEntry != null) && (medianEntry.percentileValue != 0.0)) {
                    // The monthly total is divided by the median's percentileValue read as a
                    // percentage. For example, 30.0 with a percentileValue of 60.0 gives 30.0 /
                    // 0.6 = 50.0. The zero check on the line above prevents a division by zero.
                    val expected = vm.monthlyTotal / (medianEntry.percentileValue / 100)
                    itemList.add(
                        AdviceItem(
                            id = "lr_01",
                            type = InsightType.LOW_REGION_SCORE,
                            currency = geographicProfile,
                            expectedAmounts = expected,
                            billingPeriod = vm.getBillingPeriod2(),
                            region = vm.getSelectedPosition()
                        )
                    )
                }
            }
        }

        // Rule 3: Negative balance in future months
        val outflowSnapshot = vm.getSubscriptionMonthlyTotals()
        val inflowSnapshot = vm.getIncomeMonthlyTotals()
        // Both series must hold exactly 12 entries, one per slot, or the whole rule is skipped.
        if (outflowSnapshot.isNotEmpty() && inflowSnapshot.isNotEmpty() && outflowSnapshot.size == 12 && inflowSnapshot.size == 12 && geographicProfile != null) {
            // Slots up to firstBoundary fall in the current year and later slots wrap into next
            // year. With currentMo = 9, firstBoundary is 2, so slots 0 to 2 map to months 9 to 11
            // and slot 3 maps to month 0 of next year.
            val firstBoundary = 11 - currentMo
            for (slot in 0 until 12) {
                // Entries are matched by the slot number in their first component, not by list
                // position. A slot missing from either series is skipped.
                val cashOut = outflowSnapshot.firstOrNull { it.first.toInt() == slot }
                val cashIn = inflowSnapshot.firstOrNull { it.first.toInt() == slot }
                if (cashOut != null && cashIn != null) {
                    // The two values are added as they are. A slot is flagged only when that sum
                    // is below zero.
                    val netAmt = cashOut.second.toDouble() + cashIn.second.toDouble()
                    if (netAmt < 0) {
                        val riskDate = Calendar.getInstance()
                        if (slot > firstBoundary) {
                            // Setting the day to 1 first keeps a current day such as the 31st from
                            // rolling the date into a later month.
                            riskDate.set(Calendar.DAY_OF_MONTH, 1)
                            // Continuing the example with firstBoundary = 2, slot 11 gives month
                            // 11 - 2 - 1 = 8 of next year.
                            riskDate.set(Calendar.MONTH, slot - firstBoundary - 1)
                            riskDate.set(Calendar.YEAR, currentYr + 1)
                        } else {
                            riskDate.set(Calendar.DAY_OF_MONTH, 1)
                            // The year field is left at the current year here, since currentMo +
                            // slot never passes 11 on this branch.
                            riskDate.set(Calendar.MONTH, currentMo + slot)
                        }
                        // The id encodes year * 100 + zero-based month, so month 3 of year Y gives
                        // nb_ followed by Y*100+3. Two negative slots therefore never share an id.
                        itemList.add(
                            AdviceItem(
                                id = "nb_" + (riskDate.get(Calendar.YEAR) * 100 + riskDate.get(Calendar.MONTH)),
                                type = InsightType.NEGATIVE_BALANCE,
                                dateContext = riskDate.clone() as Calendar,
                                netAmount = netAmt,
                                currency = geographicProfile
                            )
                        )
                    }
                }
            }
        }

        // Rule 4: Better plan available (cross-plan, same region)
        if (!subscriptions.isNullOrEmpty() && !plan.isNullOrEmpty()) {
            // This single "now" is also used for the validity checks in rules 5 and 6.
            val pivotDate = Calendar.getInstance()
            var matchIndex = 0

            // The filter guarantees a non-null preset with a currentRegionMatchId, which is what
            // makes the later !! on matchedPreset hold.
            val withPlans = subscriptions.filter { it.subscription.status != SubscriptionStatus.INACTIVE && (it.preset != null) && (it.preset?.presetPlan?.currentRegionMatchId != null) }

            for (entry in withPlans) {
                val matchedPreset = entry.preset
                var regionMatch: PresetSubscriptionWithRegions? = null
                for (apiGroup in plan) {
                    // Finds the preset group whose id equals the id of the subscription's own
                    // preset. Without one, no alternatives can be looked up.
                    if (apiGroup.presetSubscription.presetSubscriptionId == matchedPreset!!.presetRegion.presetSubscription.presetSubscription.presetSubscriptionId) {
                        regionMatch = apiGroup
                        break
                    }
                }
                if (regionMatch == null) continue
                var localRegion: PresetRegionWithPlans? = null
                // Only plans in the subscription's own region are considered by this rule.
                for (rml in regionMatch.presetRegions) {
                    if (rml.presetRegion.region == entry.subscription.region) {
                        localRegion = rml
                        break
                    }
                }
                if (localRegion == null) continue

                val alternatives = ArrayList<PresetPlanWithCurrency?>()
                for (rpc in localRegion.presetPlans) {
                    // A plan qualifies when it shares the currentRegionMatchId, is valid at
                    // pivotDate and is not the current plan. compareValues treats null as smaller
                    // than any value, so a null validFromDate counts as already valid, and a null
                    // validUntilDate never expires.
                    if (rpc.presetPlan.currentRegionMatchId != null && rpc.presetPlan.currentRegionMatchId.equals(
                            matchedPreset!!.presetPlan.currentRegionMatchId
                        ) && compareValues(rpc.presetPlan.validFromDate, pivotDate) <= 0 && (rpc.presetPlan.validUntilDate == null || compareValues(
                            pivotDate,
                            rpc.presetPlan.validUntilDate
                        ) <= 0) && (rpc.presetPlan.presetPlanId != matchedPreset.presetPlan.presetPlanId)
                    ) {
                        alternatives.add(rpc)
                    }
                }

                if (alternatives.isEmpty()) continue

                val baseRate = vm.subscriptionMonthlyTotal(mutableListOf(entry))
                // A zero base rate is skipped, which also keeps the percentage below from dividing
                // by zero.
                if (baseRate == 0.0) continue

                // Picks the alternative with the lowest presetMonthlyTotal. The elvis only guards
                // the empty case, which the check above already excludes.
                val preferred = alternatives.minByOrNull { item -> vm.presetMonthlyTotal(mutableListOf(item!!)) } ?: continue
                // Raised for every subscription that reaches this comparison, whether or not a
                // cheaper plan is found.
                vm.setTotalIncome(vm.getTotalIncome() + 1)
                val prefRate = vm.presetMonthlyTotal(mutableListOf(preferred))

                // Only a strictly cheaper plan produces advice. With baseRate 20.0 and prefRate
                // 15.0, percentageSavings is round((1 - 0.75) * 100) = 25 and billingRate is 5.0.
                if (prefRate < baseRate) {
                    matchIndex++
                    itemList.add(
                        AdviceItem(
                            id = "bp_" + String.format(Locale.US, "%03d", matchIndex),
                            type = InsightType.BETTER_PLAN_AVAILABLE,
                            currency = geographicProfile,
                            billingPeriod = vm.getBillingPeriod2(),
                            percentageSavings = prefRate.let { r ->
                                ((1 - (r / baseRate)) * 100).roundToInt()
                            },
                            billingRate = baseRate - prefRate,
                            preferredPlan = PresetPlanWithRelations(
                                preferred.presetPlan,
                                preferred.currency,
                                PresetRegionWithPresetSubscription(
                                    localRegion.presetRegion,
                                    PresetSubscriptionWithIcon(
                                        regionMatch.presetSubscription,
                                        regionMatch.icon
                                    )
                                )
                            ),
                            currentSub = entry,
                            offendingPreset = matchedPreset
                        )
                    )
                }
            }

            // Rule 5: Better region available
            val withOtherRegion = subscriptions.filter { it.subscription.status != SubscriptionStatus.INACTIVE && (it.preset != null) && (it.preset?.presetPlan?.otherRegionMatchId != null) }
            var deltaIndex = 0

            for (entry in withOtherRegion) {
                val matchedPreset = entry.preset
                var regionMatch: PresetSubscriptionWithRegions? = null
                for (apiGroup in plan) {
                    if (apiGroup.presetSubscription.presetSubscriptionId == matchedPreset!!.presetRegion.presetSubscription.presetSubscription.presetSubscriptionId) {
                        regionMatch = apiGroup
                        break
                    }
                }
                if (regionMatch == null) continue

                // Each candidate keeps the region it came from, because that region, not the
                // subscription's own, goes into preferredPlan.
                val alternatives = ArrayList<Pair<PresetPlanWithCurrency, PresetRegion>>()
                for (rml in regionMatch.presetRegions) {
                    // Mirrors rule 4, except that only regions other than the subscription's are
                    // searched and matching uses otherRegionMatchId.
                    if (rml.presetRegion.region != entry.subscription.region) {
                        for (rpc in rml.presetPlans) {
                            if (rpc.presetPlan.otherRegionMatchId != null && rpc.presetPlan.otherRegionMatchId.equals(
                                    matchedPreset!!.presetPlan.otherRegionMatchId
                                ) && compareValues(rpc.presetPlan.validFromDate, pivotDate) <= 0 && (rpc.presetPlan.validUntilDate == null || compareValues(
                                    pivotDate,
                                    rpc.presetPlan.validUntilDate
                                ) <= 0) && (rpc.presetPlan.presetPlanId != matchedPreset.presetPlan.presetPlanId)
                            ) {
                                alternatives.add(
                                    Pair(
                                        rpc,
                                        rml.presetRegion
                                    )
                                )
                            }
                        }
                    }
                }

                if (alternatives.isEmpty()) continue

                val baseRate = vm.subscriptionMonthlyTotal(mutableListOf(entry))
                if (baseRate == 0.0) continue

                val preferred = alternatives.minByOrNull { pair -> vm.presetMonthlyTotal(mutableListOf(pair.first)) } ?: continue
                // As in rule 4, this runs once per compared subscription, even when no saving is
                // found.
                vm.setTotalIncome(vm.getTotalIncome() + 1)
                val prefRate = vm.presetMonthlyTotal(mutableListOf(preferred.first))

                // Same savings arithmetic as rule 4, for example base 12.0 and preferred 9.0 give
                // 25 percent and a billingRate of 3.0.
                if (prefRate < baseRate) {
                    deltaIndex++
                    itemList.add(
                        AdviceItem(
                            id = "br_" + String.format(Locale.US, "%03d", deltaIndex),
                            type = InsightType.BETTER_REGION_AVAILABLE,
                            currency = geographicProfile,
                            billingPeriod = vm.getBillingPeriod2(),
                            percentageSavings = prefRate.let { r ->
                                ((1 - (r / baseRate)) * 100).roundToInt()
                            },
                            billingRate = baseRate - prefRate,
                            preferredPlan = PresetPlanWithRelations(
                                preferred.first.presetPlan,
                                preferred.first.currency,
                                PresetRegionWithPresetSubscription(
                                    preferred.second,
                                    PresetSubscriptionWithIcon(
                                        regionMatch.presetSubscription,
                                        regionMatch.icon
                                    )
                                )
                            ),
                            currentSub = entry,
                            offendingPreset = matchedPreset
                        )
                    )
                }
            }

            // Rule 6: Other matching services available in the same region
            val overlapping = subscriptions.filter { it.subscription.status != SubscriptionStatus.INACTIVE && (it.preset != null) && (it.preset?.presetRegion?.presetSubscription?.presetSubscription?.otherServiceMatchId != null) }
            var overlapIndex = 0

            for (entry in overlapping) {
                val matchedPreset = entry.preset
                // Active subscriptions in the same region as the entry, including the entry
                // itself.
                val sameRegion = subscriptions.filter({ inner -> inner.subscription.status != SubscriptionStatus.INACTIVE && inner.subscription.region == entry.subscription.region })
                // Keeps preset groups that share the entry's otherServiceMatchId, are not the
                // entry's own preset, and are not already the preset of an active subscription in
                // that region.
                val duplicates = plan.filter({ g -> g.presetSubscription.otherServiceMatchId == matchedPreset!!.presetRegion.presetSubscription.presetSubscription.otherServiceMatchId && !g.presetSubscription.presetSubscriptionId.equals(matchedPreset!!.presetRegion.presetSubscription.presetSubscription.presetSubscriptionId) && sameRegion.none({ s -> s.preset != null && s.preset?.presetRegion?.presetSubscription?.presetSubscription?.presetSubscriptionId?.equals(g.presetSubscription.presetSubscriptionId) == true }) })

                val options = ArrayList<PresetPlanWithRelations?>()
                for (candidate in duplicates) {
                    var rml: PresetRegionWithPlans? = null
                    for (r in candidate.presetRegions) {
                        if (r.presetRegion.region == entry.subscription.region) {
                            rml = r
                            break
                        }
                    }
                    // A candidate service with no offering in the subscription's region
                    // contributes nothing.
                    if (rml == null) continue

                    // Same validity window as rules 4 and 5, but without any match-id filter.
                    val eligible = rml.presetPlans.filter { v -> compareValues(v.presetPlan.validFromDate, pivotDate) <= 0 && (v.presetPlan.validUntilDate == null || compareValues(pivotDate, v.presetPlan.validUntilDate) <= 0) }
                    if (eligible.isEmpty()) continue

                    // The plans are ordered first by CycleDistanceSelector, built from the current
                    // plan's billing cycle minimum unit, and then by PresetPlanDistance for the
                    // entry. Only the first plan is kept for each candidate service.
                    val top = eligible.sortedWith(compareBy(
                        { CycleDistanceSelector(
                            matchedPreset!!.presetPlan.getBillingCycleMinimumUnit(),
                            1
                        )(it) as Int }, PresetPlanDistance(entry, 0))
                    ).firstOrNull()
                    if (top != null) {
                        options.add(
                            PresetPlanWithRelations(
                                top.presetPlan,
                                top.currency,
                                PresetRegionWithPresetSubscription(
                                    rml.presetRegion,
                                    PresetSubscriptionWithIcon(candidate.presetSubscription, candidate.icon)
                                )
                            )
                        )
                    }
                }

                if ((options.size > 1)) {
                    // Candidates from different services are ranked with ItemComparator(5). A
                    // single option needs no sort.
                    options.sortWith(ItemComparator(5))
                }

                // At most three candidates are reported, and an item is added only when at least
                // one exists.
                val topPicks = options.take(3)
                if (!topPicks.isEmpty()) {
                    overlapIndex++
                    itemList.add(
                        AdviceItem(
                            id = "os_" + String.format(Locale.US, "%03d", overlapIndex),
                            type = InsightType.OTHER_SERVICES_AVAILABLE,
                            currency = geographicProfile,
                            billingPeriod = vm.getBillingPeriod2(),
                            offendingPreset = matchedPreset,
                            currentSub = entry,
                            preferredPlanTop1 = topPicks.getOrNull(0),
                            preferredPlanTop2 = topPicks.getOrNull(1),
                            preferredPlanTop3 = topPicks.getOrNull(2)
                        )
                    )
                }
            }

            // Rule 7: Several subscriptions to matching services
            if (!overlapping.isEmpty()) {
                // Groups active subscriptions by their service's otherServiceMatchId. Every entry
                // here passed the rule 6 filter, so the !! holds.
                val clusterMap = overlapping.groupBy({ it.preset!!.presetRegion.presetSubscription.presetSubscription.otherServiceMatchId })
                // Adds one per group, counting groups of a single subscription too, even though
                // only larger groups produce advice.
                vm.setTotalIncome(vm.getTotalIncome() + clusterMap.size)
                var clusterIndex = 0

                // Only groups with two or more subscriptions are reported.
                for (cluster in clusterMap.filter { coll -> coll.value.size > 1 }.entries) {
                    val ranked = cluster.value.sortedWith(MonthlyTotalSelector(vm, 2)).take(3)
                    if (ranked.isEmpty()) continue

                    // One fewer than the ranked count. A group of 4 is cut to 3 ranked, giving
                    // savings = 2 and a billingRate equal to the monthly total of the first two
                    // ranked subscriptions.
                    val savings = ranked.size - 1
                    val yearlySavings = vm.subscriptionMonthlyTotal(
                        ranked.take(savings)
                    )
                    clusterIndex++
                    itemList.add(
                        AdviceItem(
                            id = "ms_" + String.format(Locale.US, "%03d", clusterIndex),
                            type = InsightType.TOO_MANY_SERVICES,
                            currency = geographicProfile,
                            billingPeriod = vm.getBillingPeriod2(),
                            billingRate = yearlySavings,
                            savings = savings,
                            currentSub1 = ranked.getOrNull(0),
                            currentSub2 = ranked.getOrNull(1),
                            currentSub3 = ranked.getOrNull(2)
                        )
                    )
                }
            }
        }

        // Rule 8: Too many payment methods
        if ((sysParams != null) && vm.getPendingCount() > 0) {
            // Any exception, for example a NumberFormatException from toInt on a non-numeric
            // value, is swallowed, and this rule then adds nothing.
            try {
                // Counts subscriptions plus incomes. For example, 4 + 3 = 7 selects the 6_TO_10
                // key, and a null list counts as zero.
                val footprint = (subscriptions?.size ?: 0) + (earnings?.size ?: 0)
                val bracket = when {
                    footprint <= 2 -> "AVG_PAYMENT_METHODS_IN_USE_1_TO_2"
                    footprint < 6 -> "AVG_PAYMENT_METHODS_IN_USE_3_TO_5"
                    footprint < 11 -> "AVG_PAYMENT_METHODS_IN_USE_6_TO_10"
                    footprint < 21 -> "AVG_PAYMENT_METHODS_IN_USE_11_TO_20"
                    else -> "AVG_PAYMENT_METHODS_IN_USE_21"
                }

                var threshold: Int? = null
                // A matching key with a null value leaves threshold null, which sends the code to
                // the fallback below.
                for (param in sysParams){
                    if (param.key.equals(bracket)) {
                        threshold = param.value?.toInt()
                        break
                    }
                }
                // Falls back to the general key, and to 1 when that key is absent or null.
                if (threshold == null) {
                    threshold = 1
                    for (param in sysParams){
                        if (param.key.equals("AVG_PAYMENT_METHODS_IN_USE")) {
                            threshold = param.value?.toInt() ?: 1
                            break
                        }
                    }
                }
                // Raised once whenever the threshold comparison is reached.
                vm.setTotalIncome(vm.getTotalIncome() + 1)
                // The comparison is strict, so a count equal to the threshold adds no item.
                if (vm.getPendingCount() > threshold!!) {
                    itemList.add(
                        AdviceItem(
                            id = "pm_01",
                            type = InsightType.TOO_MANY_PAYMENT_METHODS,
                            paymentMethodsCount = vm.getPendingCount(),
                            avgPaymentMethodsCount = threshold
                        )
                    )
                }
            } catch (ignored: Exception) {
            }
        }

        // The full list, in rule order, is passed to the view model before being returned.
        vm.updateLevel(itemList)
        return itemList
    }
}
