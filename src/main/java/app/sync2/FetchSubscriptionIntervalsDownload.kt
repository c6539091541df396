/*
 * Reads the user's subscriptionIntervals cloud node and rebuilds the download worker's
 * subscriptionIntervals list from it, one entry per child in snapshot order. The read is awaited
 * before the list is touched, and each child is converted with a Gson set up for Calendar fields.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.SubscriptionInterval
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar

suspend fun fetchSubscriptionIntervalsDownload(worker: CloudSyncDownloadWorker, firebaseUser: FirebaseUser, subscriptionIntervalsCloudRef: DatabaseReference) {
    // Load current subscriptionIntervals from cloud
    // Fetch subscriptionIntervals from cloud
    val dataSnapshot: DataSnapshot = TaskAwaiter.await(
        FirebaseHelper.getUserChild(
            firebaseUser,
            subscriptionIntervalsCloudRef.child("userCloudData"),
            "subscriptionIntervals",
            "get(...)"
        )
    )
    // Assigned only after the await returns, so a failed read leaves the previous list in place;
    // an empty node yields an empty list.
    worker.subscriptionIntervals = mutableListOf<SubscriptionInterval>()
    for (incomeSnapshot: com.google.firebase.database.DataSnapshot? in dataSnapshot.children) {
        // Gson with the calendar type adapter registered
        val calendarType = object : TypeToken<Calendar>() {}
        // A new adapter, plain Gson and builder are made for every child; nothing is shared across
        // iterations.
        val calendarAdapter = IsoDateFormatHolder()
        val gson = Gson()
        val builder = GsonBuilder()
        builder.registerTypeAdapter(calendarType.type, calendarAdapter)
        val subscriptionInterval: com.garsanor.subx.vo.SubscriptionInterval = FirebaseHelper.fromSnapshot(
            incomeSnapshot,
            gson,
            builder.create(),
            SubscriptionInterval::class.java
        )
        worker.subscriptionIntervals.add(subscriptionInterval)
    }
}
