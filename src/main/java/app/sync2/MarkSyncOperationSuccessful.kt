/*
 * Sets isSuccessful on the given operation and persists it through the upload worker's DAO, so the
 * flag reaches the stored row.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

class MarkSyncOperationSuccessful(
    private val operation: CloudSyncOperation,
    private val worker: CloudSyncUploadWorker
) {
    suspend fun run() {
        operation.isSuccessful = true
        worker.database.cloudSyncOperationDao().updateOperation(operation)
    }
}
