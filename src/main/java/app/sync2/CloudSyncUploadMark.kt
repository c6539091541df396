package app.sync2

import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker

/**
 * The flag is set on co before updating, so the caller's object changes too.
 */
private suspend fun cloudSyncUploadMark(co: CloudSyncOperation, worker: CloudSyncUploadWorker) {
    // We consider this operation successful and commit it
    co.successful = true
    val dao = worker.database.cloudSyncOperationDao()
    dao.updateOperation(co)
}
