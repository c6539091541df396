/*
 * Reads an integer from a Firebase snapshot and stores it as the AVG_PAYMENT_METHODS_IN_USE system
 * parameter.
 */
package app.sync2

import com.garsanor.subx.vo.SystemParameter
import com.garsanor.subx.workers.UpdateCommonParametersWorker
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.getValue

suspend fun SnapshotSyncJob0(dataSnapshot:DataSnapshot, worker:UpdateCommonParametersWorker) {
    val result = dataSnapshot.getValue<Int>()
    // A null, zero or negative value writes nothing, so the stored parameter keeps its previous
    // value.
    if (result != null && result!! > 0)
        worker.database.systemParameterDao.insertParameter(SystemParameter("AVG_PAYMENT_METHODS_IN_USE", result.toString()))
}
