package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

/**
 * Marks the sync operation as successful and stores it.
 */
internal suspend fun CloudSyncUploadMarkSuccessC(
    syncRecord: CloudSyncOperation,
    worker: CloudSyncUploadWorker
) {
    // Set the flag first, because updateOperation stores the record as it stands.
    syncRecord.setSuccessful(true)
    worker.database.cloudSyncOperationDao().updateOperation(syncRecord)
}
