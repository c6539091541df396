/*
 * Writes a new label through the label DAO, then queues an INSERT for cloud sync, using the id
 * that comes back from the write.
 */
package app.ui2

import android.database.sqlite.SQLiteConstraintException
import app.dao.EntityWriteTask
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.OperationType
import id.c0_2

class LabelInsertTask(
    private val owner: LabelListViewModel,
    private val label: Label,
    private val labelStore: ManageViewModel
) {
    suspend fun run() {
        try {
            val labelDao = owner.labelRepository.labelDao
            val newId = (c0_2.y(labelDao.database, EntityWriteTask(labelDao, label, 1)) as Number).toLong()
            // Reached only when the write didn't throw, so a rejected label is never queued;
            // nothing is queued when cloudSyncQueuer is null.
            owner.cloudSyncQueuer?.enqueueCloudSync(
                OperationType.INSERT,
                EntityType.LABEL,
                newId.toString()
            )
        } catch (e: SQLiteConstraintException) {
            (labelStore as AddLabelPresenter).showLabelExistsError(label.name)
            // On a constraint failure the user sees the exists error, and the blank placeholder of
            // that name is dropped from the list.
            owner.removeBlankPlaceholder(label.name)
        }
    }
}
