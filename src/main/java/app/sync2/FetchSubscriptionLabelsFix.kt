package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.SubscriptionLabel
import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * Replaces worker.subscriptionLabels with one SubscriptionLabel per child under the user's subscriptionLabels
 * node, in snapshot order. An empty node leaves an empty list.
 */
suspend fun fetchSubscriptionLabelsFix(worker: CloudSyncFixWorker, user: FirebaseUser, subscriptionLabelsCloudRef: DatabaseReference) {
    // Load current subscriptionLabels from cloud
    // Fetch subscriptionLabels from cloud
    val dataSnapshot: DataSnapshot = TaskAwaiter.await(
        FirebaseHelper.getUserChild(
            user,
            subscriptionLabelsCloudRef.child("userCloudData"),
            "subscriptionLabels",
            "get(...)"
        )
    )
    // Reached only after the await returns, so a fetch that throws leaves the earlier list
    // untouched.
    worker.subscriptionLabels = mutableListOf<SubscriptionLabel>()
    for (incomeSnapshot: com.google.firebase.database.DataSnapshot? in dataSnapshot.children) {
        // Gson with the calendar type adapter registered
        val calendarType = object : TypeToken<Calendar>() {}
        val calendarAdapter = IsoDateFormatHolder()
        val gson = Gson()
        val builder = GsonBuilder()
        builder.registerTypeAdapter(calendarType.type, calendarAdapter)
        // Each child adds exactly one entry; the list size equals the child count.
        val subscriptionLabel: SubscriptionLabel =
            FirebaseHelper.fromSnapshot(incomeSnapshot, gson, builder.create(), SubscriptionLabel::class.java)
        worker.subscriptionLabels.add(subscriptionLabel)
    }
}
