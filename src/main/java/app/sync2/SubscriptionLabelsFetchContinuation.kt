/*
 * Reads the user's subscriptionLabels node under userCloudData and replaces the worker's
 * subscriptionLabels with one parsed SubscriptionLabel per child, in snapshot order. The call
 * suspends on await, so the list is filled only after the read completes.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.SubscriptionLabel
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import java.util.Calendar

internal suspend fun fetchSubscriptionLabels(worker: CloudSyncDownloadWorker, user: FirebaseUser, reference: DatabaseReference) {
    val labelsSnapshot: DataSnapshot =
        FirebaseHelper.getChildTask(
            user,
            reference.child("userCloudData"),
            "subscriptionLabels",
            "get(...)"
        ).await()
    // A new list is assigned before mapping, so earlier labels are dropped even when the snapshot
    // has no children.
    worker.subscriptionLabels = ArrayList()
    labelsSnapshot.children.mapTo(worker.subscriptionLabels) { snapshot ->
        val calendarType = object : TypeToken<Calendar?>() {}.type

        // A Gson with the Calendar adapter is built for each child and passed along with a plain
        // Gson; a null parse result throws through !!.
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(calendarType, IsoDateFormatHolder())
            .create()
        FirebaseHelper.parseSnapshot(snapshot, Gson(), gson, SubscriptionLabel::class.java)!!
    }
}
