package app.ui

import com.garsanor.subx.vo.PresetRegion

/**
 * Saves the updated [PresetRegion].
 */
class NotifyDiscountsCoroutine(
    private val viewModel: DiscountsViewModel, private val presetRegion: PresetRegion
) {
    suspend fun run() {
        viewModel.presetRepository.presetDao.update(presetRegion)
    }
}
