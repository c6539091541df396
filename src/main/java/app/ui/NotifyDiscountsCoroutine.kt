package app.ui

import androidx.room.CoroutinesRoom
import app.dao.IncomeWriteTask
import com.garsanor.subx.vo.PresetRegion
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the updated [PresetRegion].
 */
class NotifyDiscountsCoroutine(
    private val viewModel: DiscountsViewModel, private val presetRegion: PresetRegion
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val presetDao = viewModel.presetRepository.presetDao
        // Kind 4 writes the list through the dao's preset-region update adapter.
        CoroutinesRoom.execute(presetDao.database, true, IncomeWriteTask(presetDao, listOf(presetRegion), 4))
    }
}
