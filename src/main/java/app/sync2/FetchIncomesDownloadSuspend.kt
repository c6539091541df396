package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.Income
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * Rebuilds incomes from userCloudData/incomes for this user. An empty node leaves the list
 * empty.
 */
suspend fun CloudSyncDownloadWorker.fetchIncomesBlock(user: FirebaseUser, databaseReference: DatabaseReference) {
    val userCloudData = databaseReference.child("userCloudData")
                val dataSnapshotTask = FirebaseHelper.getChildTask(user, userCloudData, "incomes", "get(...)")

    // Any result other than a DataSnapshot fails this cast and ends the fetch.
    val snapshot = TaskAwaiter.await(dataSnapshotTask) as DataSnapshot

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
            // This is set before add, so incomes never keeps a currencyFKId that exists()
            // rejected.
            income.currencyFKId = 2L
        }
        this@fetchIncomesBlock.incomes.add(income)
    }
}
