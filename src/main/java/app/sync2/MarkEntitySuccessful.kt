/*
 * Sets the operation's successful flag in memory, then saves it through cloudSyncOperationDao so
 * the stored row matches.
 */
package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

class MarkEntitySuccessful(private val entity: CloudSyncOperation, private val worker: CloudSyncUploadWorker) {
    suspend fun run() {
        entity.setSuccessful(true)
        worker.database.cloudSyncOperationDao()
            .updateOperation(entity)
    }
}
