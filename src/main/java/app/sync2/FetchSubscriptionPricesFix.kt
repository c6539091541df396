/*
 * Rebuilds the fix worker's subscriptionPrices list from the user's subscriptionPrices cloud node,
 * one SubscriptionPrice per child in snapshot order, after awaiting the read.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.SubscriptionPrice
import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar

suspend fun fetchSubscriptionPricesFix(worker: CloudSyncFixWorker, user: FirebaseUser, subscriptionPricesCloudRef: DatabaseReference) {
    // Load current subscriptionPrices from cloud
    // Fetch subscriptionPrices from cloud
    val dataSnapshot: DataSnapshot = TaskAwaiter.await(
        FirebaseHelper.getUserChild(
            user,
            subscriptionPricesCloudRef.child("userCloudData"),
            "subscriptionPrices",
            "get(...)"
        )
    )
    // Replaced only once the await has returned, so a failed read keeps the old list; zero
    // children leaves it empty.
    worker.subscriptionPrices = mutableListOf<SubscriptionPrice>()
    for (incomeSnapshot: com.google.firebase.database.DataSnapshot? in dataSnapshot.children) {
        // Gson with the calendar type adapter registered
        val calendarType = object : TypeToken<Calendar>() {}
        val calendarAdapter = IsoDateFormatHolder()
        val gson = Gson()
        val builder = GsonBuilder()
        // Registering the ISO date holder against the Calendar type lets builder.create() produce
        // a Gson that converts Calendar fields with it; the plain gson is passed alongside.
        builder.registerTypeAdapter(calendarType.type, calendarAdapter)
        val subscriptionPrice: SubscriptionPrice =
            FirebaseHelper.fromSnapshot(incomeSnapshot, gson, builder.create(), SubscriptionPrice::class.java)
        // Appends to the list assigned just above, so entries from an earlier run are never mixed
        // in.
        worker.subscriptionPrices.add(subscriptionPrice)
    }
}
