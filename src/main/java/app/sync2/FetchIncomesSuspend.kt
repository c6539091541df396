/*
 * Downloads the user's incomes child under userCloudData and rebuilds the diff worker's incomes
 * list from it, one Income per child snapshot. The task comes from FirebaseHelper.getChildTask, is
 * awaited through TaskAwaiter and cast to DataSnapshot. Each child is decoded with a Gson carrying
 * an IsoDateFormatHolder adapter for Calendar, and any income whose currencyFKId fails
 * currencyDao.exists is reassigned before being appended.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import com.garsanor.subx.vo.Income
import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.ui.common.IsoDateFormatHolder
import java.util.Calendar

suspend fun CloudSyncDiffWorker.fetchIncomesBlock(user: FirebaseUser, databaseReference: DatabaseReference) {
    val userCloudData = databaseReference.child("userCloudData")
                val dataSnapshotTask = FirebaseHelper.getChildTask(user, userCloudData, "incomes", "get(...)")

    val snapshot = TaskAwaiter.await(dataSnapshotTask) as DataSnapshot

    // Reset happens only after the await and cast succeed; a throw later in the loop leaves only
    // the incomes added so far.
    this@fetchIncomesBlock.incomes = mutableListOf<Income>()

    for(child in snapshot.children) {
        val token = object : TypeToken<Calendar>() {
        }
        val df = IsoDateFormatHolder()
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(token.type, df)
        val gson = gsonBuilder.create()
        val income = FirebaseHelper.deserialize(child, Gson(), gson, Income::class.java) as Income
        // unknown currency: fall back to currency id 2
        if(!this@fetchIncomesBlock.database.currencyDao.exists(
            income.currencyFKId)) {
            income.currencyFKId = 2L
        }
        this@fetchIncomesBlock.incomes.add(income)
    }
}
