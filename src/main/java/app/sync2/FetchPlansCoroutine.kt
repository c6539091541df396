/*
 * Pulls preset plans that changed in the cloud since the newest local one and sorts them by
 * whether each plan is already stored. The local maximum lastUpdate is compared with the cloud's
 * presets/metadata/lastUpdatePlans. Plans are fetched only when the cloud value is larger, and
 * nothing happens if that value is absent.
 */
package app.sync2

import app.ui.common.IsoDateFormatHolder
import app.reports.FirebaseHelper
import com.garsanor.subx.vo.PresetPlan
import com.garsanor.subx.workers.UpdatePresetsWorker
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.google.firebase.database.getValue
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.tasks.await
import java.util.Calendar

suspend fun UpdatePresetsWorker.fetchPlansCoroutine ()
{
    // Stays 0 when maxLastUpdate returns null, so then every cloud plan counts as newer.
    var lastUpdatePlans = 0L
    maxLastUpdate(database.presetDao.database, "SELECT MAX(lastUpdate) FROM presetPlans")?.let {
        lastUpdatePlans = it
    }

    Firebase.database.reference.child("presets").child("metadata")
        .child("lastUpdatePlans").get().await().getValue<Long>()?.let { lastUpdatePlansCloud ->
        if (lastUpdatePlans < lastUpdatePlansCloud)
        {
            // Fetches plans whose lastUpdate is at least the local value plus 1; for example,
            // local 500 and cloud 700 start the query at 501.0. Both lists are then replaced,
            // which drops their earlier contents.
            val idList = Firebase.database.reference.child("presets")
                .child("plans").orderByChild("lastUpdate").startAt(lastUpdatePlans + 1.0).get().await()

            // Neue gefundene Presets, die lokal noch nicht existieren
            presets7 = arrayListOf()
            // Gefundene Presets, die lokal bereits existieren
            presets8 = arrayListOf()
            for (snapshot in idList.children)
            {
                val calendarType = object : TypeToken<Calendar>() {}.type
                val gson = GsonBuilder().registerTypeAdapter(calendarType, IsoDateFormatHolder()).create()
                var presetPlan = FirebaseHelper.toObject(snapshot, Gson(), gson, PresetPlan::class.java)

                // A plan whose currency is not stored locally is copied with currencyFKId set to 2
                // before it is sorted.
                if (!database.currencyDao.exists(presetPlan.currencyFKId))
                {
                    presetPlan = presetPlan.copy(
                        currencyFKId = 2
                    )
                }

                if (database.presetDao.hasPresetPlan(presetPlan.presetPlanId))
                {
                    presets8.add(presetPlan)
                }
                else
                {
                    presets7.add(presetPlan)
                }
            }
        }
    }
}
