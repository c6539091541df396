/*
 * Runs cloudSyncDiffTransaction in one Room transaction on the worker's database, so its writes
 * commit or fail together.
 */
package app.sync2

import androidx.room.withTransaction
import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.garsanor.subx.workers.cloudSyncDiffTransaction

suspend fun cloudSyncDiffContinuation3(worker: CloudSyncDiffWorker) {
    val database = worker.database
    val db = database
    db.withTransaction { cloudSyncDiffTransaction(worker) }
}
