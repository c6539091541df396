/*
 * Flags the record successful in memory, then saves it, so a failing update leaves the flag set.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

suspend fun uploadRecordSuccessCoroutine(
    record: CloudSyncOperation,
    uploadWorker: CloudSyncUploadWorker
) {
    record.successful = true
    uploadWorker.database.cloudSyncOperationDao.updateOperation(record)
}
