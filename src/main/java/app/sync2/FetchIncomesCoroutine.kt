/*
 * Loads the incomes node under userCloudData and replaces the fix worker's incomes list with one
 * converted Income per child. A failed read throws from await before the list is touched.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncFixWorker
import com.garsanor.subx.vo.Income
import app.reports.FirebaseHelper
import app.ui.common.IsoDateFormatHolder
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import java.util.Calendar

suspend fun fetchIncomesCoroutine(worker: CloudSyncFixWorker, currentUser: FirebaseUser, databaseReference: DatabaseReference) {
    val userCloudData = databaseReference.child("userCloudData")
    val incomes = FirebaseHelper.getChildValue(currentUser, userCloudData, "incomes", "get(...)").await()
    worker.incomes = ArrayList()
    for (snapshot in incomes.children) {
        val calendarType = object : TypeToken<Calendar>() {}.type
        // Each child gets a Gson whose Calendar fields are handled by IsoDateFormatHolder, and
        // fromSnapshot also receives a plain Gson.
        val gson = GsonBuilder().registerTypeAdapter(calendarType, IsoDateFormatHolder()).create()
        worker.incomes.add(
            FirebaseHelper.fromSnapshot(snapshot, Gson(), gson, Income::class.java) as Income
        )
    }
}
