/*
 * Marks the operation as successful, then saves that flag through the worker's cloud sync
 * operation DAO.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun markUploadSuccess(operation: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    operation.also {
        it.successful = true
        worker.database.cloudSyncOperationDao().updateOperation(it)
    }
}
