/*
 * Marks a cloud sync operation successful and saves it to the database.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

internal suspend fun markUploadSuccessFirst(operation: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    // Set before updating, so the saved row includes it.
    operation.isSuccessful = true
    val dao = worker.database.cloudSyncOperationDao()
    dao.updateOperation(operation)
}
