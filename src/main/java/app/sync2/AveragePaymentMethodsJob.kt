/*
 * Saves a positive integer from a snapshot as the AVG_PAYMENT_METHODS_IN_USE_3_TO_5 system
 * parameter. It updates the row when that key already exists and inserts a new row otherwise.
 */
package app.sync2

import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.UpdateCommonParametersWorker
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.getValue

suspend fun averagePaymentMethodsJob(
    snapshot: DataSnapshot,
    worker: UpdateCommonParametersWorker
) {
    // A null, zero or negative value writes nothing. A value of 4 is stored as the string "4".
    snapshot.getValue<Int>()?.takeIf { it > 0 }?.let {
        val dao = worker.database.systemParameterDao

        // The exists check picks update or insert, so the same key never gets a second insert.
        if (dao.exists("AVG_PAYMENT_METHODS_IN_USE_3_TO_5")) {
            dao.update(
                SystemParameter(
                    key = "AVG_PAYMENT_METHODS_IN_USE_3_TO_5",
                    value = it.toString()
                )
            )
        } else {
            dao.insertParameter(
                SystemParameter(
                    key = "AVG_PAYMENT_METHODS_IN_USE_3_TO_5",
                    value = it.toString()
                )
            )
        }
    }
}
