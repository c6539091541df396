/*
 * Updates preset statistics in a WorkManager coroutine worker: doWork casts the object that
 * app.sync2.PresetStatsCoroutine returns for this worker to a suspend lambda with a CoroutineScope
 * receiver. It then invokes that lambda on the current scope, so the lambda's Result becomes the
 * work result.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class PresetStatsWorker(context: Context, workerParams: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, workerParams) {

    /**
     * Counts the preset subscription in the preset stats ([app.sync2.PresetStatsCoroutine]).
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun doWork(): Result = coroutineScope {
        (app.sync2.PresetStatsCoroutine(this@PresetStatsWorker, null) as suspend CoroutineScope.() -> Result).invoke(this)
    }
}
