/*
 * Turns a value pushed into the preset screen into the region selection it shows, and the operator
 * chosen at construction decides how that value is read. With operator 0 the value is a full
 * preset list, which is passed on through filterActiveRegions. With any other operator the value
 * is a search text, and it narrows the presets currently held by the view model before the same
 * filterActiveRegions step. Either way the result is written to regionSelection.
 */
package app.ui


import util.DateUtils
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans

class PlanSearchFilter(private val viewModel: PresetViewModel, private val operator: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (operator) {
            0 -> {
                // A null list leaves regionSelection unchanged.
                val list = value as List<PresetSubscriptionWithRegionsAndPlans>?
                list?.let { viewModel.regionSelection.value = PresetViewModel.filterActiveRegions(viewModel, it) }
            }
            else -> {
                val action = value as String?
                if (!action.isNullOrEmpty()) {
                    (viewModel.presets.value as List<PresetSubscriptionWithRegionsAndPlans>?)?.let {
                        // Both sides have their diacritics stripped and are compared ignoring
                        // case, so "cafe" matches "Café".
                        val newInput = DateUtils.stripDiacritics(action)
                        val resul = it.filter { item ->
                            DateUtils.stripDiacritics(item.presetSubscription.name).contains(newInput, true)
                        }
                        viewModel.regionSelection.value = PresetViewModel.filterActiveRegions(viewModel, resul)
                    }
                } else {
                    // An empty or null query restores the full preset list, or an empty one if no
                    // presets are loaded yet.
                    val list = (viewModel.presets.value as List<PresetSubscriptionWithRegionsAndPlans>?).orEmpty()
                    viewModel.regionSelection.value = PresetViewModel.filterActiveRegions(viewModel, list)
                }
            }
        }
    }

}
