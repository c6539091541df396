/*
 * Fetches the subscriptionPrices data under userCloudData for the current user and fills the diff
 * worker's price list with one parsed SubscriptionPrice per child. The fetch is awaited first, so
 * the list is replaced only after the snapshot arrives, and an error there leaves the old list
 * untouched.
 */
package app.sync2

import com.garsanor.subx.vo.SubscriptionPrice
import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import app.ui.common.IsoDateFormatHolder
import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter

suspend fun subscriptionPricesDiff(worker : CloudSyncDiffWorker,
                                   firebaseUser: FirebaseUser ,
                                   databaseReference: DatabaseReference) {
    val query = databaseReference.child("userCloudData")
    val snapshotResult =
        FirebaseHelper.query(firebaseUser, query, "subscriptionPrices", "get(...)");
    val subscriptionPricesDataSnapshot = TaskAwaiter.await( snapshotResult)
    worker.subscriptionPrices = ArrayList<SubscriptionPrice>();
    for (dataSnapshotLabel in subscriptionPricesDataSnapshot.children) {
        val calendarType = object : TypeToken<Calendar>() {}.type
        val gson = GsonBuilder()
            .registerTypeAdapter(calendarType, IsoDateFormatHolder())
            .create();
        val subscriptionPrice =
            FirebaseHelper.parseChild(
                dataSnapshotLabel,
                Gson(), gson, SubscriptionPrice::class.java
            )
        // A child that parses to null throws here, leaving the list holding only the children
        // before it.
        worker.subscriptionPrices.add(subscriptionPrice!!)
    }
}
