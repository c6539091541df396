/*
 * Turns observed values into updates of the advices screen: each instance handles one observed
 * source, and its kind picks the branch for that source. Most branches recompute the subscription
 * and income totals held by the host's view model, refresh the host's percentile or subscription
 * count, then end with viewModel.refreshData(). Kind 4 instead renders the advice list: it tallies
 * alert and insight types, animates the two counters, fills the adapter and paints the three-bar
 * status from the view model's level. Kinds 5 and 7 read a system setting and push it into the
 * view model, and every branch works on the host's shared viewModel and binding.
 */
package app.advices

import android.animation.ValueAnimator
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.garsanor.subx.R
import com.garsanor.subx.vo.AdviceItem
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.InsightType
import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.launch

/**
 * Observer callbacks of [AdvicesFragment]; [kind] selects which observed value is handled.
 */
class AdviceUpdateHandler(
    private val host: AdvicesFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Runs once per emission; the value is cast according to kind, so each instance has to observe
     * a source whose values match that kind.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null emission is ignored; any non-null value, whatever its content, triggers
                // the count update and refresh.
                if (value != null) {
                    with(host) {
                        updateSubscriptionCount()
                        viewModel.refreshData()
                    }
                }
            }
            // Receives the subscription list itself and recomputes from it rather than from the
            // view model's current live values.
            1 -> {
                // A null list is passed through unchanged to both view model computations.
                val subs = value as List<BillGenerator>?
                with(host) {
                    // The total is set before updatePercentile and refreshData are called, and
                    // every branch that recomputes totals keeps that order.
                    viewModel.monthlyTotal = viewModel.subscriptionMonthlyTotal(subs)
                    viewModel.computeSubscriptionMonthly(subs)
                    updatePercentile()
                    viewModel.refreshData()
                }
            }
            2 -> {
                // Same flow as kind 1 for incomes; the income total goes into weeklyTotal and,
                // unlike kind 1, the subscription count is also updated.
                val incs = value as List<IncomeWithRelations>?
                with(host) {
                    viewModel.weeklyTotal = viewModel.incomeMonthlyTotal(incs)
                    viewModel.computeIncomeMonthly(incs)
                    updateSubscriptionCount()
                    updatePercentile()
                    viewModel.refreshData()
                }
            }
            // Any emission, null included, only triggers a refresh.
            3 -> {
                with(host) {
                    viewModel.refreshData()
                }
            }
            // Renders the advice list and status panel; this branch never calls refreshData.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val adviceItems = value as List<AdviceItem>?
                with(host) {
                    binding.setLoading(false)
                    // A null list throws NullPointerException here, before any counter is touched;
                    // the header count is the full list size, including items that fall in neither
                    // group.
                    binding.setCount(adviceItems!!.size)
                    // Counts items whose type is one of the three alert types; e.g.
                    // [NEGATIVE_BALANCE, HIGH_SPENDING, BETTER_PLAN_AVAILABLE] gives 2 alerts here
                    // and 1 insight below.
                    var alertsCount = 0
                    val alertTypes = arrayOf(
                        InsightType.NEGATIVE_BALANCE,
                        InsightType.HIGH_SPENDING,
                        InsightType.LOW_REGION_SCORE
                    )
                    adviceItems.forEach { item ->
                        if (alertTypes.contains(item.type)) {
                            alertsCount += 1
                        }
                    }
                    // Insights cover five other types; an item whose type is in neither array adds
                    // to the total count but to neither tally.
                    var insightsCount = 0
                    val insightTypes = arrayOf(
                        InsightType.BETTER_PLAN_AVAILABLE,
                        InsightType.BETTER_REGION_AVAILABLE,
                        InsightType.TOO_MANY_PAYMENT_METHODS,
                        InsightType.OTHER_SERVICES_AVAILABLE,
                        InsightType.TOO_MANY_SERVICES
                    )
                    adviceItems.forEach { item ->
                        if (insightTypes.contains(item.type)) {
                            insightsCount += 1
                        }
                    }
                    // Animates from the value currently shown in the binding to the new tally, so
                    // a change from 3 to 1 counts down 3, 2, 1 over dismissDelayMs milliseconds.
                    val animAlerts = ValueAnimator.ofInt(
                        binding.alertsCount,
                        alertsCount
                    ).apply {
                        duration = dismissDelayMs
                        addUpdateListener {
                            // Each frame writes the interpolated integer back into the binding,
                            // which then becomes the start point of the next emission's animation.
                            val value = it.animatedValue as Int
                            binding.setAlertsCount(value)
                        }
                    }
                    animAlerts.start()
                    // Insights animate alongside the alerts with the same duration, each from its
                    // own current binding value.
                    val animInsights = ValueAnimator.ofInt(
                        binding.insightsCount,
                        insightsCount
                    ).apply {
                        duration = dismissDelayMs
                        addUpdateListener {
                            val value = it.animatedValue as Int

                            binding.setInsightsCount(value)
                        }
                    }
                    animInsights.start()
                    // Plural forms are chosen from the final tallies, not the animated values, so
                    // the labels change at once while the numbers are still moving.
                    binding.amountText.text = resources.getQuantityString(
                        R.plurals.ADVICES_ALERTS,
                        alertsCount
                    )
                    binding.statusText.text = resources.getQuantityString(
                        R.plurals.ADVICES_INSIGHTS,
                        insightsCount
                    )
                    // The fold/unfold action only shows when there is at least one advice card.
                    binding.advicesHeader.menu.findItem(R.id.fold_unfold_cards).isVisible = adviceItems.isNotEmpty()
                    adapter.submitList(adviceItems)

                    // status
                    val blinkGlowAnimation =
                        AnimationUtils.loadAnimation(requireContext(), R.anim.blink_glow)
                    // The status depends only on the level ordinal: level n fills the first n bars
                    // with the active drawable and a faded white shadow, leaves the rest inactive
                    // with a transparent shadow, and blinks only the last filled bar; an ordinal
                    // outside 0 to 3 leaves the status views as they were.
                    when (viewModel.level.ordinal) {
                        // No data: all three bars inactive, error icon, and no bar blinking.
                        0 -> {
                            binding.statusTitle.text = getString(R.string.ADVICES_STATUS_NO_DATA_TITLE)

                            // level 1
                            binding.statusOne.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.advices_status_inactive_background
                                )
                            )
                            binding.statusOne.setShadowColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    android.R.color.transparent
                                )
                            )

                            // level 2
                            binding.statusTwo.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.advices_status_inactive_background
                                )
                            )
                            binding.statusTwo.setShadowColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    android.R.color.transparent
                                )
                            )

                            // level 3
                            binding.statusThree.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.advices_status_inactive_background
                                )
                            )
                            binding.statusThree.setShadowColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    android.R.color.transparent
                                )
                            )
                            binding.statusIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_error_black_24dp
                                )
                            )
                            binding.statusDescription.text = getString(R.string.ADVICES_STATUS_NO_DATA_DESCRIPTION)
                            // Clearing all three is needed because an earlier emission may have
                            // started the blink on any bar.
                            binding.statusOne.clearAnimation()
                            binding.statusTwo.clearAnimation()
                            binding.statusThree.clearAnimation()
                        }
                        // Level 1: only the first bar is active, and it is the one that blinks.
                        1 -> {
                            binding.statusTitle.text = getString(R.string.ADVICES_STATUS_LEVEL_1_TITLE)

                            // level 1
                            binding.statusOne.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.advices_status_active_background
                                )
                            )
                            binding.statusOne.setShadowColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorWhiteFadedLevelBar
                                )
                            )

                            // level 2
                            binding.statusTwo.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.advices_status_inactive_background
                                )
                            )
                            binding.statusTwo.setShadowColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    android.R.color.transparent
                                )
                            )

                            // level 3
                            binding.statusThree.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.advices_status_inactive_background
                                )
                            )
                            binding.statusThree.setShadowColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    android.R.color.transparent
                                )
                            )
                            binding.statusIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_round_warning_black_24dp
                                )
                            )
                            binding.statusDescription.text = getString(R.string.ADVICES_STATUS_LEVEL_1_DESCRIPTION)
                            // One Animation is loaded per emission and started on a single bar;
                            // the other two are cleared so only one bar glows.
                            binding.statusOne.startAnimation(blinkGlowAnimation)
                            binding.statusTwo.clearAnimation()
                            binding.statusThree.clearAnimation()
                        }
                        // Level 2: first two bars active, and the second one blinks.
                        2 -> {
                            binding.statusTitle.text = getString(R.string.ADVICES_STATUS_LEVEL_2_TITLE)

                            // level 1
                            binding.statusOne.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.advices_status_active_background
                                )
                            )
                            binding.statusOne.setShadowColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorWhiteFadedLevelBar
                                )
                            )

                            // level 2
                            binding.statusTwo.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.advices_status_active_background
                                )
                            )
                            binding.statusTwo.setShadowColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorWhiteFadedLevelBar
                                )
                            )

                            // level 3
                            binding.statusThree.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.advices_status_inactive_background
                                )
                            )
                            binding.statusThree.setShadowColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    android.R.color.transparent
                                )
                            )
                            binding.statusIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_baseline_campaign_black_24dp
                                )
                            )
                            binding.statusDescription.text = getString(R.string.ADVICES_STATUS_LEVEL_2_DESCRIPTION)
                            binding.statusOne.clearAnimation()
                            binding.statusTwo.startAnimation(blinkGlowAnimation)
                            binding.statusThree.clearAnimation()
                        }
                        // Level 3: all bars active, the third one blinks, with a celebration icon.
                        3 -> {
                            binding.statusTitle.text = getString(R.string.ADVICES_STATUS_LEVEL_3_TITLE)

                            // level 1
                            binding.statusOne.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.advices_status_active_background
                                )
                            )
                            binding.statusOne.setShadowColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorWhiteFadedLevelBar
                                )
                            )

                            // level 2
                            binding.statusTwo.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.advices_status_active_background
                                )
                            )
                            binding.statusTwo.setShadowColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorWhiteFadedLevelBar
                                )
                            )

                            // level 3
                            binding.statusThree.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.advices_status_active_background
                                )
                            )
                            binding.statusThree.setShadowColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorWhiteFadedLevelBar
                                )
                            )
                            binding.statusIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_celebration_black_24dp
                                )
                            )
                            binding.statusDescription.text = getString(R.string.ADVICES_STATUS_LEVEL_3_DESCRIPTION)
                            binding.statusOne.clearAnimation()
                            binding.statusTwo.clearAnimation()
                            binding.statusThree.startAnimation(blinkGlowAnimation)
                        }
                    }
                }
            }
            5 -> {
                // A null setting is skipped; otherwise its raw value is handed to updateCode.
                val setting = value as SystemParameter?
                if (setting != null) {
                    val model = host.viewModel
                    val code = setting.value
                    // updateCode runs in a coroutine of viewModelScope, so it is cancelled if the
                    // view model is cleared, and the observer returns without waiting for it.
                    model.viewModelScope.launch {
                        model.updateCode(code)
                    }
                }
            }
            6 -> {
                // Any non-null emission recomputes both totals from the view model's current
                // subscription and income values rather than from the emitted value.
                if (value != null) {
                    with(host) {
                        viewModel.monthlyTotal = viewModel.subscriptionMonthlyTotal(viewModel.subscriptionsLive.value)
                        viewModel.weeklyTotal = viewModel.incomeMonthlyTotal(viewModel.getIncomesLive().value)
                        viewModel.computeSubscriptionMonthly(viewModel.subscriptionsLive.value)
                        viewModel.computeIncomeMonthly(viewModel.getIncomesLive().value)
                        updatePercentile()
                        viewModel.refreshData()
                    }
                }
            }
            7 -> {
                // A null setting returns at once, leaving filterInput unchanged.
                val setting = value as SystemParameter? ?: return
                with(host) {
                    try {
                        // valueOf accepts only an exact enum constant name; any other string
                        // throws and the catch below falls back to NOREGION.
                        val code = CountryCode.valueOf(setting.value)
                        // Writes only when the parsed code differs from the current filter, so
                        // repeating the same setting causes no second write.
                        if (code != viewModel.filterInput.value) {
                            viewModel.filterInput.value = code
                        }
                    } catch (e: Exception) {
                        // Any exception from parsing ends with the NOREGION filter, assigned
                        // without the equality check.
                        viewModel.filterInput.value = CountryCode.NOREGION
                    }
                }
            }
            // Recomputes the percentile and refreshes without touching the totals.
            8 -> {
                with(host) {
                    updatePercentile()
                    viewModel.refreshData()
                }
            }
            // Handled exactly like kind 8.
            9 -> {
                with(host) {
                    updatePercentile()
                    viewModel.refreshData()
                }
            }
            else -> {
                // Every kind not matched above, negative ones included, lands here and treats the
                // value as the list of conversion rates.
                val rates = value as List<*>?
                with(host) {
                    // A null list throws NullPointerException; the rates are stored before both
                    // totals are recomputed from the current subscriptions and incomes, then the
                    // percentile and refresh follow as in kind 6.
                    viewModel.conversionRates = rates!!
                    viewModel.monthlyTotal = viewModel.subscriptionMonthlyTotal(viewModel.subscriptionsLive.value)
                    viewModel.weeklyTotal = viewModel.incomeMonthlyTotal(viewModel.getIncomesLive().value)
                    viewModel.computeSubscriptionMonthly(viewModel.subscriptionsLive.value)
                    viewModel.computeIncomeMonthly(viewModel.getIncomesLive().value)
                    updatePercentile()
                    viewModel.refreshData()
                }
            }
        }
    }
}
