/*
 * Runs fetchIncomeLabelsCoroutine with the download worker, Firebase user and database reference
 * inside the id.k0_2.b context, suspending until it finishes.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.withContext

suspend fun CloudSyncDownloadCoroutine2(worker: CloudSyncDownloadWorker, user: FirebaseUser, reference: DatabaseReference) {
    withContext(id.k0_2.b) {
        fetchIncomeLabelsCoroutine(worker, user, reference)
    }
}
