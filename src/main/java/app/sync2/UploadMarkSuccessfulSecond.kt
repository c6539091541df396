/*
 * Marks the operation successful in memory first, then persists it with updateOperation on the
 * worker's database.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun uploadMarkSuccessfulSecond(operation: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    operation.setSuccessful(true)
    worker.database.cloudSyncOperationDao().updateOperation(operation)
}
