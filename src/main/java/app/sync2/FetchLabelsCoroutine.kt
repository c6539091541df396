/*
 * Suspends on one database query for the label node, then turns each child snapshot into a Label
 * and appends it, in snapshot order, to a fresh list on the fix worker.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.Label
import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import java.util.Calendar

/**
 * Replaces the worker's labels list with every Label under the user's "labels" node.
 */
suspend fun fetchLabelsCoroutine(
    worker: CloudSyncFixWorker,
    user: FirebaseUser,
    database: DatabaseReference
) {
    // If the awaited result is not a DataSnapshot, the cast throws before the old list is cleared.
    // A node with no children leaves the worker with an empty list.
    val labelsDbTask =
        FirebaseHelper.query(user, database.child("userCloudData"), "labels", "get(...)").await() as DataSnapshot
    worker.labels = mutableListOf()
    labelsDbTask.children.forEach { labelSnap ->
        worker.labels.add(
            FirebaseHelper.convert(
                labelSnap,
                Gson(),
                GsonBuilder().registerTypeAdapter(
                    object : TypeToken<Calendar>() {}.type,
                    IsoDateFormatHolder()
                ).create(),
                Label::class.java
            ) as Label
        )
    }
}
