/*
 * Saves edits to an existing label, queues an UPDATE of its labelId for cloud sync, then renames
 * it in the presenter from labelName to label.name.
 */
package app.ui2

import android.database.sqlite.SQLiteConstraintException
import app.dao.EntityWriteTask
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.OperationType
import id.c0_2

class LabelUpdateTask(
    private val owner: LabelListViewModel,
    private val label: Label,
    private val labelStore: ManageViewModel,
    private val labelName: String
) {
    suspend fun run() {
        try {
            val labelDao = owner.labelRepository.labelDao
            // The write's result is not used; the id to sync comes from the label itself.
            c0_2.y(labelDao.database, EntityWriteTask(labelDao, label, 0))
            owner.cloudSyncQueuer?.enqueueCloudSync(
                OperationType.UPDATE,
                EntityType.LABEL,
                label.labelId.toString()
            )
            (labelStore as AddLabelPresenter).renameLabel(labelName, label.name)
        } catch (e: SQLiteConstraintException) {
            (labelStore as AddLabelPresenter).showLabelExistsError(label.name)
            (labelStore as AddLabelPresenter).renameLabel(label.name, labelName)
        }
    }
}
