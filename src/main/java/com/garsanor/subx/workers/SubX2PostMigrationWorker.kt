/*
 * WorkManager coroutine worker that hands its whole job to PostMigrationDoWork and returns that
 * object's run result. It passes itself, which exposes the injected database field.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.coroutineScope

class SubX2PostMigrationWorker(context: Context, workerParams: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = coroutineScope { app.sync2.PostMigrationDoWork(this@SubX2PostMigrationWorker).run() }
}
