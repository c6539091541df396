package app.sync2

import app.ui.common.IsoDateFormatHolder
import app.reports.FirebaseHelper
import com.garsanor.subx.vo.Subscription
import com.garsanor.subx.workers.CloudSyncDownloadWorker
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
suspend fun cloudSyncDownloadSubscriptions(
    worker: CloudSyncDownloadWorker,
    user: FirebaseUser,
    reference: DatabaseReference,
) {
    val dataSnapshot = FirebaseHelper.fetchNode(
        user,
        reference.child("userCloudData"),
        "subscriptions",
        "get(...)",
    ).await()
    // The list is replaced before the loop, so an earlier run's entries are dropped and an empty
    // node leaves it empty.
    worker.subscriptions = mutableListOf()
    dataSnapshot.children.forEach { child ->
        val theGson = Gson()

        val calendarType = object : TypeToken<Calendar>() {}.type
        // This instance reads Calendar fields through IsoDateFormatHolder.
        val gson = GsonBuilder().registerTypeAdapter(calendarType, IsoDateFormatHolder()).create()

        val subscription =
            FirebaseHelper.toObject(child, theGson, gson, Subscription::class.java)
        // fall back to the default currency when the referenced one is not stored locally
        if (!worker.database.currencyDao.exists(subscription.currencyFKId)) {
            subscription.currencyFKId = 2L
        }
        worker.subscriptions.add(subscription)
    }
}
