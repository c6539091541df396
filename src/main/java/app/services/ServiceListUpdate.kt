/*
 * Refreshes the view model's combinedPlans from either a new preset list (mode 0) or a search
 * query (any other mode). Every path runs its list through filterActiveRegions and then
 * filterAndSortSubscriptions before passing it to combinedPlans.k.
 */
package app.services

import androidx.lifecycle.viewModelScope
import util.DateUtils as TextNormalizer
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import kotlinx.coroutines.launch

class ServiceListUpdate(val viewModel: ServicesViewModel, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (mode) {
            0 -> {
                // A null list leaves combinedPlans unchanged.
                val list = p1 as List<PresetSubscriptionWithRegionsAndPlans>?
                if (list != null) {
                    // The last-seen save is launched, not awaited, so publishing the list does not
                    // wait for it.
                    viewModel.viewModelScope.launch { viewModel.saveLastSeen() }
                    viewModel.combinedPlans.k(viewModel.filterAndSortSubscriptions(viewModel.filterActiveRegions(list)))
                }
            }
            else -> {
                // Keeps the presets whose normalized name contains the normalized query, ignoring case
                val query = p1 as String?
                if (!(query == null || query.length == 0)) {
                    val presets = viewModel.presets.value
                    // If no presets have loaded yet, a non-empty query publishes nothing.
                    if (presets != null) {
                        val matches = ArrayList<PresetSubscriptionWithRegionsAndPlans>()
                        for (preset in presets) {
                            val name = TextNormalizer.normalize(preset.presetSubscription.name)
                            if (name.contains(TextNormalizer.normalize(query), true)) {
                                matches.add(preset)
                            }
                        }
                        viewModel.combinedPlans.k(viewModel.filterAndSortSubscriptions(viewModel.filterActiveRegions(matches)))
                    }
                } else {
                    // An empty or null query restores the full preset list, and with no presets
                    // loaded the pipeline receives an empty list.
                    val presets = viewModel.presets.value
                    viewModel.combinedPlans.k(viewModel.filterAndSortSubscriptions(viewModel.filterActiveRegions(presets ?: emptyList())))
                }
            }
        }
    }
}
