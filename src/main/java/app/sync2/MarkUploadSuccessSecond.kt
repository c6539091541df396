/*
 * Records a cloud sync operation as successful in the worker's database.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

internal suspend fun markUploadSuccessSecond(operation: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    operation.isSuccessful = true
    val dao = worker.database.cloudSyncOperationDao()
    // Persists the flag; otherwise only the in-memory object would change.
    dao.updateOperation(operation)
}
