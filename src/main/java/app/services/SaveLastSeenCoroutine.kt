/*
 * Records the newest plan update time across all loaded presets as the last-seen marker, writing
 * it only when it exceeds selectedId.
 */
package app.services

import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.SystemParameter

suspend fun ServicesViewModel.saveLastSeen() {
    val plans = (presets.value as List<PresetSubscriptionWithRegionsAndPlans>?)?.flatMap { it.presetRegions }?.flatMap { it.presetPlans }
    val lastUpdate = plans?.maxOfOrNull { it.presetPlan.lastUpdate }
    // Nothing is written when presets are unloaded, hold no plans, or selectedId is null.
    if (lastUpdate != null && selectedId != null) {
        if (lastUpdate > selectedId!!) {
            systemParameterRepository.updateSystemParameter(SystemParameter("SERVICES_LAST_SEEN", lastUpdate.toString()))
        }
    }
}
