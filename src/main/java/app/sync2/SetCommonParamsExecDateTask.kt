/*
 * Stores execDate as its decimal string in the UPDATE_COMMON_PARAMETERS_EXEC_DATE system
 * parameter, using the DAO's update.
 */
package app.sync2

import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.UpdateCommonParametersWorker

class SetCommonParamsExecDateTask(
    private val worker: UpdateCommonParametersWorker,
    private val execDate: Long
) {
    suspend fun run() {
        worker.database.systemParameterDao.update(SystemParameter("UPDATE_COMMON_PARAMETERS_EXEC_DATE", execDate.toString()))
    }
}
