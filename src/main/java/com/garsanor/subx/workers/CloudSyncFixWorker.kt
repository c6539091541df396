package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garsanor.subx.db.SubXDatabase
import kotlinx.coroutines.coroutineScope

/**
 * Holds one list per synced table. A fresh instance per run means nothing here carries over
 * between runs.
 */
class CloudSyncFixWorker(context: Context, workerParams: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, workerParams) {

    var labels = mutableListOf<Any>()
    var paymentMethods = mutableListOf<Any>()
    var subscriptions = mutableListOf<Any>()
    var subscriptionIntervals = mutableListOf<Any>()
    var subscriptionPrices = mutableListOf<Any>()
    var subscriptionLabels = mutableListOf<Any>()
    var incomes = mutableListOf<Any>()
    var incomeIntervals = mutableListOf<Any>()
    var incomePrices = mutableListOf<Any>()
    var incomeLabels = mutableListOf<Any>()

    /**
     * Repairs the user's cloud data ([app.sync2.cloudSyncFixCoroutine3]).
     */
    override suspend fun doWork(): Result = coroutineScope {
        app.sync2.cloudSyncFixCoroutine3(this@CloudSyncFixWorker) as Result
    }
}
