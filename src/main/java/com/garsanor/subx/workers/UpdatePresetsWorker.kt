package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.TimeUnit

/**
 * Needs a custom WorkerFactory because the database is a constructor argument.
 */
class UpdatePresetsWorker(
    context: Context,
    workerParams: WorkerParameters,
    val database: SubXDatabase
) : CoroutineWorker(context, workerParams) {

    /**
     * Starts at zero until assigned.
     */
    var timestamp: Long = 0L

    /**
     * Ten untyped lists, all starting empty; their element types are not enforced.
     */
    var firstPresets: MutableList<Any> = ArrayList()
    var secondPresets: MutableList<Any> = ArrayList()
    var thirdPresets: MutableList<Any> = ArrayList()
    var fourthPresets: MutableList<Any> = ArrayList()
    var fifthPresets: MutableList<Any> = ArrayList()
    var sixthPresets: MutableList<Any> = ArrayList()
    var seventhPresets: MutableList<Any> = ArrayList()
    var eighthPresets: MutableList<Any> = ArrayList()
    var ninthPresets: MutableList<Any> = ArrayList()
    var tenthPresets: MutableList<Any> = ArrayList()

    /**
     * coroutineScope does not return until every child coroutine has completed.
     */
    override suspend fun doWork(): Result = coroutineScope {
        updatePresets()
    }

    // Appends a delayed UpgradePlansWorker run to the unique "upgradePlans" chain
    private fun enqueueUpgradePlans() {
        // The 10 second delay holds this request back before it may run.
        val dataChecker =
            OneTimeWorkRequestBuilder<UpgradePlansWorker>()
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build()

        // APPEND queues this request after any pending "upgradePlans" work; if that work fails or
        // is cancelled, this request ends the same way.
        WorkManager
            .getInstance(applicationContext)
            .enqueueUniqueWork(
                "upgradePlans",
                ExistingWorkPolicy.APPEND,
                dataChecker
            )
    }

}
