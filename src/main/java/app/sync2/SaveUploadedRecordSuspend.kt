/*
 * Flags the operation successful first, then passes it to the upload worker's
 * cloudSyncOperationDao for updateOperation.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun CloudSyncUploadWorker.saveUploadedRecordBlock(operation: CloudSyncOperation) {
    operation.successful = true
    this@saveUploadedRecordBlock.database.cloudSyncOperationDao().updateOperation(operation)
}
