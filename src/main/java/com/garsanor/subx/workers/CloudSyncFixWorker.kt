/*
 * Repairs the user's cloud data in a WorkManager coroutine worker by passing the worker to
 * app.sync2.cloudSyncFixCoroutine3 and returning its value as the work result. The worker holds
 * the database and ten empty entity lists. Marking the lists @JvmField makes Java code see them as
 * plain public fields with no getters or setters.
 */
package com.garsanor.subx.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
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
import app.sync2.cloudSyncFixCoroutine3
import kotlinx.coroutines.coroutineScope

class CloudSyncFixWorker(context: Context, workerParams: WorkerParameters, val database: SubXDatabase) :
    CoroutineWorker(context, workerParams) {

    @JvmField var labels = mutableListOf<Label>()
    @JvmField var paymentMethods = mutableListOf<PaymentMethod>()
    @JvmField var subscriptions = mutableListOf<Subscription>()
    @JvmField var subscriptionIntervals = mutableListOf<SubscriptionInterval>()
    @JvmField var subscriptionPrices = mutableListOf<SubscriptionPrice>()
    @JvmField var subscriptionLabels = mutableListOf<SubscriptionLabel>()
    @JvmField var incomes = mutableListOf<Income>()
    @JvmField var incomeIntervals = mutableListOf<IncomeInterval>()
    @JvmField var incomePrices = mutableListOf<IncomePrice>()
    @JvmField var incomeLabels = mutableListOf<IncomeLabel>()

    /**
     * Repairs the user's cloud data ([app.sync2.cloudSyncFixCoroutine3]).
     */
    override suspend fun doWork(): Result = coroutineScope {
        // The returned value is cast to Result; a value of any other type makes the cast throw
        // ClassCastException, so doWork ends with that exception and not a result.
        cloudSyncFixCoroutine3(this@CloudSyncFixWorker) as Result
    }
}
