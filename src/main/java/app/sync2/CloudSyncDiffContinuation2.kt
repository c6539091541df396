/*
 * Switches to the IO dispatcher and passes the worker, user and database reference to
 * fetchIncomeLabelsCoroutine2, suspending until that call returns.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cloudSyncDiff(worker: CloudSyncDiffWorker, user: FirebaseUser, dbReference: DatabaseReference) {
    withContext(Dispatchers.IO) {
        fetchIncomeLabelsCoroutine2(worker, user, dbReference)
    }
}
