/*
 * Sets isSuccessful on a cloud sync operation, then saves it back through its DAO.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun markUploadSuccessfulJob(subscription: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    subscription.isSuccessful = true
    worker.database.cloudSyncOperationDao.updateOperation(subscription)
}
