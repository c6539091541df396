/*
 * Sets a cloud sync operation's successful flag to true, then writes the changed operation back
 * through the worker database's cloud sync operation DAO.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun cloudSyncUploadSuccessContinuation(operation: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    operation.successful = true
    val uid = worker.database
    val operationDao = uid.cloudSyncOperationDao()
    val cloudSyncDao = operationDao
    cloudSyncDao.updateOperation(operation)
}
