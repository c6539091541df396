/*
 * Saves execDate, as its decimal string, as the SYNC_STATS_EXEC_DATE system parameter through the
 * DAO's update.
 */
package app.sync2

import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.SyncStatsWorker

internal suspend fun saveSyncStatsDate(worker: SyncStatsWorker, execDate: Long) {
    worker.database.systemParameterDao.update(
        SystemParameter(
            "SYNC_STATS_EXEC_DATE",
            execDate.toString()
        )
    )
}
