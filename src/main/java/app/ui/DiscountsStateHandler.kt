/*
 * Applies stored settings and loaded lists to the discounts screen, with kind choosing the target.
 * Kinds 0 to 2 copy a SystemParameter into the view model's order, free trial or subscriptions
 * LiveData; when the setting is missing, each launches its own job in viewModelScope. Any other
 * kind treats its argument as a list and refreshes the screen once every filter default is ready.
 */
package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.garsanor.subx.vo.SystemParameter

internal class DiscountsStateHandler(
    private val model: DiscountsFragment,
    private val kind: Int)
    : Function1<Any?, Unit> {

    private fun applySetting(setting: SystemParameter?) {
        when (kind) {
            0 -> {
                if (setting != null) {
                    // The stored text is an index into ExchangeRateCompanion.values(), so "2"
                    // selects the third constant; text that is not a number, or is out of range,
                    // throws.
                    val dbValue = ExchangeRateCompanion.values()[setting.value.toInt()]
                    // Assigning only on change avoids re-notifying observers with an equal value.
                    if (dbValue != model.viewModel.orderByLive.value) {
                        model.viewModel.orderByLive.value = dbValue
                    }
                } else {
                    val vm = model.viewModel
                    vm.viewModelScope.launch { DiscountsOrderSaver(vm)() }
                }
            }

            1 -> {
                if (setting != null) {
                    // String.toBoolean() gives true only for "true", ignoring case, and false for
                    // any other text.
                    val dbValue = setting.value.toBoolean()
                    if (dbValue != model.viewModel.freeTrialOnLive.value) {
                        model.viewModel.freeTrialOnLive.value = dbValue
                    }
                } else {
                    val vm = model.viewModel
                    vm.viewModelScope.launch { MyDiscountsFilterJob(vm)() }
                }
            }

            else -> {
                if (setting != null) {
                    val dbValue = setting.value.toBoolean()
                    if (dbValue != model.viewModel.subscriptionsSelectedLive.value) {
                        model.viewModel.subscriptionsSelectedLive.value = dbValue
                    }
                } else {
                    val vm = model.viewModel
                    vm.viewModelScope.launch { FreeTrialFilterJob(vm)() }
                }
            }
        }
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0,1 ,2 -> {
                val setting = arg as SystemParameter?
                applySetting(setting)
            }

            else -> {
                val list = arg as List<*>
                val vm = model.viewModel
                // Until every entry in filterDefaults is true, the list event is ignored and the
                // loading state stays.
                if (vm.filterDefaults.values.all { it == true }) {
                    model.binding.setLoading(false)
                    // The indicator is shown while either the free trial filter or the
                    // subscriptions filter is on.
                    if (model.viewModel.freeTrialOnLive.value == true || model.viewModel.subscriptionsSelectedLive.value == true) {
                        model.binding.filterIndicator.visibility = View.VISIBLE
                    } else {
                        model.binding.filterIndicator.visibility = View.GONE
                    }
                    model.updateDiscountList()
                    val vm2 = model.viewModel
                    vm2.viewModelScope.launch {
                        // Records the last seen discounts for this screen's labelId once the list
                        // is refreshed.
                        LastSeenDiscountsUpdate(vm2, model.labelId).update() }
                }
            }
        }
    }
}
