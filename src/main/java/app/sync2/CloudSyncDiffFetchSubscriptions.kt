package app.sync2

import app.ui.common.IsoDateFormatHolder
import app.reports.FirebaseHelper
import com.garsanor.subx.vo.Subscription
import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import java.util.Calendar

/**
 * Downloads the user's subscriptions node and rebuilds worker.subscriptions from it, with one
 * Subscription per child.
 */
suspend fun cloudSyncDiffFetchSubscriptions(
    worker: CloudSyncDiffWorker,
    user: FirebaseUser,
    reference: DatabaseReference,
) {
    val dataSnapshot = FirebaseHelper.fetchNode(
        user,
        reference.child("userCloudData"),
        "subscriptions",
        "get(...)",
    ).await()

    // Replaced before the loop, so earlier entries are dropped and an empty node leaves the list
    // empty.
    worker.subscriptions = mutableListOf()
    dataSnapshot.children.forEach { child ->
        val theGson = Gson()

        val calendarType = object : TypeToken<Calendar>() {}.type
        // This instance reads Calendar fields through IsoDateFormatHolder.
        val gson = GsonBuilder().registerTypeAdapter(calendarType, IsoDateFormatHolder()).create()

        val category =
            FirebaseHelper.toObject(child, theGson, gson, Subscription::class.java)
        // fall back to the default currency when the referenced one is not stored locally
        if (!worker.database.currencyDao.exists(category.currencyFKId)) {
            category.currencyFKId = 2L
        }
        worker.subscriptions.add(category)
    }
}
