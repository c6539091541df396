/*
 * Fetches one preset subscription by id and appends it to worker.presets3 unless that id is
 * already present. When neither worker.presets1 nor the local icon table has its icon, it loads
 * the icon through PresetIconLoadJob. No match, a null parse or a duplicate ends the run without
 * change.
 */
package app.sync2

import com.garsanor.subx.vo.PresetSubscription
import com.garsanor.subx.workers.UpdatePresetsWorker
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import app.reports.FirebaseHelper.parseSnapshot

class FetchPresetSubscription(private val presetId: Long, private val worker: UpdatePresetsWorker) {
    suspend fun run() {
        // equalTo gets the id as a Double, and only the first matching child is used.
        val snap = com.google.firebase.Firebase.database.reference
            .child("presets")
            .child("subs"
        )
            .orderByChild("presetSubscriptionId").equalTo(presetId.toDouble())
            .get()
            .await()
        
        val elem = snap.children.firstOrNull()
        if (elem == null) {
            return
        }
        
        val gson = GsonBuilder().create()
        val preset = parseSnapshot(
            elem, 
            com.google.gson.Gson(), 
            gson, 
            PresetSubscription::class.java)
        
        if (preset == null) {
            return
        }
        
        val presets = ArrayList(worker.presets3)
        // For example, if presets3 already holds presetSubscriptionId 42, a second run for 42
        // returns here and adds nothing.
        if (presets.any { it.presetSubscriptionId == preset.presetSubscriptionId }) {
            return
        }
        
        worker.presets3.add(preset)
        val icons = ArrayList(worker.presets1)
        val iconIdForSubscription = preset.iconFKId
        
        if (iconIdForSubscription != null) {
            val iconExists = icons.any { it.iconId == iconIdForSubscription }
            if (!iconExists) {
                // The DAO is asked only after the in-memory list misses, and a null iconFKId skips
                // the icon step.
                val iconExistsInDatabase = worker.database.iconDao.exists(iconIdForSubscription)
                if (!iconExistsInDatabase) {
                    withContext(Dispatchers.IO) {
                        PresetIconLoadJob(iconIdForSubscription, worker)
                    }
                }
            }
        }
    }
}
