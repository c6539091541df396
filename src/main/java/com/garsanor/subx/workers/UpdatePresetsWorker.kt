/*
 * WorkManager job that holds the database and ten public preset lists and runs UpdatePresetsTask
 * with itself as input. Because the lists and timestamp are public vars, any object given this
 * worker can fill or read them during the run. enqueueUpgradePlans schedules a follow-up worker.
 * The extra database parameter means a custom WorkerFactory must build it.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.vo.News
import com.garsanor.subx.vo.PresetPlan
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.vo.PresetSubscription
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.TimeUnit

class UpdatePresetsWorker(
    context: Context,
    workerParams: WorkerParameters,
    val database: SubXDatabase
) : CoroutineWorker(context, workerParams) {

    /**
     * Stays 0L until set.
     */
    var timestamp: Long = 0L

    /**
     * Ten lists, all starting empty: new then stored icons, preset subscriptions, regions, plans
     * and news.
     */
    var presets1: MutableList<Icon> = ArrayList()
    var presets2: MutableList<Icon> = ArrayList()
    var presets3: MutableList<PresetSubscription> = ArrayList()
    var presets4: MutableList<PresetSubscription> = ArrayList()
    var presets5: MutableList<PresetRegion> = ArrayList()
    var presets6: MutableList<PresetRegion> = ArrayList()
    var presets7: MutableList<PresetPlan> = ArrayList()
    var presets8: MutableList<PresetPlan> = ArrayList()
    var presets9: MutableList<News> = ArrayList()
    var presets10: MutableList<News> = ArrayList()

    /**
     * The task's run value, executed inside this scope, becomes the worker's Result.
     */
    override suspend fun doWork(): Result = coroutineScope {
        app.sync2.UpdatePresetsTask(this@UpdatePresetsWorker).run(this)
    }

    // Appends a delayed UpgradePlansWorker run to the unique "upgradePlans" chain
    fun enqueueUpgradePlans() {
        // The request cannot start until at least 10 seconds after it is enqueued.
        val dataChecker =
            OneTimeWorkRequestBuilder<UpgradePlansWorker>()
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build()

        // With APPEND, a new request waits behind any pending or running "upgradePlans" work, and
        // if that work fails or is cancelled, this one ends the same way.
        WorkManager
            .getInstance(applicationContext)
            .enqueueUniqueWork(
                "upgradePlans",
                ExistingWorkPolicy.APPEND,
                dataChecker
            )
    }

}
