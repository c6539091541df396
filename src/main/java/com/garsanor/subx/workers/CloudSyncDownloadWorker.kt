/*
 * Downloads the user's cloud data in a WorkManager coroutine worker by handing the worker itself
 * to app.sync2.DownloadAllEntities; the value of that job's run becomes the work result. The
 * worker carries the database and ten empty per-entity lists as public members, so code given the
 * worker can reach both. A companion helper queues a follow-up job: it enqueues
 * SubscribeToPlanWorker under a fixed unique name, using the given worker's application context.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.garsanor.subx.db.SubXDatabase
import com.garsanor.subx.vo.Income
import com.garsanor.subx.vo.IncomeInterval
import com.garsanor.subx.vo.IncomeLabel
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.PaymentMethod
import com.garsanor.subx.vo.Subscription
import com.garsanor.subx.vo.SubscriptionInterval
import com.garsanor.subx.vo.SubscriptionLabel
import com.garsanor.subx.vo.SubscriptionPrice
import kotlinx.coroutines.coroutineScope

class CloudSyncDownloadWorker(context: Context, workerParams: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, workerParams) {

    /**
     * Each list starts empty for every worker instance and is a public var, so code holding the
     * worker can fill it or replace it.
     */
    var subscriptionLabels = mutableListOf<SubscriptionLabel>()
    var incomeLabels = mutableListOf<IncomeLabel>()
    var incomePrices = mutableListOf<IncomePrice>()
    var subscriptionIntervals = mutableListOf<SubscriptionInterval>()
    var subscriptionPrices = mutableListOf<SubscriptionPrice>()
    var incomeIntervals = mutableListOf<IncomeInterval>()
    var paymentMethods = mutableListOf<PaymentMethod>()
    var subscriptions = mutableListOf<Subscription>()
    var labels = mutableListOf<Label>()
    var incomes = mutableListOf<Income>()
    /**
     * Downloads the user's cloud data into the local tables ([app.sync2.DownloadAllEntities]).
     */
    override suspend fun doWork(): Result = coroutineScope {
        // Because run receives the coroutineScope scope, doWork returns only after every coroutine
        // launched in that scope finishes, and a failure in one cancels the others.
        app.sync2.DownloadAllEntities(this@CloudSyncDownloadWorker).run(this)
    }

    companion object {
        /**
         * Enqueues [SubscribeToPlanWorker] as unique work for the given preset plan.
         * @param worker worker whose application context is used
         * @param presetPlanId ID of the preset plan
         */
        @JvmStatic
        fun enqueueSubscribeToPlan(worker: CloudSyncDownloadWorker, presetPlanId: Long) {
            val d = workDataOf(
                "presetPlanId" to presetPlanId,
                "operationId" to 1L
            )
            val workerRequest = OneTimeWorkRequestBuilder<SubscribeToPlanWorker>()
                .setInputData(d)
                .build()
            val manager = WorkManager.getInstance(worker.applicationContext)
            // With APPEND_OR_REPLACE, the new request runs after any pending "subscribeToPlan"
            // work; if that earlier work failed or was cancelled, a fresh chain starts instead, so
            // the new request does not inherit the failure.
            manager.enqueueUniqueWork("subscribeToPlan", ExistingWorkPolicy.APPEND_OR_REPLACE, workerRequest)
        }
    }
}
