/*
 * Marks a cloud sync operation as successful and saves that flag through the worker's operation
 * DAO.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun cloudSyncUploadMarkSuccessful(operation: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    operation.successful = true
    val dao = worker.database.cloudSyncOperationDao()
    dao.updateOperation(operation)
}
