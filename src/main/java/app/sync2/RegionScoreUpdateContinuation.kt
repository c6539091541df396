/*
 * Merges percentile values from a snapshot into the worker's stored region percentiles for the
 * region held in regionRef. Each child key is parsed as the percentile number and its value read
 * as a Double; for example, key "90" with value 12.5 sets percentile 90 to 12.5.
 */
package app.sync2

import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.RegionScorePercentile
import com.garsanor.subx.workers.UpdateRegionScoresWorker
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ktx.getValue
import kotlin.jvm.internal.Ref

internal suspend fun updateRegionScores(snapshot: DataSnapshot, existingPercentiles: List<RegionScorePercentile>?, worker: UpdateRegionScoresWorker, regionRef: Ref.ObjectRef<CountryCode>) {
    for (child in snapshot.children) {
        // A key that is not an integer throws NumberFormatException, and a null value throws
        // through !!.
        val percentile = child.key!!.toInt()

        // A percentile already in the list is updated only if the DAO still returns its row; it is
        // never inserted a second time.
        if (!existingPercentiles.isNullOrEmpty() && existingPercentiles.any { it.percentile == percentile }) {
            val existing = worker.database.regionPercentileDao
                .getPercentile(regionRef.element, percentile)
            if (existing != null) {
                existing.percentileValue = child.getValue<Double>()!!
                worker.database.regionPercentileDao.update(existing)
            }
            continue
        }

        val newPercentile = RegionScorePercentile(
            0L,
            regionRef.element,
            child.key!!.toInt(),
            child.getValue<Double>()!!
        )
        worker.database.regionPercentileDao.insert(newPercentile)
    }
}
