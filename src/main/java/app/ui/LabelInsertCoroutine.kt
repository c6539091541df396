package app.ui

import android.database.sqlite.SQLiteConstraintException
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.EntityType

/**
 * Inserts the label, then queues a cloud sync keyed by the new row id. If the insert breaks a
 * database constraint, no sync is queued and the draft label with that name is removed from both
 * view models.
 */
class LabelInsertCoroutine(
    val firstTask: LabelViewModel,
    val secondTask: Label,
    val thirdTask: AddSubViewModel
) {

    suspend operator fun invoke() {
        try {
            val labelId: Long = firstTask.repository.labelDao.insertLabel(secondTask)
            firstTask.selection?.enqueueCloudSync(
                OperationType.INSERT, EntityType.LABEL, labelId.toString())

        } catch (e: SQLiteConstraintException) {
            thirdTask.removeDraftLabel(secondTask.name)
            firstTask.removeDraftLabel(secondTask.name)
        }
    }

}
