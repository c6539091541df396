/*
 * Reads the incomeLabels node under userCloudData for the current user and refills the download
 * worker's incomeLabels list with one converted label per child snapshot. Because the new list is
 * assigned only after await returns, a failed read throws before the old labels are discarded.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.garsanor.subx.vo.IncomeLabel
import app.reports.FirebaseHelper
import app.ui.common.IsoDateFormatHolder
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import java.util.Calendar

suspend fun fetchIncomeLabelsCoroutine(worker: CloudSyncDownloadWorker, currentUser: FirebaseUser, databaseReference: DatabaseReference) {
    val userCloudData = databaseReference.child("userCloudData")
    val incomeLabels = FirebaseHelper.getChildValue(currentUser, userCloudData, "incomeLabels", "get(...)").await()
    worker.incomeLabels = ArrayList()
    for (snapshot in incomeLabels.children) {
        val calendarType = object : TypeToken<Calendar>() {}.type
        val gson = GsonBuilder().registerTypeAdapter(calendarType, IsoDateFormatHolder()).create()
        // The cast throws if the conversion returns anything other than an IncomeLabel, which
        // stops the loop.
        worker.incomeLabels.add(
            FirebaseHelper.fromSnapshot(snapshot, Gson(), gson, IncomeLabel::class.java) as IncomeLabel
        )
    }
}
