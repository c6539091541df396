/*
 * Uploads pending cloud sync operations in a WorkManager coroutine worker; the job receives the
 * worker, through which it can reach the database, and the value of its run becomes the work
 * result.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.coroutineScope

class CloudSyncUploadWorker(context: Context, workerParams: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, workerParams) {
    /**
     * Uploads the pending cloud sync operations ([app.sync2.CloudSyncUploadJob]).
     */
    override suspend fun doWork(): Result = coroutineScope {
        app.sync2.CloudSyncUploadJob(this@CloudSyncUploadWorker).run()
    }
}
