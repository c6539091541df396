/*
 * Reads the incomeIntervals node under userCloudData for the given user and rebuilds
 * worker.incomeIntervals from its children. Each child is decoded by parseSnapshot, using a plain
 * Gson and a Gson whose Calendar adapter is IsoDateFormatHolder.
 */
package app.sync2

import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.IncomeInterval
import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import kotlinx.coroutines.tasks.await
import app.reports.FirebaseHelper.getChildTask
import app.reports.FirebaseHelper.parseSnapshot

class FetchIncomeIntervals(private val worker: CloudSyncFixWorker, private val user: FirebaseUser, private val reference: DatabaseReference) {
    suspend fun run() {
        val userCloudData = reference.child("userCloudData")
        // await suspends until the Firebase task completes and rethrows its failure, in which case
        // worker.incomeIntervals is left as it was.
        val snapshot = getChildTask(user, userCloudData, "incomeIntervals", "get(...)").await()
        
        // The list is replaced only after the read succeeds, and a node with no children leaves it
        // empty.
        worker.incomeIntervals = mutableListOf()
        
        snapshot.children.forEach { snap ->
            val calendarType = object : TypeToken<Calendar>() {}.type
            val intervalDeserializer = IsoDateFormatHolder()

            val gsonBuilder = GsonBuilder()
            // Calendar fields go through IsoDateFormatHolder; both this Gson and the plain one
            // are handed to parseSnapshot.
            gsonBuilder.registerTypeAdapter(calendarType, intervalDeserializer)
            val gsonDeserializer = gsonBuilder.create()

            val gson = Gson()

            val interval = parseSnapshot(snap, gson, gsonDeserializer, IncomeInterval::class.java)
            worker.incomeIntervals.add(interval)
        }
    }
}
