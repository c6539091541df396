/*
 * Sets the operation's successful flag and saves the updated operation through the cloud sync
 * operation DAO.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

private suspend fun markUploadSuccessForRetry(
    op: CloudSyncOperation,
    worker: CloudSyncUploadWorker
) {
    op.successful = true
    worker.database.cloudSyncOperationDao().updateOperation(op)
}
