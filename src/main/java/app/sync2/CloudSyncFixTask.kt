package app.sync2

import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudSyncFixTask(
    private val worker: CloudSyncFixWorker,
    private val user: FirebaseUser,
    private val reference: DatabaseReference
) {
    suspend fun run() {
        // fetchLabelsCoroutine runs on the IO dispatcher, and run() suspends until it returns or throws.
        withContext(Dispatchers.IO) {
            fetchLabelsCoroutine(worker, user, reference)
        }
    }
}
