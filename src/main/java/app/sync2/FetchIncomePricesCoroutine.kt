/*
 * Awaits a single query result, casts it to a DataSnapshot and converts each child snapshot, in
 * iteration order, into an IncomePrice appended to the download worker's list.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import java.util.Calendar

/**
 * Replaces the download worker's incomePrices list with every IncomePrice under the user's
 * "incomePrices" node.
 */
suspend fun fetchIncomePricesCoroutine(
    cloudSyncDownloadWorker: CloudSyncDownloadWorker,
    user: FirebaseUser,
    database: DatabaseReference
) {
    val dbIncomePricesTask =
        FirebaseHelper.query(user, database.child("userCloudData"), "incomePrices", "get(...)").await() as DataSnapshot
    // The reset comes after the await, so an exception from the query or the cast leaves the old
    // prices untouched. A conversion failure part-way through leaves a partly filled list.
    cloudSyncDownloadWorker.incomePrices = mutableListOf()
    dbIncomePricesTask.children.forEach { dbSub ->
        cloudSyncDownloadWorker.incomePrices.add(
            FirebaseHelper.convert(
                dbSub,
                Gson(),
                GsonBuilder().registerTypeAdapter(
                    object : TypeToken<Calendar>() {}.type,
                    IsoDateFormatHolder()
                ).create(),
                IncomePrice::class.java
            ) as IncomePrice
        )
    }
}
