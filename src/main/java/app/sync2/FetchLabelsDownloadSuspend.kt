/*
 * Downloads the labels child under userCloudData for the given user and rebuilds the download
 * worker's labels list, one Label per child snapshot. The task from FirebaseHelper.getChildTask is
 * awaited through TaskAwaiter, and each child goes through FirebaseHelper.deserialize with
 * Calendar fields handled by IsoDateFormatHolder. Labels are added as decoded, with no lookup
 * against the database.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.Label
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * Rebuilds labels from userCloudData/labels. An empty node leaves it empty.
 */
suspend fun CloudSyncDownloadWorker.fetchLabelsBlock(user: FirebaseUser, databaseReference: DatabaseReference) {
    val userCloudData = databaseReference.child("userCloudData")
                val dataSnapshotTask = FirebaseHelper.getChildTask(user, userCloudData, "labels", "get(...)")

    // A non-DataSnapshot result throws here, before labels is reset, so the old list stays.
    val snapshot = TaskAwaiter.await(dataSnapshotTask) as DataSnapshot

    this@fetchLabelsBlock.labels = mutableListOf<Label>()

    for(child in snapshot.children) {
        // A fresh TypeToken, adapter and Gson are built for every child, so no adapter instance is
        // shared between children.
        val token = object : TypeToken<Calendar>() {
        }
        val df = IsoDateFormatHolder()
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(token.type, df)
        val gson = gsonBuilder.create()
        // A throw here leaves labels holding only the children decoded before it.
        val label = FirebaseHelper.deserialize(child, Gson(), gson, Label::class.java) as Label
        this@fetchLabelsBlock.labels.add(label)
    }
}
