/*
 * Marks one cloud sync operation as successful and saves the change through the operation DAO.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

private suspend fun markUploadSuccessForBatch(
    op: CloudSyncOperation,
    worker: CloudSyncUploadWorker
) {
    op.successful = true
    worker.database.cloudSyncOperationDao().updateOperation(op)
}
