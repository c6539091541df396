/*
 * Reads an integer from a Firebase snapshot and stores it as the AVG_PAYMENT_METHODS_IN_USE_1_TO_2
 * system parameter, updating the row when the key exists and inserting it otherwise.
 */
package app.sync2

import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.UpdateCommonParametersWorker
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ktx.getValue

suspend fun paymentMethodsCountContinuation2(snapshot: DataSnapshot, worker: UpdateCommonParametersWorker) {
    val count = snapshot.getValue<Int>()
    // A missing value, or a count of zero or below, leaves the stored parameter as it was.
    if (count != null && count > 0) {
        val systemParameterDao = worker.database.systemParameterDao
        if (systemParameterDao.exists("AVG_PAYMENT_METHODS_IN_USE_1_TO_2")) {
            systemParameterDao.update(SystemParameter("AVG_PAYMENT_METHODS_IN_USE_1_TO_2", count.toString()))
        } else {
            systemParameterDao.insertParameter(SystemParameter("AVG_PAYMENT_METHODS_IN_USE_1_TO_2", count.toString()))
        }
    }
}
