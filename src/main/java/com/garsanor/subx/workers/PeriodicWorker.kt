package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.coroutineScope

class PeriodicWorker(context: Context, workerParams: WorkerParameters, val db: SubXDatabase) :
    CoroutineWorker(context, workerParams) {
    /**
     * Always reports success, so WorkManager never retries this run or marks it failed.
     */
    override suspend fun doWork(): Result = coroutineScope {
        Result.success()
    }
}
