/*
 * Saves one edited label and then queues an update for cloud sync. A unique-constraint failure on
 * the save shows a duplicate-name message and stops, so no sync is queued.
 */
package app.ui

import android.database.sqlite.SQLiteConstraintException
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.OperationType

class LabelUpdater(
    private val viewModel: LabelViewModel,
    private val label: Label,
    private val errorHandler: AddSubViewModel
) {

    /** The form the label rows call. */
    suspend fun update() = invoke()

    suspend operator fun invoke() {
        try {
            viewModel.labelRepository.labelDao.updateLabels(listOf(label))
        } catch (e: SQLiteConstraintException) {
            errorHandler.showDuplicateLabel(label.name)
            return
        }
        // Cloud sync is only queued once the write has succeeded.
        try {
            // The safe call skips the sync when no queuer is set. The label id goes to the queue
            // as a string, and a constraint failure while queuing shows the same duplicate-name
            // message.
            viewModel.cloudSyncQueuer?.enqueueCloudSync(
                OperationType.UPDATE,
                EntityType.LABEL,
                label.labelId.toString()
            )
        } catch (_: SQLiteConstraintException) {
            errorHandler.showDuplicateLabel(label.name)
        }
    }

}
