/*
 * WorkManager job that hands its work to UpdateWidgetCoroutine; the database constructor parameter
 * means a custom WorkerFactory must construct it.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class UpdateWidgetWorker(
    context: Context,
    workerParams: WorkerParameters,
    db: SubXDatabase
) : CoroutineWorker(context, workerParams) {

    /**
     * The object is cast to a suspend CoroutineScope lambda and invoked in this scope, giving the
     * worker's Result.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun doWork(): Result = coroutineScope {
        (app.sync2.UpdateWidgetCoroutine(this@UpdateWidgetWorker, null) as suspend CoroutineScope.() -> Result).invoke(this)
    }

}
