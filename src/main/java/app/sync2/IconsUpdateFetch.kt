/*
 * Compares the newest local lastUpdate among type 0 icons with the server's presets metadata
 * timestamp. When the server value is newer, it downloads only the icons updated after the local
 * value. Each parsed icon goes into worker.presets2 if its iconId already exists locally, and into
 * worker.presets1 otherwise.
 */
package app.sync2

import android.database.Cursor
import app.util.DbUtil
import app.reports.FirebaseHelper
import com.garsanor.subx.vo.Icon
import com.garsanor.subx.workers.UpdatePresetsWorker
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.google.firebase.database.getValue
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.tasks.await

internal suspend fun iconsUpdateFetch(worker: UpdatePresetsWorker) {
    // Icons update
    //TODO: OJO que el dao está como tipo 0
    val test2Dao = worker.database.iconDao
    // Latest local update among the type 0 icons, 0 when there are none
    val statement = v1.g0_2.d(0, "SELECT MAX(lastUpdate) FROM icons WHERE iconType == 0")
    val db = test2Dao.database
    // Room throws here if called inside a suspending transaction, because the query below blocks.
    db.assertNotSuspendingTransaction()
    val cursor: Cursor = DbUtil.query(db, statement, false)
    val localLastUpdate2 = try {
        if (cursor.moveToFirst()) cursor.getLong(0) else 0L
    } finally {
        // The cursor and statement are released even when reading the value throws.
        cursor.close()
        statement.release()
    }
    // Descarga icons del endpoint
    val serverLastUpdate2 = Firebase.database.reference.child("presets").child("metadata").child("lastUpdateIcons").get().await().getValue<Long>()
    // A missing server value skips the download, and equal values mean nothing is new.
    if (serverLastUpdate2 != null && localLastUpdate2 < serverLastUpdate2) {
        // startAt is inclusive, so adding 1 excludes icons stamped exactly at the local time; for
        // example, local 500 queries from 501.
        val ref = Firebase.database.reference.child("presets").child("icons").orderByChild("lastUpdate").startAt(1+localLastUpdate2.toDouble()).get()
        val dataSnapshot = ref.await();
        // Both lists are replaced only when a download happens; otherwise they keep what they held
        // before.
        worker.presets1 = ArrayList()
        worker.presets2 = ArrayList()
        for (postSnapshot in dataSnapshot.children) {
            val icon = FirebaseHelper.parseSnapshot(postSnapshot, Gson(), GsonBuilder().create(), Icon::class.java)
            // Snapshots that parse to null are skipped.
            if (icon != null) {
                if (worker.database.iconDao.exists(icon.iconId)) {
                    // Icono existe
                    worker.presets2.add(icon)
                } else {
                    // Icono NO existe
                    worker.presets1.add(icon)
                }
            }
        }
    }
}
