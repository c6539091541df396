/*
 * Runs runPeriodicTasks in a WorkManager coroutine worker and returns its value as the work
 * result; the worker keeps the context and the database as public val properties.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import app.sync2.runPeriodicTasks
import kotlinx.coroutines.coroutineScope

class PeriodicWorker(val context: Context, workerParams: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, workerParams) {
    /**
     * Enqueues the one-off workers that are due ([app.sync2.runPeriodicTasks]).
     */
    override suspend fun doWork(): Result = coroutineScope {
        runPeriodicTasks()
    }
}
