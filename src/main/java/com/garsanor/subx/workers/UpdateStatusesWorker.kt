/*
 * WorkManager job whose result comes from updateStatusesContinuation; the database parameter means
 * a custom WorkerFactory must construct it.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.coroutineScope

class UpdateStatusesWorker(
    context: Context,
    workerParams: WorkerParameters,
    val database: SubXDatabase
) : CoroutineWorker(context, workerParams) {

    /**
     * Runs inside the opened scope, so child coroutines finish before doWork returns.
     */
    override suspend fun doWork(): Result = coroutineScope {
        app.sync2.updateStatusesContinuation(this@UpdateStatusesWorker)
    }

}
