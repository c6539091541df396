/*
 * Empties the subscription, income and payment method tables in one Room transaction. It then sets
 * the number_subs and number_incomes analytics user properties to "0".
 */
package app.sync2

import androidx.room.withTransaction
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

suspend fun resetUserProperties(worker: CloudSyncDownloadWorker) {
    val dao = worker.database.subscriptionDao
    val planParametersDao = worker.database.incomeDao
    val recurrentDao = worker.database.paymentMethodDao

    // If any clearTable call throws, the whole transaction rolls back.
    worker.database.withTransaction {
        clearTable(dao.database, dao.deleteStatement1)
        clearTable(planParametersDao.__db, planParametersDao.__secondPreparedStatement)
        clearTable(recurrentDao.database, recurrentDao.removalAdapter)
    }

    // These properties are set only after the transaction has finished.
    Firebase.analytics.setUserProperty("number_subs", "0")
    Firebase.analytics.setUserProperty("number_incomes", "0")
}
