package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

/**
 * Marks the sync operation as successful and stores it.
 */
internal suspend fun CloudSyncUploadMarkSuccessB(
    syncRecord: CloudSyncOperation,
    worker: CloudSyncUploadWorker
) {
    // The flag must be set before updateOperation, or the stored row misses it.
    syncRecord.setSuccessful(true)
    worker.database.cloudSyncOperationDao().updateOperation(syncRecord)
}
