/*
 * Looks up one preset icon by iconId under presets/icons in the Realtime Database and appends it
 * to the worker's presets1 list if it is not already there.
 */
package app.sync2

import app.reports.FirebaseHelper
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.workers.UpdatePresetsWorker
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.tasks.await

suspend fun PresetIconLoadJob(
    iconId: Long,
    worker: UpdatePresetsWorker
) {
    val task = Firebase.database.reference.child("presets")
        .child("icons")
        .orderByChild("iconId")
        .equalTo(iconId.toDouble()).get()

    val result = task.await()

    // Only the first match is used, and with no match nothing changes.
    val child = result.children.firstOrNull()
    if (child != null) {
        val gson = GsonBuilder().create()
        val deserialized = FirebaseHelper.fromSnapshot(
            child, Gson(), gson, Icon::class.java
        )

        val existing: MutableList<Icon> = mutableListOf<Icon>().apply {
            addAll(worker.presets1)
        }
        // The icon is skipped when fromSnapshot returns null or when an icon in presets1 already
        // has the same iconId.
        if (deserialized != null
            && existing.none {
                it.iconId == deserialized.iconId
            }
        ) {
            worker.presets1.add(deserialized)
        }
    }
}
