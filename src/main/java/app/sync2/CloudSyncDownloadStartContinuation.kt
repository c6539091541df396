/*
 * Runs the whole download continuation inside one Room transaction, so its deletes and inserts
 * commit together or not at all.
 */
package app.sync2

import androidx.room.withTransaction
import com.garsanor.subx.workers.CloudSyncDownloadWorker

suspend fun CloudSyncDownloadStartContinuation(worker:CloudSyncDownloadWorker) {
    val db = worker.database

    db.withTransaction { CloudSyncDownloadContinuation2(worker) }
}
