package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.Label
import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * Replaces worker.labels with one Label per child under the user's labels node, in the order the
 * snapshot yields them. An empty node leaves an empty list.
 */
suspend fun fetchLabelsDiff(worker: CloudSyncDiffWorker, user: FirebaseUser, labelsCloudRef: DatabaseReference) {
    // Load current labels from cloud
    // Fetch labels from cloud
    val dataSnapshot: DataSnapshot = TaskAwaiter.await(
        FirebaseHelper.getUserChild(
            user,
            labelsCloudRef.child("userCloudData"),
            "labels",
            "get(...)"
        )
    )
    // Assigned only after the await returns, so a fetch that throws never clears the earlier list.
    worker.labels = mutableListOf<Label>()
    for (incomeSnapshot: com.google.firebase.database.DataSnapshot? in dataSnapshot.children) {
        // Gson with the calendar type adapter registered
        val calendarType = object : TypeToken<Calendar>() {}
        val calendarAdapter = IsoDateFormatHolder()
        val gson = Gson()
        val builder = GsonBuilder()
        builder.registerTypeAdapter(calendarType.type, calendarAdapter)
        val label: Label = FirebaseHelper.fromSnapshot(
            incomeSnapshot,
            gson,
            builder.create(),
            Label::class.java
        )
        worker.labels.add(label)
    }
}
