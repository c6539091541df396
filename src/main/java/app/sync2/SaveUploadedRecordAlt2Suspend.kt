/*
 * Marks a sync operation successful, then hands it to cloudSyncOperationDao().updateOperation, so
 * the DAO receives the flag already set.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun CloudSyncUploadWorker.saveUploadedRecordAlt2Block(operation: CloudSyncOperation) {
    operation.successful = true
    this@saveUploadedRecordAlt2Block.database.cloudSyncOperationDao().updateOperation(operation)
}
