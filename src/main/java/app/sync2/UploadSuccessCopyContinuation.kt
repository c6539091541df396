/*
 * Sets the operation's successful flag to true and saves the updated record through the cloud sync
 * operation DAO.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun uploadSuccessCopy(operation: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    operation.successful = true
    worker.database.cloudSyncOperationDao().updateOperation(operation)
}
