package app.sync2

import androidx.room.withTransaction
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

suspend fun resetUserProperties(worker: CloudSyncDownloadWorker) {
    val dao = worker.database.planDao
    val planParametersDao = worker.database.planParametersDao
    val recurrentDao = worker.database.paymentMethodsDao

    // One transaction, so either all three tables are cleared or none are.
    worker.database.withTransaction {
        dao.deleteAll()
        planParametersDao.deleteAll()
        recurrentDao.deleteAll()
    }

    // Counts reset to match the emptied tables.
    Firebase.analytics.setUserProperty("number_subs", "0")
    Firebase.analytics.setUserProperty("number_incomes", "0")
}
