/*
 * Sets successful on the operation, then writes it back through the DAO; if the write fails, the
 * object in memory stays flagged.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncUploadWorker
import com.garsanor.subx.vo.CloudSyncOperation

suspend fun markUploadSuccessfulSecondCoroutine(cloudSyncOperation: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    cloudSyncOperation.successful = true
    worker.database.cloudSyncOperationDao().updateOperation(cloudSyncOperation)
}
