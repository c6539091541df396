/*
 * Suspends the caller while fetchSubscriptionIntervalsDownload runs for the given worker, user and
 * reference inside withContext(id.k0_2.b), returning once it finishes.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.withContext

internal suspend fun cloudSyncDownloadLauncher(worker: CloudSyncDownloadWorker, firebaseUser: FirebaseUser, ref: DatabaseReference) {
    withContext(id.k0_2.b) {
        fetchSubscriptionIntervalsDownload(worker, firebaseUser, ref)
    }
}
