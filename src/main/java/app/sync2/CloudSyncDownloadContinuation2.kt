/*
 * Replaces local data with the records the worker downloaded. It first queues plan subscriptions
 * for preset plans held before the sync, then clears the local tables and the sync operation log.
 * It then writes the downloaded labels, incomes, subscriptions and their label, interval and price
 * rows. Icon or preset plan references with no matching local row are set to null before insert.
 * Analytics user properties are reset to zero and then set to the downloaded counts, and the last
 * step records that cloud syncing is enabled.
 */
package app.sync2

import androidx.room.CoroutinesRoom
import app.dao.LabelWriteCallable
import com.garsanor.subx.vo.BillGenerator
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.garsanor.subx.workers.SubscribeToPlanWorker
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

suspend fun CloudSyncDownloadContinuation2(worker: CloudSyncDownloadWorker) {
    val db = worker.database

    // subscribing to the predefined plans that existed before the sync
    val oldSubs = db.subscriptionDao.allSubscriptions as List<BillGenerator>
    // Read before the tables are cleared below, so the old preset subscriptions are still present;
    // only rows with both a plan id and a loaded preset qualify.
    val oldPresetPlans = oldSubs.filter { it.subscription.presetPlanFKId != null && it.preset != null }
    for (cs in oldPresetPlans) {
        if (cs.subscription.presetPlanFKId != null) CloudSyncDownloadWorker.enqueueSubscribeToPlan(
            worker,
            cs.subscription.presetPlanFKId!!.toLong()
        )
    }

    //removing history before setting new data
    clearTable(db.incomeDao.__db, db.incomeDao.__thirdPreparedStatement)
    clearTable(db.subscriptionDao.database, db.subscriptionDao.deleteStatement2)
    clearTable(db.subscriptionDao.database, db.subscriptionDao.deleteStatement1)
    clearTable(db.incomeDao.__db, db.incomeDao.__secondPreparedStatement)
    clearTable(db.labelDao.database, db.labelDao.deleteByIdAdapter)
    clearTable(db.paymentMethodDao.database, db.paymentMethodDao.removalAdapter)
    clearTable(db.subscriptionDao.database, db.subscriptionDao.deleteStatement5)
    clearTable(db.incomeDao.__db, db.incomeDao.__sixthPreparedStatement)
    clearTable(db.subscriptionDao.database, db.subscriptionDao.deleteStatement3)
    clearTable(db.incomeDao.__db, db.incomeDao.__fourthPreparedStatement)
    db.cloudSyncOperationDao.deleteAll()

    //resetting analytics users properties
    Firebase.analytics.setUserProperty("number_subs", "0")
    // Reset first so a store with no downloaded incomes or subscriptions reports zero instead of
    // the pre-sync count.
    Firebase.analytics.setUserProperty("number_incomes", "0")

    //creating the downloaded records, dropping references to missing icons and preset plans
    if (worker.paymentMethods.isNotEmpty())
        db.paymentMethodDao.deleteAll(worker.paymentMethods!!)
    if (worker.labels.isNotEmpty())
        db.labelDao.insertLabels(worker.labels!!)

    if (worker.incomes.isNotEmpty()) {
        val incomes = worker.incomes

        // Mutates the worker's objects in place: an income pointing at icon 7, with no icon 7
        // stored locally, is inserted with a null icon.
        for (inc in incomes.filter { income -> income.iconFKId != null }) {
            if (!db.iconDao.exists(inc.iconFKId!!)) {
                inc.iconFKId = null
            }
        }

        db.incomeDao.insertAll(incomes)

        Firebase.analytics.setUserProperty("number_incomes", worker.incomes.size.toString())
    }

    if (worker.subscriptions.isNotEmpty()) {
        val subscriptions = worker.subscriptions
        // Same treatment for preset plans and icons, so inserted subscriptions keep only plan and
        // icon ids found in the local tables.
        for (subscription in subscriptions.filter { subscription -> subscription.presetPlanFKId != null }) {
            if (!db.presetDao.hasPresetPlan(subscription.presetPlanFKId!!)) {
                subscription.presetPlanFKId = null
            }
        }
        for (inc in subscriptions.filter { subscription -> subscription.iconFKId != null }) {
            if (!db.iconDao.exists(inc.iconFKId!!)) {
                inc.iconFKId = null
            }
        }

        db.subscriptionDao.insertSubscriptions(subscriptions)

        // subscribing to the preset plans of the downloaded subscriptions
        for (i in worker.subscriptions) {
            if (i.presetPlanFKId != null) {
                val data = Data.Builder()
                    .putLong("presetPlanId", i.presetPlanFKId!!.toLong())
                    .putLong("operationId", 0L)
                    .build()

                val request = OneTimeWorkRequestBuilder<SubscribeToPlanWorker>()
                    .setInputData(data)
                    .build()

                WorkManager.getInstance(worker.applicationContext).enqueueUniqueWork(
                    "subscribeToPlan", ExistingWorkPolicy.APPEND_OR_REPLACE,
                    request
                )
            }
        }

        Firebase.analytics.setUserProperty("number_subs", worker.subscriptions.size.toString())
    }

    if (worker.subscriptionLabels.isNotEmpty())
        // CoroutinesRoom.execute with true runs the callable in a Room transaction; the same
        // callable is used with 1, 2 and 3 for subscription labels, prices and intervals
        // respectively.
        CoroutinesRoom.execute(db.subscriptionDao.database, true, LabelWriteCallable(db.subscriptionDao, worker.subscriptionLabels, 1))

    if (worker.incomeLabels.isNotEmpty())
        insertRows(db.incomeDao.__db, db.incomeDao.__insertAdapterOfIncomeLabel, worker.incomeLabels)

    if (worker.subscriptionIntervals.isNotEmpty())
        CoroutinesRoom.execute(db.subscriptionDao.database, true, LabelWriteCallable(db.subscriptionDao, worker.subscriptionIntervals, 3))

    if (worker.incomeIntervals.isNotEmpty())
        insertRows(db.incomeDao.__db, db.incomeDao.__insertAdapterOfIncomeInterval, worker.incomeIntervals)

    if (worker.subscriptionPrices.isNotEmpty())
        CoroutinesRoom.execute(db.subscriptionDao.database, true, LabelWriteCallable(db.subscriptionDao, worker.subscriptionPrices, 2))

    if (worker.incomePrices.isNotEmpty())
        insertRows(db.incomeDao.__db, db.incomeDao.__insertAdapterOfIncomePrice, worker.incomePrices)

    //saving in the db the flag of synchronization is already enabled
    db.systemParameterDao.insertParameter(SystemParameter("CLOUD_SYNCING_STATUS", "true"))
}
