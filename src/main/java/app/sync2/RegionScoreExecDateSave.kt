/*
 * Records the given time as a string under the UPDATE_REGION_SCORES_EXEC_DATE system parameter in
 * the local database.
 */
package app.sync2

import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.UpdateRegionScoresWorker

suspend fun regionScoreExecDateSave(worker : UpdateRegionScoresWorker, now:Long){
    // Save current execution date
    worker.database.systemParameterDao.update(SystemParameter("UPDATE_REGION_SCORES_EXEC_DATE", now.toString()))
}
