/*
 * Acts as a one-argument function object that reacts to observed values for the home screen, and
 * [kind] decides how the value is read: 0 is a list of subscriptions, 1 a list of incomes, 2 a
 * nullable SystemParameter for the news language filter, and any other kind a two-element list of
 * preset collections. For kinds 0 and 1 it stores a monthly total on the fragment's view model,
 * derives a difference for the payments figure, and then refreshes the fragment's views in a fixed
 * order.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.garsanor.subx.ui.home.HomeFragment
import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.launch

/**
 * Observer callback for the home screen; [kind] selects which data it handles.
 */
class HomeFragmentCallback2(
    val fragment: HomeFragment,
    val kind: Int,
) : (Any?) -> Unit {

    fun handleList(list: List<Any?>) {
        val vm = fragment.viewModel
        when (kind) {
            0 -> {
                // The cast is unchecked, so a list of another element type fails only when
                // elements are read; the sum is taken before the total is stored.
                val subscriptionTotal = vm.sumSubscriptions(list as List<BillGenerator>).toDouble()
                vm.computeSubscriptionSummary(list)
                vm.updatePaymentMethodCount()
                // Recomputes the income summary from the current value of the income LiveData,
                // which may still be null.
                vm.computeIncomeSummary(vm.incomesLive.value)
                vm.monthlySubscriptionTotal = subscriptionTotal
                // Uses previousTotal rather than the income total: with previousTotal 500 and
                // subscriptionTotal 120, netDiff is 380.
                val netDiff = vm.previousTotal - subscriptionTotal
                fragment.animateSpending(subscriptionTotal)
                fragment.animatePaymentsTotal(netDiff)
                fragment.updateSpendingChart()
                fragment.updateUpcoming()
                fragment.updateAdvices()
                fragment.updateRegionScore()
                // Each refresh step reads state set above, so the totals must be assigned before
                // these calls.
                vm.restartIncomeLoad()
                fragment.loadStartTips()
                fragment.adjustLayoutHeight()
            }
            1 -> {
                val total = vm.sumMonthlyIncome(list as List<IncomeWithRelations>)
                vm.computeIncomeSummary(list)
                vm.updatePaymentMethodCount()
                vm.computeSubscriptionSummary(vm.subscriptionsLive.value)
                vm.monthlyIncomeTotal = total
                // With an income total of 3000 and a stored subscription total of 120, the
                // payments figure animates to 2880.
                val netDiff = total - vm.monthlySubscriptionTotal
                fragment.animateIncome(total)
                fragment.animatePaymentsTotal(netDiff)
                fragment.updateSpendingChart()
                fragment.updateUpcoming()
                fragment.updateAdvices()
                fragment.updateRegionScore()
                vm.restartIncomeLoad()
                fragment.loadStartTips()
                fragment.adjustLayoutHeight()
            }
            else -> {
                // Requires at least two elements, each a Collection; a shorter list or another
                // element type throws.
                vm.presetItems = (list[0] as Collection<Any?>).toMutableList()
                vm.presetPlanItems = (list[1] as Collection<Any?>).toMutableList() as List<PresetPlanWithRelations>
            }
        }
    }

    override fun invoke(item: Any?) {
        when (kind) {
            // A null item fails the cast for these kinds.
            0, 1 -> handleList(item as List<Any?>)
            2 -> {
                val param = item as SystemParameter?
                if (param != null) {
                    // Posts only when the stored value differs, so observers of the language
                    // LiveData are not notified again with the same value.
                    if (param.value != fragment.viewModel.newsFilterLanguageLive.value) {
                        fragment.viewModel.newsFilterLanguageLive.postValue(param.value)
                    }
                } else {
                    val vm = fragment.viewModel
                    // No parameter is stored yet, so a default is inserted in the view model's
                    // scope; any exception from the insert is swallowed.
                    vm.viewModelScope.launch {
                        try {
                            vm.systemParameterRepository.insertSystemParameter(
                                SystemParameter(
                                    "NEWS_FILTER_BY_LANGUAGE",
                                    "default",
                                ),
                            )
                        } catch (ex: Exception) {
                        }
                    }
                }
            }
            else -> handleList(item as List<Any?>)
        }
    }
}
