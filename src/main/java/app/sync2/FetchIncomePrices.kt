/*
 * Downloads the incomePrices node of the user's cloud data and replaces worker.incomePrices with
 * one IncomePrice per child snapshot. Calendar values are decoded through IsoDateFormatHolder.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar

internal suspend fun fetchIncomePrices(
    worker: CloudSyncFixWorker,
    user: FirebaseUser,
    firebaseDatabase: DatabaseReference
){
    val dataSnapshot = TaskAwaiter.await(
            FirebaseHelper.getSnapshotTask(user, firebaseDatabase.child("userCloudData"), "incomePrices", "get(...)")
        )
    // Reset before the loop, so an empty node yields an empty list.
    worker.incomePrices = ArrayList<IncomePrice>()
    for (child in dataSnapshot.children){
        val calendarType = object : TypeToken<Calendar>() {}
        val builder = GsonBuilder()
        // Calendar fields are read through IsoDateFormatHolder on this gson.
        builder.registerTypeAdapter(calendarType.type, IsoDateFormatHolder())
        val gson = builder.create()

        val s = FirebaseHelper.fromSnapshot(
            child,
            Gson(),
            gson,
            IncomePrice::class.java
        )
        // A null decode result throws here and aborts the fetch.
        worker.incomePrices.add(s!!)
    }
}
