/*
 * Merges percentile values from a remote snapshot into the local percentile table for one region,
 * where each child key is a percentile and its value a Double. Percentiles present in the given
 * list update the stored row; all others, including every child when the list is null or empty,
 * are inserted as new rows.
 */
package app.sync2

import androidx.room.CoroutinesRoom
import app.dao.SingleWriteCallable
import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.RegionScorePercentile
import com.garsanor.subx.workers.UpdateRegionScoresWorker
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.getValue

suspend fun regionScoreUpdateStep(
    snapshot: DataSnapshot,
    regionScores: List<RegionScorePercentile>?,
    worker: UpdateRegionScoresWorker,
    regionScore: CountryCode
) {
    for (child in snapshot.children) {
        val percentile = child.key!!.toInt();
        // Matching checks the percentile number only; if it matches but the lookup for this region
        // finds no row, the child is skipped and nothing is written.
        if( regionScores!= null  && regionScores.isNotEmpty() && regionScores.any{it.percentile == percentile} ){
            val dbScore = worker.database.regionPercentileDao.getPercentile(regionScore, percentile)
            // if the entry already exists in db, update its value
            if(dbScore != null){
                dbScore.percentileValue = child.getValue<Double>()!!
                val dao = worker.database.regionPercentileDao
                CoroutinesRoom.execute(dao.database, true, SingleWriteCallable(dao, dbScore, 1))
            }
        }else{
            val newPercentile = RegionScorePercentile(region = regionScore,  percentile= child.key!!.toInt(), percentileValue = child.getValue<Double>()!!)
            val dao = worker.database.regionPercentileDao
            CoroutinesRoom.execute(dao.database, true, SingleWriteCallable(dao, newPercentile, 0))
        }
    }
}
