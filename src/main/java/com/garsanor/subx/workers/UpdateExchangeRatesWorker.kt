/*
 * WorkManager job that hands its work to FetchExchangeRatesCoroutine; the extra database parameter
 * means a custom WorkerFactory must build it.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class UpdateExchangeRatesWorker(
    context: Context,
    workerParams: WorkerParameters,
    val database: SubXDatabase
) : CoroutineWorker(context, workerParams) {

    /**
     * The object is cast to a suspend CoroutineScope lambda and run in this scope, so its Result
     * is the worker's result.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun doWork(): Result = coroutineScope {
        (app.sync2.FetchExchangeRatesCoroutine(this@UpdateExchangeRatesWorker, null) as suspend CoroutineScope.() -> Result).invoke(this)
    }

}
