/*
 * Sets the operation's successful flag, then hands it to cloudSyncOperationDao().updateOperation,
 * in that order.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun CloudSyncUploadWorker.saveUploadedRecordBlock2(operation: CloudSyncOperation) {
    operation.successful = true
    this@saveUploadedRecordBlock2.database.cloudSyncOperationDao().updateOperation(operation)
}
