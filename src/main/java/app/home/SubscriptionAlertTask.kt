/*
 * Turns the overview calculator's current values into a list of advice items, one rule block after
 * another inside run. Each block checks its own preconditions against values read once at the
 * start and appends items whose titles carry a rule prefix. For rules that can fire more than
 * once, the title also carries a counter formatted with Locale.US. The rules cover a high monthly
 * income total, an income estimate from a regional median, future months whose summed amounts go
 * negative, cheaper plans in the same or another region, alternative services, duplicated services
 * and too many payment methods. At the end the list is capped at ten and a marker item is
 * appended, or a lone marker is returned when no rule fired.
 */
package app.home

import com.garsanor.subx.vo.AdviceItem
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.InsightType
import com.garsanor.subx.vo.PresetPlan
import com.garsanor.subx.vo.PresetPlanWithCurrency
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetRegionWithPlans
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription
import com.garsanor.subx.vo.PresetSubscriptionWithIcon
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.RegionScorePercentile
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.vo.SystemParameter
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Holds only the calculator. Counters and lists are locals of run, so each call recomputes every
 * rule from the calculator's current values and keeps nothing between calls.
 */
class SubscriptionAlertTask(private val calculator: OverviewViewModel) {
    fun run(): List<AdviceItem> {
        // A var because the final step replaces it with a truncated copy.
        var items: MutableList<AdviceItem> = arrayListOf()

        // May be null. The region-score and negative-balance rules require it, while the plan,
        // service and payment-method rules pass it through as it is, null included.
        val currency: Currency? = calculator.baseCurrencyLive.getValue()

        // Uses the subscription percentile list when it is non-null and non-empty, otherwise the
        // income list. When both are null the result is null and the region-score rule is skipped.
        val percentiles: MutableList<RegionScorePercentile>? = calculator.subscriptionBillsLive.getValue()?.takeIf {
            it.isNotEmpty()
        }?.toMutableList() ?: calculator.incomeBillsLive.getValue()
            ?.toMutableList()
        val parameters: MutableList<SystemParameter>? = calculator.avgPaymentMethodsLive.getValue()
            ?.toMutableList()
        val subscriptions: MutableList<BillGenerator>? = calculator.subscriptionsLive.getValue()?.toMutableList()
        val incomes: List<Any?>? = calculator.incomesLive.getValue()?.toMutableList()
        val presets: MutableList<PresetSubscriptionWithRegionsAndPlans>? =
            calculator.getPresetsLive().getValue()?.toMutableList()
        // Per-month pairs of (month offset, amount) with nullable entries. The negative-balance
        // rule uses them only when both lists hold exactly twelve entries.
        val incomeBills: MutableList<Pair<Int, Double>?> =
            calculator.getIncomeByMonth().toMutableList()
        val subscriptionBills: MutableList<Pair<Int, Double>?> =
            calculator.getSubscriptionByMonth().toMutableList()
        val income: Double = calculator.monthlyIncomeTotal
        // A value of -1, or anything from 47 upward, switches off the region-score rule. Otherwise
        // it is carried into that item as minimumWindowLength, which the helper stores in
        // regionScore.
        val days: Int = calculator.selectedIndex
        val subscriptionTotal: Double = calculator.monthlySubscriptionTotal
        val accountCount: Int = calculator.paymentMethodCount

        // --- High spending ---
        if (income > 100) {
            // Fires whenever the monthly income total is above 100, with no currency check. The
            // total ends up in avgSpending through the helper below.
            items.add(
                AdviceItem(
                    title = "hs_01",
                    type = InsightType.HIGH_SPENDING,
                    totalAmount = income
                )
            )
        }

        // Requires exactly 101 percentile entries; a list of any other length skips the rule, as
        // does a zero subscription total.
        if (days != -1 && days < 47 && currency != null && subscriptionTotal != 0.0
            && !percentiles.isNullOrEmpty() && percentiles.size == 101
        ) {
            // Median of the region
            val percentile: RegionScorePercentile? =
                percentiles.firstOrNull { c: RegionScorePercentile ->
                    c.percentile == 50
                }
            // A zero median would divide by zero on the next line, so it is excluded here. A list
            // without a percentile-50 entry also skips the rule.
            if (percentile != null && percentile.percentileValue != 0.0) {
                // The median is treated as a percentage. For example, a subscription total of 30
                // and a median value of 20 give 30 / 0.2 = 150.
                val estimateWeeklyIncome: Double = subscriptionTotal / (percentile.percentileValue / 100)
                items.add(
                    AdviceItem(
                        title = "lr_01",
                        type = InsightType.LOW_REGION_SCORE,
                        currency = currency,
                        avgWeeklyIncome = estimateWeeklyIncome,
                        timeUnit = RecurrenceInterval.MONTHLY,
                        minimumWindowLength = days
                    )
                )
            }
        }

        // Must have both income and bills
        if (incomeBills.isNotEmpty() && subscriptionBills.isNotEmpty()) {
            // The twelve-entry check means a partial year of data produces no negative-balance
            // advice at all.
            if (incomeBills.size == 12 && subscriptionBills.size == 12) {
                if (currency != null) {
                    // A fresh Calendar per run. Calendar.MONTH is zero-based, so January is 0 and
                    // December is 11.
                    val today: Calendar = Calendar.getInstance()
                    val currentMonth = today.get(Calendar.MONTH)
                    val currentYear = today.get(Calendar.YEAR)
                    // Counts the months left after the current one. For example, October (MONTH 9)
                    // gives 2.
                    val remainingMonthsInThisYear: Int = 11 - currentMonth
                    for (monthNum in 0..11) {
                        // Entries are looked up by their first value, so list order does not
                        // matter. A missing or null entry for an offset skips that month, and with
                        // duplicates the first match wins.
                        val subData: Pair<Int, Double>? = incomeBills.firstOrNull { it: Pair<Int, Double>? -> it != null && it.first == (monthNum) }
                        val billData: Pair<Int, Double>? = subscriptionBills.firstOrNull { it: Pair<Int, Double>? -> it != null && it.first == (monthNum) }
                        if (subData == null || billData == null) continue
                        // The two amounts are added rather than subtracted, so advice appears only
                        // when their sum is negative. For example, 1200 and -1350 give -150.
                        val balance: Double = subData.second + billData.second
                        if (balance < 0) {
                            val estimatedDate: Calendar = Calendar.getInstance()
                            // monthNum is an offset from the current month. With October
                            // (remaining 2), offsets 0 to 2 map to October to December of this
                            // year. Offset 3 maps to 3 - 2 - 1 = 0, January of next year, and
                            // offset 11 maps to 8, September of next year.
                            if (monthNum > remainingMonthsInThisYear) { // Next year
                                // Setting the day to 1 keeps a current day such as the 31st from
                                // rolling the date into the following month once the month field
                                // changes to a shorter month.
                                estimatedDate.set(Calendar.DAY_OF_MONTH, 1)
                                estimatedDate.set(Calendar.MONTH, (monthNum - remainingMonthsInThisYear - 1))
                                estimatedDate.set(Calendar.YEAR, currentYear + 1)
                            } else {
                                estimatedDate.set(Calendar.DAY_OF_MONTH, 1)
                                // In this branch monthNum is at most 11 - currentMonth, so
                                // currentMonth + monthNum stays within 0 to 11 and the year is
                                // left unchanged.
                                estimatedDate.set(Calendar.MONTH, currentMonth + monthNum)
                            }
                            // Year times 100 plus the zero-based month gives one key per month, so
                            // each nb_ title is distinct. For example, January of year Y gives
                            // Y*100 and December gives Y*100 + 11.
                            val key: Int = estimatedDate.get(Calendar.YEAR) * 100 + estimatedDate.get(Calendar.MONTH)
                            items.add(
                                AdviceItem(
                                    title = "nb_$key",
                                    type = InsightType.NEGATIVE_BALANCE,
                                    estimatedDate = estimatedDate.clone() as Calendar,
                                    balance = balance,
                                    currency = currency
                                )
                            )
                        }
                    }
                }
            }
        }

        // Gate for the better-plan, better-region, other-service and duplicate-service rules. With
        // no subscriptions or no presets, none of them runs.
        if (subscriptions != null && subscriptions.isNotEmpty() && presets != null && presets.isNotEmpty()) {
            // One timestamp shared by every validity check below, so all plans are judged against
            // the same instant.
            val current: Calendar = Calendar.getInstance()
            // Filter non-inactive subscriptions
            val subscriptionsSelectedPreset: ArrayList<BillGenerator> = arrayListOf()
            for (s: BillGenerator in subscriptions) {
                // Only active subscriptions whose chosen plan has a currentRegionMatchId take
                // part. Without that id there is nothing to match alternative plans against.
                if (s.subscription.status != SubscriptionStatus.INACTIVE && s.preset != null && s.preset.presetPlan.currentRegionMatchId != null) {
                    subscriptionsSelectedPreset.add(s)
                }
            }
            if (subscriptionsSelectedPreset.isNotEmpty()) {
                // ---Cheapest plans---
                var times = 0
                // The times counter rises only when an item is actually added, so bp_ titles run
                // 001, 002 and so on without gaps.
                for (s: BillGenerator in subscriptionsSelectedPreset) {
                    // The subscription's preset is matched to the presets list by
                    // presetSubscriptionId. The list entry, not the subscription's own preset,
                    // supplies the regions and plans searched below.
                    val p: PresetSubscriptionWithRegionsAndPlans? = presets.firstOrNull { item: PresetSubscriptionWithRegionsAndPlans ->
                            item.presetSubscription.presetSubscriptionId == s.preset!!.presetRegion.presetSubscription.presetSubscription.presetSubscriptionId
                        }
                    if (p == null) continue
                    // Only the region equal to the subscription's own region is searched. If the
                    // preset has no entry for it, this subscription gets no bp_ advice.
                    val region: PresetRegionWithPlans? = p.presetRegions.firstOrNull { pr: PresetRegionWithPlans ->
                            pr.presetRegion.region == s.subscription.region
                        }
                    if (region == null) continue
                    val better: ArrayList<PresetPlanWithCurrency> = arrayListOf()
                    for (item: PresetPlanWithCurrency in region.presetPlans) {
                        // A candidate must share the current plan's currentRegionMatchId, must
                        // have started on or before now, must have no end or an end not before
                        // now, and must be a different plan.
                        if (item.presetPlan.currentRegionMatchId != null &&
                            item.presetPlan.currentRegionMatchId == s.preset!!.presetPlan.currentRegionMatchId &&
                            compareValues(item.presetPlan.validFromDate, current) <= 0 &&
                            (item.presetPlan.validUntilDate == null || (compareValues(current, item.presetPlan.validUntilDate) <= 0))
                            && item.presetPlan.presetPlanId != s.preset.presetPlan.presetPlanId
                        ) {
                            better.add(item)
                        }
                    }
                    if (better.isNotEmpty()) {
                        // The subscription's own cost comes from sumSubscriptions with 6 as the
                        // second argument. A zero cost is skipped because the percentage below
                        // divides by it.
                        val sSum: Double = calculator.sumSubscriptions(listOf(s), 6)
                        if (sSum != 0.0) {
                            // minByOrNull keeps the first plan with the lowest sum, so ties
                            // resolve in region.presetPlans order.
                            val o: PresetPlanWithCurrency? =
                                better.minByOrNull { plan: PresetPlanWithCurrency ->
                                    calculator.sumPresetPlans(listOf(plan))
                                }
                            if (o != null) {
                                val oSum: Double = calculator.sumPresetPlans(listOf(o))
                                // A plan is suggested only when it is strictly cheaper. For
                                // example, with sSum 20 and oSum 15 the percentage is round((1 -
                                // 0.75) * 100) = 25 and the difference is 5.
                                if (oSum < sSum) {
                                    times++
                                    val percentage: Int = ((1 - oSum / sSum) * 100).roundToInt()
                                    val difference: Double = sSum - oSum
                                    // Wraps the chosen plan together with its currency, region and
                                    // preset subscription with icon, so the item carries
                                    // everything needed to show the suggestion.
                                    val bp: PresetPlanWithRelations = PresetPlanWithRelations(
                                        o.presetPlan,
                                        o.currency,
                                        PresetRegionWithPresetSubscription(
                                            region.presetRegion,
                                            PresetSubscriptionWithIcon(p.presetSubscription, p.icon)
                                        )
                                    )
                                    // The subscription's own preset goes to currentPlan and the
                                    // BillGenerator goes to currentSub through the helper.
                                    items.add(
                                        AdviceItem(
                                            title = "bp_" + String.format(Locale.US, "%03d", times),
                                            type = InsightType.BETTER_PLAN_AVAILABLE,
                                            currency = currency,
                                            timeUnit = RecurrenceInterval.MONTHLY,

                                            originalSubscription = s.preset,
                                            bestPlan = bp,
                                            percentage = percentage,
                                            difference = difference,

                                            subscriptionGenerator = s
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Filter non-inactive subscriptions
            val subscriptionsSelectedPreset2: ArrayList<BillGenerator> = arrayListOf()
            for (s: BillGenerator in subscriptions) {
                // Second pass keyed on otherRegionMatchId. A subscription that passes both filters
                // can receive both a bp_ and a br_ item.
                if (s.subscription.status != SubscriptionStatus.INACTIVE && s.preset != null && s.preset.presetPlan.otherRegionMatchId != null) {
                    subscriptionsSelectedPreset2.add(s)
                }
            }
            if (subscriptionsSelectedPreset2.isNotEmpty()) {
                // ---Cheapest plans---
                var times = 0
                for (s: BillGenerator in subscriptionsSelectedPreset2) {
                    val p: PresetSubscriptionWithRegionsAndPlans? = presets.firstOrNull { item: PresetSubscriptionWithRegionsAndPlans ->
                            item.presetSubscription.presetSubscriptionId == s.preset!!.presetRegion.presetSubscription.presetSubscription.presetSubscriptionId
                        }
                    if (p == null) continue
                    // Pairs each candidate plan with the region it was found in, because the
                    // winning plan's region differs from the subscription's region.
                    val better: ArrayList<Pair<PresetPlanWithCurrency, PresetRegion>> = arrayListOf()
                    // Every region except the subscription's own is searched.
                    for (region: PresetRegionWithPlans in p.presetRegions) {
                        if (region.presetRegion.region != s.subscription.region) {
                            val betterPlans: ArrayList<PresetPlanWithCurrency> = arrayListOf()
                            for (item: PresetPlanWithCurrency in region.presetPlans) {
                                // Same conditions as the same-region rule, but matched on
                                // otherRegionMatchId.
                                if (item.presetPlan.otherRegionMatchId != null &&
                                    item.presetPlan.otherRegionMatchId == s.preset!!.presetPlan.otherRegionMatchId &&
                                    compareValues(item.presetPlan.validFromDate, current) <= 0 &&
                                    (item.presetPlan.validUntilDate == null || (compareValues(current, item.presetPlan.validUntilDate) <= 0))
                                    && item.presetPlan.presetPlanId != s.preset.presetPlan.presetPlanId
                                ) {
                                    betterPlans.add(item)
                                }
                            }
                            if (betterPlans.isNotEmpty()) {
                                for (item in betterPlans) {
                                    better.add(Pair(item, region.presetRegion))
                                }
                            }
                        }
                    }
                    if (better.isNotEmpty()) {
                        val sSum: Double = calculator.sumSubscriptions(listOf(s), 6)
                        if (sSum != 0.0) {
                            // The minimum is taken over candidates pooled from all other regions.
                            // Ties keep the first in presetRegions order, then plan order.
                            val bestPair: Pair<PresetPlanWithCurrency, PresetRegion>? = better.minByOrNull { (plan, _) ->
                                    calculator.sumPresetPlans(listOf(plan))
                                }
                            if (bestPair != null) {
                                val oSum: Double = calculator.sumPresetPlans(listOf(bestPair.first))
                                // Same strict comparison and percentage calculation as for bp_
                                // items; counting and titles use br_ with their own counter.
                                if (oSum < sSum) {
                                    times++
                                    val percentage: Int = ((1 - oSum / sSum) * 100).roundToInt()
                                    val difference: Double = sSum - oSum
                                    // Uses the winning plan's own region rather than the
                                    // subscription's region.
                                    val bp: PresetPlanWithRelations = PresetPlanWithRelations(
                                        bestPair.first.presetPlan,
                                        bestPair.first.currency,
                                        PresetRegionWithPresetSubscription(
                                            bestPair.second,
                                            PresetSubscriptionWithIcon(p.presetSubscription, p.icon)
                                        )
                                    )
                                    items.add(
                                        AdviceItem(
                                            title = "br_" + String.format(Locale.US, "%03d", times),
                                            type = InsightType.BETTER_REGION_AVAILABLE,
                                            currency = currency,
                                            timeUnit = RecurrenceInterval.MONTHLY,

                                            originalSubscription = s.preset,
                                            bestPlan = bp,
                                            percentage = percentage,
                                            difference = difference,

                                            subscriptionGenerator = s
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }


            // Filter non-inactive subscriptions
            val subscriptionsSelectedPreset3: ArrayList<BillGenerator> = arrayListOf()
            for (s: BillGenerator in subscriptions) {
                // Third filter is at the service level: the preset subscription must have an
                // otherServiceMatchId. This set feeds both the other-service and the
                // duplicate-service rules.
                if (s.subscription.status != SubscriptionStatus.INACTIVE &&
                    s.preset != null && s.preset.presetRegion.presetSubscription.presetSubscription.otherServiceMatchId != null
                ) {
                    subscriptionsSelectedPreset3.add(s)
                }
            }
            if (subscriptionsSelectedPreset3.isNotEmpty()) {
                var times = 0
                for (s: BillGenerator in subscriptionsSelectedPreset3) {
                    // Collects every active subscription in the same region as s, including s
                    // itself and subscriptions without a preset. It is rebuilt for each s.
                    val activeSubscriptionsPerGroup: ArrayList<BillGenerator> = arrayListOf()
                    for (subscription: BillGenerator in subscriptions) {
                        if (
                            subscription.subscription.status != SubscriptionStatus.INACTIVE &&
                            subscription.subscription.region == s.subscription.region
                        ) {
                            activeSubscriptionsPerGroup.add(subscription)
                        }
                    }

                    // Other services of the same kind that are not subscribed in this region yet
                    val results: ArrayList<PresetSubscriptionWithRegionsAndPlans> = arrayListOf()
                    for (p: PresetSubscriptionWithRegionsAndPlans in presets) {
                        // Candidates share s's otherServiceMatchId but are a different preset
                        // subscription.
                        if (p.presetSubscription.otherServiceMatchId == s.preset!!.presetRegion.presetSubscription.presetSubscription.otherServiceMatchId &&
                            p.presetSubscription.presetSubscriptionId != s.preset.presetRegion.presetSubscription.presetSubscription.presetSubscriptionId
                        ) {
                            // True when no active subscription in the region already uses this
                            // preset subscription. Subscriptions without a preset never count as a
                            // match.
                            val noneAdded: Boolean = activeSubscriptionsPerGroup.none { g: BillGenerator ->
                                    if (g.preset != null) {
                                        g.preset.presetRegion?.presetSubscription?.presetSubscription?.presetSubscriptionId == p.presetSubscription.presetSubscriptionId
                                    } else false
                                }

                            if (noneAdded) {
                                results.add(p)
                            }
                        }
                    }

                    // Get cheapest options for each preset by region
                    val suggested: ArrayList<PresetPlanWithRelations> = arrayListOf()
                    for (preset: PresetSubscriptionWithRegionsAndPlans in results) {
                        // A candidate service with no entry for s's region is skipped.
                        val region: PresetRegionWithPlans? = preset
                            .presetRegions.firstOrNull { presetRegion: PresetRegionWithPlans ->
                            presetRegion.presetRegion.region == s.subscription.region
                        }
                        if (region == null) continue
                        val presetWithPlanForRegion: ArrayList<PresetPlanWithCurrency> = arrayListOf()

                        // Keeps only plans valid at the shared timestamp, using the same bounds as
                        // the plan rules.
                        for (presetWithPlan: PresetPlanWithCurrency in region.presetPlans) {
                            if (!(compareValues(presetWithPlan.presetPlan.validFromDate, current) <= 0 &&
                                        (presetWithPlan.presetPlan.validUntilDate == null ||
                                                (compareValues(current, presetWithPlan.presetPlan.validUntilDate) <= 0)))
                            ) continue
                            presetWithPlanForRegion.add(presetWithPlan)
                        }

                        if (presetWithPlanForRegion.isEmpty()) continue

                        // s's plan billing-cycle unit is the reference that candidate plans are
                        // ranked against.
                        val billingCycleMinimumUnit: Int = s.preset!!.presetPlan.billingCycleMinimumUnit
                        // Ranks by distance from the reference cycle first, then same currency
                        // before other currency, since false sorts before true. For example, with
                        // a reference of 30, plans of 30 in another currency, 31 in the same
                        // currency and 365 rank in that order. Price is not compared.
                        val sorted: List<PresetPlanWithCurrency> = presetWithPlanForRegion.sortedWith(
                            compareBy<PresetPlanWithCurrency>(
                                { plan: PresetPlanWithCurrency ->
                                    abs(plan.presetPlan.billingCycleMinimumUnit - billingCycleMinimumUnit)
                                },
                                { plan: PresetPlanWithCurrency ->
                                    plan.currency != s.preset.currency
                                }
                            )
                        )
                        // The list is non-empty here after the earlier check, so this guard never
                        // skips.
                        val first: PresetPlanWithCurrency? = sorted.firstOrNull()
                        if (first == null) continue
                        val cheapestWithRelations: PresetPlanWithRelations =
                            PresetPlanWithRelations(
                                first.presetPlan,
                                first.currency,
                                PresetRegionWithPresetSubscription(
                                    region.presetRegion,
                                    PresetSubscriptionWithIcon(
                                        preset.presetSubscription,
                                        preset.icon
                                    )
                                )
                            )
                        suggested.add(
                            cheapestWithRelations
                        )
                    }

                    // Orders the per-service picks by cycle unit ascending. sortWith is stable, so
                    // equal units keep the order of results.
                    if (suggested.size > 1) {
                        suggested.sortWith(compareBy { plan: PresetPlanWithRelations ->
                            plan.presetPlan.billingCycleMinimumUnit
                        })
                    }

                    // At most three suggestions become planA, planB and planC. Missing slots stay
                    // null through getOrNull.
                    val scopeSuggested: List<PresetPlanWithRelations> =
                        suggested.take(3)
                    if (scopeSuggested.isNotEmpty()) {
                        // The counter rises only when at least one suggestion exists, so os_
                        // titles have no gaps.
                        times++
                        items.add(
                            AdviceItem(
                                title = "os_" + String.format(Locale.US, "%03d", times),
                                type = InsightType.OTHER_SERVICES_AVAILABLE,
                                currency = currency,
                                timeUnit = RecurrenceInterval.MONTHLY,

                                originalSubscription = s.preset,
                                subscriptionGenerator = s,
                                suggestedPlan1 = scopeSuggested.getOrNull(
                                    0
                                ),
                                suggestedPlan2 = scopeSuggested.getOrNull(
                                    1
                                ),
                                suggestedPlan3 = scopeSuggested.getOrNull(
                                    2
                                )
                            )
                        )
                    }
                }


                // Group by service
                val map: MutableMap<Long?, ArrayList<BillGenerator>> = mutableMapOf()
                // Groups the service-matched subscriptions by otherServiceMatchId across all
                // regions. The filter above guarantees the key is non-null.
                for (item: BillGenerator in subscriptionsSelectedPreset3) {
                    map.getOrPut(
                        item.preset!!.presetRegion.presetSubscription.presetSubscription.otherServiceMatchId
                    ) { arrayListOf() }.add(item)
                }
                // Check if there are the same services twice or more
                val filteredEntries: Map<Long?, ArrayList<BillGenerator>> = map.filter { it.value.size > 1 }
                // For each group of the same services, add an insight
                times = 0
                // Only groups of two or more are kept by the filter above. Each group yields one
                // ms_ item, numbered by a counter reset to zero for this rule.
                for ((_, group: ArrayList<BillGenerator>) in filteredEntries) {
                    // Group have at least two items
                    val topSubscriptions: List<BillGenerator> =
                        group.sortedWith(
                            compareByDescending { g: BillGenerator ->
                                calculator.sumSubscriptions(listOf(g), 6)
                            }
                        ).take(3)
                    // Always true, since every remaining group has at least two members.
                    if (topSubscriptions.isNotEmpty()) {
                        times++
                        // Sum of all but the last subscription of the group
                        val p: Double =
                            calculator.sumSubscriptions(topSubscriptions.take(topSubscriptions.size - 1), 14)
                        // Takes the group's three most expensive members by sumSubscriptions with
                        // 6, then sums all but the last of those with 14 as the second argument.
                        // For example, members costing 30, 20, 10 and 5 keep 30, 20 and 10, sum 30
                        // and 20, and set differentiation to 2.
                        items.add(
                            AdviceItem(
                                title = "ms_" + String.format(Locale.US, "%03d", times),
                                type = InsightType.TOO_MANY_SERVICES,
                                currency = currency,
                                timeUnit = RecurrenceInterval.MONTHLY,

                                difference = p,
                                subscriptionGenerator1 = topSubscriptions.getOrNull(
                                    0
                                ),
                                subscriptionGenerator2 = topSubscriptions.getOrNull(
                                    1
                                ),
                                subscriptionGenerator3 = topSubscriptions.getOrNull(
                                    2
                                ),
                                differentiation = topSubscriptions.size - 1
                            )
                        )
                    }
                }
            }
        }

        if (parameters != null) {
            if (accountCount > 0) {
                // Any exception inside this block drops only the payment-method advice; items
                // added earlier are kept.
                try {
                    // Counts subscriptions plus incomes, with a null list counting as zero.
                    val g: Int = (subscriptions?.size ?: 0) + (incomes?.size ?: 0)
                    // Buckets the count; zero also falls in the first bucket. For example, 4
                    // subscriptions and 3 incomes give 7, which selects the 6-to-10 key.
                    val key = when {
                        g <= 2 -> "AVG_PAYMENT_METHODS_IN_USE_1_TO_2"
                        g in 3..5 -> "AVG_PAYMENT_METHODS_IN_USE_3_TO_5"
                        g in 6..10 -> "AVG_PAYMENT_METHODS_IN_USE_6_TO_10"
                        g in 11..20 -> "AVG_PAYMENT_METHODS_IN_USE_11_TO_20"
                        else -> "AVG_PAYMENT_METHODS_IN_USE_21"
                    }
                    // Falls back from the bucket key to the general key, and then to 1 when
                    // neither is present or has a value.
                    val c: Int = parseParameter(parameters, key)
                        ?: (parseParameter(parameters, "AVG_PAYMENT_METHODS_IN_USE") ?: 1)
                    // Fires only when the number of payment methods exceeds the average; equal
                    // counts do not trigger it.
                    if (accountCount > c) {
                        items.add(
                            AdviceItem(
                                title = "pm_01",
                                type = InsightType.TOO_MANY_PAYMENT_METHODS,
                                activeCount = accountCount,
                                averagePaymentMethodsInUse = c
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }

        // With no advice, a single item titled -2 is returned. Otherwise at most ten items are
        // kept and an item titled -1 is appended, so the list never exceeds eleven.
        if (items.isEmpty()) {
            items.add(AdviceItem(title = "-2", type = InsightType.HIGH_SPENDING))
        } else {
            // Keeps insertion order, so when more than ten items exist the later rules' items are
            // the ones dropped.
            items = items.take(
                10
            ).toMutableList()
            items.add(AdviceItem(title = "-1", type = InsightType.HIGH_SPENDING))
        }

        return items
    }

    /**
     * Returns the first parameter with a matching key, converted with toInt. It returns null when
     * no key matches or the value is null.
     */
    private fun parseParameter(parameters: Iterable<SystemParameter>, key: String): Int? {
        return parameters.firstOrNull { p: SystemParameter -> p.key == key }?.value?.toInt()
    }
}

/** The plan's billing cycle in days, as the advice rules compare it. */
private val PresetPlan.billingCycleMinimumUnit: Int
    get() = getBillingCycleMinimumUnit()

/**
 * Builds an [AdviceItem] from the names the advice rules above give its values: [title] is the
 * item's id, [timeUnit] its period; the plans, subscriptions and amounts go to the fields that the
 * advice cells read for each [InsightType].
 */
@Suppress("FunctionName")
private fun AdviceItem(
    title: String,
    type: InsightType,
    currency: Currency? = null,
    totalAmount: Double? = null,
    avgWeeklyIncome: Double? = null,
    timeUnit: RecurrenceInterval? = null,
    minimumWindowLength: Int? = null,
    estimatedDate: Calendar? = null,
    balance: Double? = null,
    originalSubscription: PresetPlanWithRelations? = null,
    bestPlan: PresetPlanWithRelations? = null,
    percentage: Int? = null,
    difference: Double? = null,
    subscriptionGenerator: BillGenerator? = null,
    suggestedPlan1: PresetPlanWithRelations? = null,
    suggestedPlan2: PresetPlanWithRelations? = null,
    suggestedPlan3: PresetPlanWithRelations? = null,
    subscriptionGenerator1: BillGenerator? = null,
    subscriptionGenerator2: BillGenerator? = null,
    subscriptionGenerator3: BillGenerator? = null,
    differentiation: Int? = null,
    activeCount: Int? = null,
    averagePaymentMethodsInUse: Int? = null
): AdviceItem = AdviceItem(
    adviceItemId = title,
    type = type,
    date = estimatedDate,
    balance = balance,
    currency = currency,
    avgSpending = totalAmount,
    incomeNeed = avgWeeklyIncome,
    period = timeUnit,
    localAvgPaymentMethodsInUse = activeCount,
    globalAvgPaymentMethodsInUse = averagePaymentMethodsInUse,
    currentPlan = originalSubscription,
    optimalPlan = bestPlan,
    percentLess = percentage,
    amountSaved = difference,
    regionScore = minimumWindowLength,
    planA = suggestedPlan1,
    planB = suggestedPlan2,
    planC = suggestedPlan3,
    subA = subscriptionGenerator1,
    subB = subscriptionGenerator2,
    subC = subscriptionGenerator3,
    amountCancellations = differentiation,
    currentSub = subscriptionGenerator
)
