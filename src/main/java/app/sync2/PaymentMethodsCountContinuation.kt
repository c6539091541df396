/*
 * Stores an integer read from a Realtime Database snapshot as the AVG_PAYMENT_METHODS_IN_USE_21
 * system parameter, updating the row when the key exists and inserting it otherwise.
 */
package app.sync2

import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.UpdateCommonParametersWorker
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator

suspend fun paymentMethodsCount(snapshot: DataSnapshot, worker: UpdateCommonParametersWorker) {
    val count = snapshot.getValue(object : GenericTypeIndicator<Int>() {})

    // A missing, zero or negative count leaves the stored parameter unchanged.
    if (count != null && count > 0) {
        val dao = worker.database.systemParameterDao
        if (dao.exists("AVG_PAYMENT_METHODS_IN_USE_21")) {
            dao.update(SystemParameter("AVG_PAYMENT_METHODS_IN_USE_21", count.toString()))
        } else {
            dao.insertParameter(SystemParameter("AVG_PAYMENT_METHODS_IN_USE_21", count.toString()))
        }
    }
}
