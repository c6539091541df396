/*
 * Wraps one download step: run() switches to the IO dispatcher and suspends until
 * fetchIncomePricesCoroutine, given the worker, Firebase user and database reference, returns or
 * throws.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudSyncDownloadTask(
    private val worker: CloudSyncDownloadWorker,
    private val user: FirebaseUser,
    private val reference: DatabaseReference
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            fetchIncomePricesCoroutine(worker, user, reference)
        }
    }
}
