/*
 * Marks a sync operation as successful on the passed object and persists that change through the
 * operation DAO.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun CloudSyncUploadContinuation2(
    op: CloudSyncOperation,
    worker: CloudSyncUploadWorker
) {
    op.successful = true
    worker.database.cloudSyncOperationDao().updateOperation(op)
}
