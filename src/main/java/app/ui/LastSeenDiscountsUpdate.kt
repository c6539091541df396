package app.ui

import com.garsanor.subx.vo.PresetPlanWithRelations
import com.garsanor.subx.vo.SystemParameter

/**
 * Checks discounts for updates and saves the latest lastUpdate to system parameters
 * if it's newer than the last seen discount.
 */
class LastSeenDiscountsUpdate(
    private val viewModel: DiscountsViewModel,
    private val lastSeen: Long?
) {
    suspend fun update() {
        // Null items and plans without timestamps count as 0, and an empty list gives null, so
        // neither can be saved.
        val latestLastUpdate = viewModel.discounts.map(::lastUpdateOf).maxOrNull()
        if (latestLastUpdate == null || latestLastUpdate == 0L) {
            return
        }
        // A null lastSeen saves nothing; only a known, older value moves forward.
        if (lastSeen != null && latestLastUpdate > lastSeen) {
            viewModel.systemParameterRepository.insertSystemParameter(
                SystemParameter("DISCOUNTS_LAST_SEEN", latestLastUpdate.toString())
            )
        }
    }

    private fun lastUpdateOf(item: PresetPlanWithRelations?): Long {
        val plan = item?.presetPlan
        return plan?.lastUpdateDiscount ?: plan?.lastUpdate ?: 0
    }
}
