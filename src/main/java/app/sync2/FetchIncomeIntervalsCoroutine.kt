/*
 * Downloads the user's incomeIntervals node under userCloudData and rebuilds the worker's
 * incomeIntervals list from its children, one converted object per child. The list is replaced
 * only after the read completes, so a failed await leaves the previous list in place.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.garsanor.subx.vo.IncomeInterval
import app.reports.FirebaseHelper
import app.ui.common.IsoDateFormatHolder
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import java.util.Calendar

suspend fun fetchIncomeIntervalsCoroutine(worker: CloudSyncDiffWorker, currentUser: FirebaseUser, databaseReference: DatabaseReference) {
    val userCloudData = databaseReference.child("userCloudData")
    val incomeIntervals = FirebaseHelper.getChildValue(currentUser, userCloudData, "incomeIntervals", "get(...)").await()
    // The reset comes before the loop, so an empty node yields an empty list, and a cast failure
    // midway leaves the list partly filled.
    worker.incomeIntervals = ArrayList()
    for (snapshot in incomeIntervals.children) {
        val calendarType = object : TypeToken<Calendar>() {}.type
        val gson = GsonBuilder().registerTypeAdapter(calendarType, IsoDateFormatHolder()).create()
        worker.incomeIntervals.add(
            FirebaseHelper.fromSnapshot(snapshot, Gson(), gson, IncomeInterval::class.java) as IncomeInterval
        )
    }
}
