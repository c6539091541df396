/*
 * Marks a cloud sync operation successful and saves it through the worker database's operation
 * DAO; the flag is set before updateOperation so the stored row carries it.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun cloudSyncUploadMarkContinuation(operation: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    operation.successful = true
    val uid = worker.database
    val operationDao = uid.cloudSyncOperationDao()
    val cloudSyncDao = operationDao
    cloudSyncDao.updateOperation(operation)
}
