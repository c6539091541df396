/*
 * Sets successful on the given CloudSyncOperation before passing it to updateOperation, so the DAO
 * receives it already flagged.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun CloudSyncUploadWorker.saveUploadedRecordAltBlock(operation: CloudSyncOperation) {
    operation.successful = true
    this@saveUploadedRecordAltBlock.database.cloudSyncOperationDao().updateOperation(operation)
}
