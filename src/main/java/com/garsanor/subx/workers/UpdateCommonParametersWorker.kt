/*
 * Coroutine worker whose doWork creates an UpdateCommonParametersCoroutine for itself and casts it
 * to a suspend CoroutineScope lambda. It runs that lambda inside coroutineScope and returns its
 * Result as the worker's outcome.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class UpdateCommonParametersWorker(context: Context, workerParams: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, workerParams) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun doWork(): Result = coroutineScope { (app.sync2.UpdateCommonParametersCoroutine(this@UpdateCommonParametersWorker, null) as suspend CoroutineScope.() -> Result).invoke(this) }
}
