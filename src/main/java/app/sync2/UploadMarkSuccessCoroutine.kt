package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

/**
 * Marks the operation as successful in the database.
 */
suspend fun uploadMarkSuccessCoroutine(job: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    // Set the flag on the passed job first so the DAO update persists it.
    job.setSuccessful(true)
    worker.database.getCloudSyncOperationDao().updateOperation(job)
}
