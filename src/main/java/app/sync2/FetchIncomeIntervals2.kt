/*
 * Downloads the incomeIntervals node of the user's cloud data and waits on the Firebase task. It
 * then rebuilds worker.incomeIntervals with one IncomeInterval per child snapshot. Each child is
 * decoded with a Gson that reads Calendar values through IsoDateFormatHolder.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.IncomeInterval
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar

internal suspend fun fetchIncomeIntervals2(
    worker: CloudSyncDownloadWorker,
    user: FirebaseUser,
    firebaseDatabase: DatabaseReference
){
    val dataSnapshot = TaskAwaiter.await(
                FirebaseHelper.getSnapshotTask(user, firebaseDatabase.child("userCloudData"), "incomeIntervals", "get(...)")
            )
    // The list is replaced before the loop, so an empty node leaves an empty list rather than
    // earlier entries.
    worker.incomeIntervals = ArrayList<IncomeInterval>()
    for (child in dataSnapshot.children){
        val calendarType: TypeToken<Calendar> =
            object : TypeToken<Calendar>() {}
        val builder: GsonBuilder = GsonBuilder()
        // Calendar fields are read through IsoDateFormatHolder on this gson.
        builder.registerTypeAdapter(calendarType.getType(), IsoDateFormatHolder())
        val gson: Gson = builder.create()
        val s = FirebaseHelper.fromSnapshot(
            child,
            Gson(),
            gson,
            IncomeInterval::class.java
        )
        // A child that fromSnapshot returns as null throws here and ends the whole fetch.
        worker.incomeIntervals.add(s!!)
    }
}
