package app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The price history's region: setting its id loads the region's plans, which feed the chart
 * (presetsInput) and the score (scorePlansInput).
 */
class RegionIdInput(private val viewModel: PriceHistoryViewModel) {
    fun set(presetRegionId: Long) {
        viewModel.viewModelScope.launch {
            val region = withContext(Dispatchers.IO) { viewModel.presetRepository.presetDao.getPresetRegion(presetRegionId) }
            val plans = region?.presetPlans ?: emptyList()
            viewModel.presetsInput.value = plans
            viewModel.scorePlansInput.value = plans
        }
    }
}
