/*
 * Marks the given sync operation as successful by setting isSuccessful and writing the changed row
 * back through the upload worker's DAO.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

class MarkSyncOperationDone(
    private val operation: CloudSyncOperation,
    private val worker: CloudSyncUploadWorker
) {
    suspend fun run() {
        operation.isSuccessful = true
        worker.database.cloudSyncOperationDao().updateOperation(operation)
    }
}
