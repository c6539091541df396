/*
 * Loads the user's subscription prices from the userCloudData node into the download worker,
 * replacing its list with one SubscriptionPrice per snapshot child. Parsing goes through
 * FirebaseHelper with a plain Gson and a Gson whose Calendar type is handled by
 * IsoDateFormatHolder.
 */
package app.sync2

import com.garsanor.subx.vo.SubscriptionPrice
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import app.ui.common.IsoDateFormatHolder
import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter

suspend fun subscriptionPricesDownload(worker: CloudSyncDownloadWorker,firebaseUser : FirebaseUser, databaseReference: DatabaseReference) {
    val query = databaseReference.child("userCloudData")
    val snapshot =
        FirebaseHelper.query(firebaseUser, query,"subscriptionPrices", "get(...)");
    val dataSnapshotSubscriptionPrices = TaskAwaiter.await(snapshot)

    // A fresh list is assigned before the loop, so prices from any earlier run on this worker are
    // dropped even if parsing later fails.
    worker.subscriptionPrices = ArrayList<SubscriptionPrice>()
    for (snapshotSubscriptionPrice in dataSnapshotSubscriptionPrices.children) {
        val calendarType = object : TypeToken<Calendar>() {}.type
        val gson = GsonBuilder()
            .registerTypeAdapter(calendarType, IsoDateFormatHolder())
            .create();
        val subscriptionPrice =
            FirebaseHelper.parseChild(snapshotSubscriptionPrice, Gson(), gson, SubscriptionPrice::class.java);
        worker.subscriptionPrices.add(subscriptionPrice!!);
    }
}
