/*
 * Flags the operation as successful in place and stores it through
 * cloudSyncOperationDao().updateOperation, so the caller's object changes too.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun CloudSyncUploadWorker.uploadSuccessMarkerRetry(cloudSyncOperation: CloudSyncOperation) {
    cloudSyncOperation.isSuccessful = true
    database.cloudSyncOperationDao().updateOperation(cloudSyncOperation)
}
