/*
 * Coroutine worker whose doWork builds a SubscribeToPlanAction for itself and casts it to a
 * suspend CoroutineScope lambda. It then invokes that lambda inside coroutineScope, and its Result
 * becomes the worker's result.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SubscribeToPlanWorker(context: Context, workerParams: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, workerParams) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun doWork(): Result = coroutineScope { (app.sync2.SubscribeToPlanAction(this@SubscribeToPlanWorker, null) as suspend CoroutineScope.() -> Result).invoke(this) }
}
