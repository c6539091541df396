/*
 * Handles LiveData emissions for PriceIncreasesFragment, with mode deciding what the received
 * value means. Mode 0 receives the price-increase list. Only when every filter flag is true does
 * it update the loading indicators, toolbar, adapter and count, and then start loadPriceIncreases.
 * The other modes receive a stored SystemParameter. They copy its parsed value into one view-model
 * input, or ask the view model to insert a default when nothing is stored.
 */
package app.ui

import app.ui.ExchangeRateCompanion as SubscriptionOrder
import android.view.View
import androidx.lifecycle.viewModelScope
import com.garsanor.subx.R
import com.garsanor.subx.vo.PriceIncreaseItem
import com.garsanor.subx.vo.SystemParameter
import kotlinx.coroutines.launch

class FilterChangeHandler(
    private val fragment: PriceIncreasesFragment,
    private val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(param1: Any?) {
        when (mode) {
            0 -> {
                // An empty filterState also counts as all enabled, because all returns true on an
                // empty map.
                val allFiltersEnabled = fragment.viewModel.filterState.values.all { it == true }

                if (allFiltersEnabled) {
                    fragment.binding.loading = false

                    // The second loading row stays visible while either plansInput or
                    // pendingIncreasesOnInput is true.
                    if (fragment.viewModel.plansInput.value != true && fragment.viewModel.pendingIncreasesOnInput.value != true) {
                        fragment.binding.loadingItemSecond.root.visibility = View.GONE
                    } else {
                        fragment.binding.loadingItemSecond.root.visibility = View.VISIBLE
                    }

                    // A null list becomes an empty one, which hides the fold item and sets
                    // itemCount to 0.
                    val validList = (param1 as List<PriceIncreaseItem>?)?.toList() ?: emptyList()
                    fragment.binding.toolbar.menu.findItem(R.id.fold_unfold_cards).isVisible = validList.isNotEmpty()

                    fragment.adapter.submitList(validList)
                    fragment.binding.itemCount = validList.size
                    fragment.binding.invalidateAll()

                    val viewModel = fragment.viewModel
                    val selectedId = fragment.selectedId
                    // Runs in viewModelScope, so the load is tied to the view model's lifetime
                    // rather than to the fragment view.
                    viewModel.viewModelScope.launch {
                        viewModel.loadPriceIncreases(selectedId)
                    }
                }
            }
            // Modes 1 and 2 and all other values go to applySetting, which checks mode again.
            1 -> {
                applySetting(param1 as SystemParameter?)
            }
            2 -> {
                applySetting(param1 as SystemParameter?)
            }
            else -> {
                applySetting(param1 as SystemParameter?)
            }
        }
    }

    private fun applySetting(finalSetting: SystemParameter?) {
        when (mode) {
            1 -> {
                if (finalSetting != null) {
                    // The stored value is an index into the enum: "1" picks the second constant. A
                    // non-numeric value or an index outside values() throws.
                    val newOrder = SubscriptionOrder.values()[Integer.parseInt(finalSetting.value)]
                    // The input is written only when the value differs, because setting a LiveData
                    // value notifies observers even when the value is equal.
                    if (newOrder != fragment.viewModel.orderByInput.value) {
                        fragment.viewModel.orderByInput.value = newOrder
                    }
                } else {
                    // When nothing is stored, a default is inserted asynchronously and the input
                    // is left unchanged for now.
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.insertDefaultOrderBy()
                    }
                }
            }
            2 -> {
                if (finalSetting != null) {
                    // toBoolean returns true only for "true" in any letter case, so other text
                    // such as "1" gives false.
                    val newValue = finalSetting.value.toBoolean()
                    if (newValue != fragment.viewModel.pendingIncreasesOnInput.value) {
                        fragment.viewModel.pendingIncreasesOnInput.value = newValue
                    }
                } else {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.insertDefaultMySubscriptionsFilter()
                    }
                }
            }
            else -> {
                if (finalSetting != null) {
                    val newValue = finalSetting.value.toBoolean()
                    if (newValue != fragment.viewModel.plansInput.value) {
                        fragment.viewModel.plansInput.value = newValue
                    }
                } else {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.insertDefaultPendingIncreasesFilter()
                    }
                }
            }
        }
    }
}
