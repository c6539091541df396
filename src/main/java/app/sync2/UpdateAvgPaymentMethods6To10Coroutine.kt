/*
 * Copies a positive whole number from a database snapshot into the local system parameter table,
 * stored as a string under the key AVG_PAYMENT_METHODS_IN_USE_6_TO_10.
 */
package app.sync2

import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.UpdateCommonParametersWorker
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator

/**
 * Stores a positive snapshot value as the AVG_PAYMENT_METHODS_IN_USE_6_TO_10 parameter,
 * updating it when present and inserting it otherwise.
 */
internal suspend fun UpdateAvgPaymentMethods6To10Coroutine(
    it: DataSnapshot,
    worker: UpdateCommonParametersWorker
) {
    // An absent node reads as null here.
    val value = it.getValue(object : GenericTypeIndicator<Int>() {})

    // Null, zero and negative values skip every write, so any stored parameter keeps its earlier
    // value; a value of 3 is stored as "3".
    if (value != null && value > 0) {
        if (worker.database.systemParameterDao.exists("AVG_PAYMENT_METHODS_IN_USE_6_TO_10")) {
            worker.database.systemParameterDao.update(SystemParameter("AVG_PAYMENT_METHODS_IN_USE_6_TO_10", value.toString()))
        } else {
            worker.database.systemParameterDao.insertParameter(SystemParameter("AVG_PAYMENT_METHODS_IN_USE_6_TO_10", value.toString()))
        }
    }
}
