/*
 * Downloads the subscriptionIntervals child under userCloudData and replaces the fix worker's
 * subscriptionIntervals list with one SubscriptionInterval per child snapshot. The fetch runs
 * through FirebaseHelper.getChildTask and TaskAwaiter, and each child is decoded with a Gson whose
 * Calendar adapter is an IsoDateFormatHolder. No database check is made on the decoded intervals.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.SubscriptionInterval
import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar

suspend fun CloudSyncFixWorker.fetchSubscriptionIntervalsBlock(user: FirebaseUser, databaseReference: DatabaseReference) {
    val userCloudData = databaseReference.child("userCloudData")
                val dataSnapshotTask = FirebaseHelper.getChildTask(user, userCloudData, "subscriptionIntervals", "get(...)")

    val snapshot = TaskAwaiter.await(dataSnapshotTask) as DataSnapshot

    // A failed await or a non-DataSnapshot result throws before this line, so the previous list is
    // kept in that case.
    this@fetchSubscriptionIntervalsBlock.subscriptionIntervals = mutableListOf<SubscriptionInterval>()

    for(child in snapshot.children) {
        val token = object : TypeToken<Calendar>() {
        }
        val df = IsoDateFormatHolder()
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(token.type, df)
        val gson = gsonBuilder.create()
        // If this decode or cast throws, the list keeps only the intervals appended before this
        // child.
        val subscriptionInterval = FirebaseHelper.deserialize(child, Gson(), gson, SubscriptionInterval::class.java) as SubscriptionInterval
        this@fetchSubscriptionIntervalsBlock.subscriptionIntervals.add(subscriptionInterval)
    }
}
