package app.ui

import android.database.sqlite.SQLiteConstraintException
import app.dao.EntityWriteTask
import id.c0_2
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.EntityType

/**
 * Inserts the label, then queues a cloud sync keyed by the new row id. If the insert breaks a
 * database constraint, no sync is queued, the duplicate name is shown and the draft label with
 * that name is removed.
 */
class LabelInsertCoroutine(
    val firstTask: LabelViewModel,
    val secondTask: Label,
    val thirdTask: AddSubViewModel
) {

    suspend operator fun invoke() {
        try {
            val labelId: Long = c0_2.y(firstTask.labelRepository.labelDao.database, EntityWriteTask(firstTask.labelRepository.labelDao, secondTask, 1)) as Long
            firstTask.selection?.enqueueCloudSync(
                OperationType.INSERT, EntityType.LABEL, labelId.toString())

        } catch (e: SQLiteConstraintException) {
            thirdTask.showDuplicateLabel(secondTask.name)
            firstTask.removeDraftLabel(secondTask.name)
        }
    }

}
