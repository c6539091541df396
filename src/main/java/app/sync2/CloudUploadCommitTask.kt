/*
 * Sets a cloud sync operation's successful flag and saves it through the operation DAO.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun CloudUploadCommitTask(
    operation: CloudSyncOperation,
    worker: CloudSyncUploadWorker
) {
    // The caller's instance keeps the changed flag.
    operation.successful = true
    worker.database.cloudSyncOperationDao().updateOperation(operation)
}
