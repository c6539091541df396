/*
 * Loads one preset region by id from the cloud and adds it to presets5 unless a region with that
 * id is already there. Only the first matching child is used, and no match or a null conversion
 * leaves everything unchanged. A newly added region also pulls its subscription through
 * FetchPresetSubscription when neither presets3 nor the local store has it.
 */
package app.sync2

import app.reports.FirebaseHelper
import com.garsanor.subx.vo.PresetRegion
import com.garsanor.subx.workers.UpdatePresetsWorker
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import id.k0_2
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

suspend fun UpdatePresetsWorker.fetchRegionCoroutine (presetRegionFKId: Long)
{
    Firebase.database.reference.child("presets").child("regions").orderByChild("presetRegionId")
        .equalTo(presetRegionFKId.toDouble()).get().await().children.firstOrNull()?.let { snapshot ->
            val presetRegion = FirebaseHelper.toObject(snapshot, Gson(), GsonBuilder().create(), PresetRegion::class.java)

            if (presetRegion != null)
            {
                // toMutableList copies presets5, so the duplicate scan runs over that copy.
                if (presets5.toMutableList().none {
                    it.presetRegionId == presetRegion.presetRegionId
                    })
                {
                    presets5.add(presetRegion)

                    // Load the region's subscription if it is neither fetched nor stored locally
                    if (presets3.toMutableList().none {
                            it.presetSubscriptionId == presetRegion.presetSubscriptionFKId
                        } && !database.presetDao.hasPresetSubscription(presetRegion.presetSubscriptionFKId))
                    {
                        // The subscription fetch runs inside withContext(k0_2.b) and finishes
                        // before this function returns.
                        withContext(k0_2.b) {
                            FetchPresetSubscription(
                                presetId = presetRegion.presetSubscriptionFKId,
                                worker = this@fetchRegionCoroutine
                            ).run()
                        }
                    }
                }
            }
        }
}
