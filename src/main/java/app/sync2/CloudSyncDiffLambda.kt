/*
 * Runs cloudSyncDiffFetchSubscriptions with the worker, user and database reference on the IO
 * dispatcher, and suspends the caller until that call returns or throws.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudSyncDiffLambda(private val worker: CloudSyncDiffWorker, private val user: FirebaseUser, private val reference: DatabaseReference) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            cloudSyncDiffFetchSubscriptions(worker, user, reference)
        }
    }
}
