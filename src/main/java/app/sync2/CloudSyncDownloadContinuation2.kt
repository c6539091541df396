package app.sync2

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.garsanor.subx.workers.SubscribeToPlanWorker
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Replaces all locally stored sync data with the downloaded records. It runs inside the
 * transaction opened by CloudSyncDownloadStartContinuation.
 */
suspend fun CloudSyncDownloadContinuation2(worker: CloudSyncDownloadWorker) {
    val db = worker.database

    // subscribing to the predefined plans that existed before the sync
    val oldSubs = db.subscriptionDao.allSubscriptions
    // This is read before the deletes below. Only subscriptions whose preset row still loads are
    // subscribed again.
    val oldPresetPlans = oldSubs.filter { it.subscription.presetPlanFKId != null && it.preset != null }
    for (cs in oldPresetPlans) {
        if (cs.subscription.presetPlanFKId != null) CloudSyncDownloadWorker.enqueueSubscribeToPlan(
            worker,
            cs.subscription.presetPlanFKId!!.toLong()
        )
    }

    //removing history before setting new data
    db.incomeDao.deleteAllIncomeLabels()
    // Join rows are removed before the subscriptions, incomes and labels they point at.
    db.subscriptionDao.deleteAllSubscriptionLabels()
    db.subscriptionDao.deleteAllSubscriptions()
    db.incomeDao.deleteAllIncomes()
    db.labelDao.deleteAllLabels()
    db.paymentMethodDao.deleteAllPaymentMethods()
    db.subscriptionDao.deleteAllSubscriptionIntervals()
    db.incomeDao.deleteAllIncomeIntervals()
    db.subscriptionDao.deleteAllSubscriptionPrices()
    db.incomeDao.deleteAllIncomePrices()
    db.cloudSyncOperationDao.deleteAllOperations()
    db.historyDao().clearHistory()

    //resetting analytics users properties
    Firebase.analytics.setUserProperty("number_subs", "0")
    // Counts start at zero so an empty download reports none. They are overwritten below when
    // records arrive.
    Firebase.analytics.setUserProperty("number_incomes", "0")

    //creating the downloaded records, dropping references to missing icons and preset plans
    if (worker.incomes.isNotEmpty())
        db.paymentMethodDao.deleteAll(worker.incomes!!)
    if (worker.incomePrices.isNotEmpty())
        db.labelDao.insertLabels(worker.incomePrices!!)

    if (worker.incomeLabels.isNotEmpty()) {
        val incomes = worker.incomeLabels

        // Icon references with no local icon are cleared before the insert.
        for (inc in incomes.filter { income -> income.iconFKId != null }) {
            if (!db.iconDao.exists(inc.iconFKId!!)) {
                inc.iconFKId = null
            }
        }

        db.incomeDao.insertIncomes(incomes)

        Firebase.analytics.setUserProperty("number_incomes", worker.incomeLabels.size.toString())
    }

    if (worker.incomeIntervals.isNotEmpty()) {
        val incomeIntervals = worker.incomeIntervals
        // Preset plan references with no local plan are cleared the same way.
        for (subscription in incomeIntervals.filter { subscription -> subscription.presetPlanFKId != null }) {
            if (!db.presetPlanDao().hasPresetPlan(subscription.presetPlanFKId!!)) {
                subscription.presetPlanFKId = null
            }
        }
        for (inc in incomeIntervals.filter { income -> income.iconFKId != null }) {
            if (!db.iconDao.exists(inc.iconFKId!!)) {
                inc.iconFKId = null
            }
        }

        db.subscriptionDao.insertSubscriptions(incomeIntervals)

        // subscribing to the preset plans of the downloaded subscriptions
        for (i in worker.incomeIntervals) {
            // This runs after the clearing above, so only plans found locally are enqueued.
            if (i.presetPlanFKId != null) {
                val data = Data.Builder()
                    .putLong("presetPlanId", i.presetPlanFKId!!.toLong())
                    .putLong("operationId", 0L)
                    .build()

                val request = OneTimeWorkRequestBuilder<SubscribeToPlanWorker>()
                    .setInputData(data)
                    .build()

                // Because the work is unique with APPEND_OR_REPLACE, each plan queues after the
                // previous one. A failed or cancelled chain is replaced by a new one.
                WorkManager.getInstance(worker.applicationContext).enqueueUniqueWork(
                    "subscribeToPlan", ExistingWorkPolicy.APPEND_OR_REPLACE,
                    request
                )
            }
        }

        Firebase.analytics.setUserProperty("number_subs", worker.incomeIntervals.size.toString())
    }

    if (worker.labels.isNotEmpty())
        db.subscriptionDao.insertSubscriptionLabels(worker.labels!!)

    if (worker.paymentMethods.isNotEmpty())
        db.incomeDao.insertIncomeLabels(worker.paymentMethods!!)

    if (worker.subscriptionIntervals.isNotEmpty())
        db.subscriptionDao.insertSubscriptionIntervals(worker.subscriptionIntervals!!)

    if (worker.subscriptionLabels.isNotEmpty())
        db.incomeDao.insertIncomeIntervals(worker.subscriptionLabels!!)

    if (worker.subscriptionPrices.isNotEmpty())
        db.subscriptionDao.insertSubscriptionPrices(worker.subscriptionPrices!!)

    if (worker.subscriptions.isNotEmpty())
        db.incomeDao.insertIncomePrices(worker.subscriptions!!)

    //saving in the db the flag of synchronization is already enabled
    db.systemParameterDao.insertParameter(SystemParameter("CLOUD_SYNCING_STATUS", "true"))
}
