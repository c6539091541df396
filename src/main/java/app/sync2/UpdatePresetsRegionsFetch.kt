/*
 * Fetches the preset regions changed on the server since the newest one held locally and sorts
 * them into two worker fields without writing them to the database. The remote metadata timestamp
 * is read first, and the regions query runs only when that timestamp is newer than the local
 * maximum.
 */
package app.sync2

import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.workers.UpdatePresetsWorker
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.google.firebase.database.getValue
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.reports.FirebaseHelper
import kotlinx.coroutines.tasks.await
import java.util.ArrayList

suspend fun UpdatePresetsWorker.updatePresetsRegionsFetch() {
    // SELECT MAX(lastUpdate) FROM presetRegions, 0 when there is no row
    val lastUpdate = maxLastUpdate(this.database.presetDao.database, "SELECT MAX(lastUpdate) FROM presetRegions") ?: 0L
    val lastUpdateRef =
        Firebase.database.reference.child("presets").child("metadata").child("lastUpdateRegions")
    lastUpdateRef.get().await().also { dataSnapshot ->
        dataSnapshot!!.getValue<Long>().also {
            // When the remote value is missing or not newer, the query is skipped and presets5 and
            // presets6 keep whatever they held before.
            if (it != null && lastUpdate < it) {
                // startAt is inclusive, so adding 1 skips regions already at the local maximum:
                // with a local value of 1000 the query begins at 1001.0.
                val ref =
                    Firebase.database.reference.child("presets").child("regions").orderByChild("lastUpdate")
                        .startAt(lastUpdate.toDouble() + 1)

                val dataSnapshot = ref.get().await()
                presets5 = ArrayList()
                presets6 = ArrayList()
                dataSnapshot.children.forEach { snapshot ->
                    val gSon = GsonBuilder().create()
                    // Snapshots that convert to null are dropped. A region whose id already exists
                    // locally goes to presets6, and a new one goes to presets5.
                    FirebaseHelper.snapshotToObject(
                        snapshot, Gson(), gSon, PresetRegion::class.java
                    )?.also { item ->
                        if (this.database.presetDao.hasPresetRegion(item.presetRegionId)) presets6.add(
                            item
                        )
                        else presets5.add(item)
                    }
                }
            }
        }
    }
}
