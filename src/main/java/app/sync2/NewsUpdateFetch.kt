/*
 * Reads the newest local news lastUpdate and the server's presets metadata timestamp. When the
 * server value is newer, it fetches the news entries stamped after the local value. Each entry is
 * parsed with a Calendar-aware Gson, then sorted by newsId into worker.presets10 if it is already
 * stored and into worker.presets9 if it is new.
 */
package app.sync2

import android.database.Cursor
import app.util.DbUtil
import app.reports.FirebaseHelper
import app.ui.common.IsoDateFormatHolder
import com.garsanor.subx.vo.News
import com.garsanor.subx.workers.UpdatePresetsWorker
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.google.firebase.database.getValue
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import kotlinx.coroutines.tasks.await

internal suspend fun newsUpdateFetch(worker: UpdatePresetsWorker) {
    // News update
    val test10Dao = worker.database.newsDao
    // Latest local news update, 0 when there are none
    val statement = v1.g0_2.d(0, "SELECT MAX(lastUpdate) FROM news")
    val db = test10Dao.db
    // Room throws if this runs inside a suspending transaction, since the cursor query blocks.
    db.assertNotSuspendingTransaction()
    val cursor: Cursor = DbUtil.query(db, statement, false)
    val localLastUpdate10 = try {
        if (cursor.moveToFirst()) cursor.getLong(0) else 0L
    } finally {
        // Closing happens in finally, so the cursor and statement are freed even if the read
        // fails.
        cursor.close()
        statement.release()
    }
    // Descarga news del endpoint
    val serverLastUpdate10 = Firebase.database.reference.child("presets").child("metadata").child("lastUpdateNews").get().await().getValue<Long>()
    // No download happens when the server stamp is absent or not newer than the local one.
    if (serverLastUpdate10 != null && localLastUpdate10 < serverLastUpdate10) {
        // startAt is inclusive, so 1 is added; a local value of 500 fetches entries from 501.
        val ref = Firebase.database.reference.child("presets").child("news").orderByChild("lastUpdate").startAt(1+localLastUpdate10.toDouble()).get()
        val dataSnapshot = ref.await();
        // The lists are reset only on this path, so runs that fetch nothing leave them unchanged.
        worker.presets9 = ArrayList()
        worker.presets10 = ArrayList()
        for (postSnapshot in dataSnapshot.children) {
            // A builder with the IsoDateFormatHolder adapter for Calendar is created for each
            // snapshot, so that Calendar fields are parsed by that adapter.
            val gson = GsonBuilder()
            val calendarType = object : TypeToken<Calendar>() {}.getType()
            gson.registerTypeAdapter(calendarType, IsoDateFormatHolder())
            // The cast requires a non-null parse result; a null result throws here and ends the
            // fetch.
            val news = FirebaseHelper.parseSnapshot(postSnapshot, Gson(), gson.create(), News::class.java) as News
            if (worker.database.newsDao.exists(news.newsId)) {
                // Notificación ya está guardada
                worker.presets10.add(news)
            } else {
                worker.presets9.add(news)
            }
        }
    }
}
