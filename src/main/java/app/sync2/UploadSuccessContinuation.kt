/*
 * Flags the cloud sync operation as successful and writes the changed record back through the
 * operation DAO.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun uploadSuccess(operation: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    operation.successful = true
    worker.database.cloudSyncOperationDao().updateOperation(operation)
}
