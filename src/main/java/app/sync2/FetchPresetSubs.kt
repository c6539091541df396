/*
 * Downloads presets incrementally. It compares the newest lastUpdate stored locally in
 * presetSubscriptions with the remote presets/metadata/lastUpdateSubs value, and returns early
 * when the remote value is missing or not newer. Otherwise it fetches the presets/subs entries
 * above the local maximum and splits them into two lists on the worker. Entries already stored
 * locally go to presets4, and new ones go to presets3.
 */
package app.sync2

import app.reports.FirebaseHelper
import app.tasks.TaskAwaiter
import app.util.DbUtil
import com.garsanor.subx.vo.PresetSubscription
import com.garsanor.subx.workers.UpdatePresetsWorker
import com.google.firebase.Firebase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.database
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal suspend fun fetchPresetSubs(worker: UpdatePresetsWorker){
    // Latest update time of the locally stored presets, 0 if none
    val dao = worker.database.presetDao
    // The query is released in the finally block below together with the cursor.
    val query = v1.g0_2.d(0, "SELECT MAX(lastUpdate) FROM presetSubscriptions")
    val db = dao.database
    db.assertNotSuspendingTransaction()
    val cursor = DbUtil.query(db, query, false)
    val lastUpdate: Long = try {
        // If there is no row, the result is 0L, so every remote entry counts as newer.
        if (cursor.moveToFirst()) cursor.getLong(0) else 0L
    } finally {
        cursor.close()
        query.release()
    }
    val lastUpdateSubs = TaskAwaiter.await(
            Firebase.database.reference.child("presets").child("metadata").child("lastUpdateSubs").get()
        )
    val lastUpdateSubsValue = lastUpdateSubs!!.getValue(object : GenericTypeIndicator<Long?>() {})

    // For example, local 1700 and remote 1700 returns here, while remote 1800 goes on to fetch.
    if(lastUpdateSubsValue == null || lastUpdate >= lastUpdateSubsValue) return

    val dataSnapshot = TaskAwaiter.await(
            Firebase.database.reference.child("presets").child("subs")
                .orderByChild("lastUpdate").startAt(lastUpdate + 1.0).get()
        )
    worker.presets3 = ArrayList()
    worker.presets4 = ArrayList()
    for (child in dataSnapshot.children){
        val builder: GsonBuilder = GsonBuilder()
        val gson: Gson = builder.create()
        
        // Children that cannot be decoded are skipped rather than failing the fetch.
        val s = FirebaseHelper.fromSnapshot(child, Gson(), gson, PresetSubscription::class.java)?:continue
        if(worker.database.presetDao.hasPresetSubscription(s.presetSubscriptionId)){
            worker.presets4.add(s)
        }else{
            worker.presets3.add(s)
        }
    }
}
