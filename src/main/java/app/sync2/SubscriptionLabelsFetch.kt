/*
 * Downloads the signed-in user's subscription labels from the userCloudData node and replaces the
 * worker's label list with them. The query is awaited before the list is reset, so a failed fetch
 * leaves the previous list in place. Each child is parsed by FirebaseHelper with a plain Gson and
 * one whose Calendar fields use the IsoDateFormatHolder adapter.
 */
package app.sync2

import com.garsanor.subx.vo.SubscriptionLabel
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

suspend fun subscriptionLabelsFetch(worker: CloudSyncDiffWorker,firebaseUser : FirebaseUser, databaseReference : DatabaseReference) {
    val query = databaseReference.child("userCloudData")
    val snapshot =
        FirebaseHelper.query(firebaseUser,query, "subscriptionLabels", "get(...)");
    val dataSnapshotSubscriptionLabels = TaskAwaiter.await(snapshot)
    worker.subscriptionLabels = ArrayList<SubscriptionLabel>()
    for (snapshotlabel in dataSnapshotSubscriptionLabels.children) {
        val calendarType = object : TypeToken<Calendar>() {}.type
        val gson = GsonBuilder()
            .registerTypeAdapter(calendarType, IsoDateFormatHolder())
            .create();
        val subscriptionLabel =
            FirebaseHelper.parseChild(snapshotlabel, Gson(), gson, SubscriptionLabel::class.java)
        // A child that parses to null throws here, leaving only the earlier labels in the list.
        worker.subscriptionLabels.add(subscriptionLabel!!)
    }
}
