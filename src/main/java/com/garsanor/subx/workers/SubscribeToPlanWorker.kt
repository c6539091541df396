package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.coroutineScope

class SubscribeToPlanWorker(context: Context, workerParams: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, workerParams) {
    /**
     * Delegates to SubscribeToPlanAction; coroutineScope waits for any child coroutines before
     * returning the Result.
     */
    override suspend fun doWork(): Result = coroutineScope { SubscribeToPlanAction(this@SubscribeToPlanWorker) }
}
