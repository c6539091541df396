/*
 * Refreshes the stored region score percentiles from the regionScores node in Firebase, first for
 * the default region and then for NOREGION, and then saves the time of the run. It runs only when
 * UPDATE_REGION_SCORES_EXEC_DATE holds a number and DEFAULT_REGION names a CountryCode other than
 * NOREGION. It also needs a day to have passed or the default region to have no stored
 * percentiles. Any exception is logged and returns failure, and every other path returns success.
 */
package app.sync2

import android.util.Log
import androidx.work.ListenableWorker
import app.reports.FirebaseHelper
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.RegionScorePercentile
import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.UpdateRegionScoresWorker
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.tasks.await
import kotlin.math.abs

suspend fun updateRegionScoresCoroutine(worker: UpdateRegionScoresWorker): ListenableWorker.Result {
    val database = worker.database
    try {
        val updateRegionScoresParameter = database.systemParameterDao
            .findByKey("UPDATE_REGION_SCORES_EXEC_DATE")
        // If the exec date is missing, blank or not a number, the whole refresh is skipped but the
        // worker still returns success, so no refresh starts until this parameter is set.
        if (updateRegionScoresParameter != null && updateRegionScoresParameter.value != null && !updateRegionScoresParameter.value!!.isBlank()
        ) {
            val updateRegionScoresParameterLong =
                updateRegionScoresParameter.value!!.toLongOrNull()
            if (updateRegionScoresParameterLong != null) {
                val currentTime = System.currentTimeMillis()
                // abs also counts a stored time in the future as elapsed. Example: a current time
                // of 100000000 and a stored time of 10000000 give 90000000, which is more than the
                // 86400000 ms day.
                val interval = abs(currentTime - updateRegionScoresParameterLong)

                var defaultRegionCode: CountryCode? = null
                val defaultRegionParameter: SystemParameter? = database.systemParameterDao
                    .findByKey("DEFAULT_REGION")
                if (defaultRegionParameter != null) {
                    // An unknown name, or a null value that makes the !! throw, is caught here,
                    // which leaves defaultRegionCode null and skips the refresh.
                    try {
                        defaultRegionCode = CountryCode.valueOf(defaultRegionParameter.value!!)
                    } catch (ignored: Exception) {
                    }
                }

                if (defaultRegionCode != null && defaultRegionCode !== CountryCode.NOREGION) {
                    val regionScores =
                        database.regionPercentileDao.getPercentilesForRegion(defaultRegionCode) as List<RegionScorePercentile>

                    // refresh at most once a day unless nothing is stored yet
                    if (interval >= 86400000L || regionScores.isEmpty()) {
                        val db = Firebase.database
                        val presetRegionsNode = db.reference.child("regionScores")
                        // Region nodes in Firebase are keyed by the CountryCode ordinal, so
                        // reordering the enum changes which node is read.
                        val defaultRegionScoresTask =
                            presetRegionsNode.child(defaultRegionCode.ordinal.toString()).get()
                        // Each snapshot's children are percentile keys with their values; they
                        // are written for the region through regionScoreUpdateStep.
                        val defaultSnapshot = defaultRegionScoresTask.await()
                        regionScoreUpdateStep(defaultSnapshot, regionScores, worker, defaultRegionCode)
                        // The NOREGION merge always follows the default region's merge, because
                        // the freshness check looks only at the default region's scores.
                        val noRegionOfflineScores =
                            database.regionPercentileDao.getPercentilesForRegion(CountryCode.NOREGION) as List<RegionScorePercentile>
                        val globalRegionScoresTask =
                            presetRegionsNode.child(CountryCode.NOREGION.ordinal.toString()).get()
                        val globalSnapshot = globalRegionScoresTask.await()
                        regionScoreUpdateStep(globalSnapshot, noRegionOfflineScores, worker, CountryCode.NOREGION)

                        // The saved exec date is the time read before the fetches started. It is
                        // written in this worker's coroutine after both merges complete.
                        regionScoreExecDateSave(
                            worker,
                            currentTime
                        )

                    }
                }
            }
        }
        return ListenableWorker.Result.success()
    } catch (e: Exception) {
        Log.e("UpdateRegionScoreWorker", "Error updating region scores", e)
        return ListenableWorker.Result.failure()
    }
}
