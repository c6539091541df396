/*
 * Suspends the caller while fetchLabelsDiff runs for the given worker, user and reference inside
 * withContext(id.k0_2.b), returning when it finishes.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.withContext

internal suspend fun cloudSyncDiffStarter(worker: CloudSyncDiffWorker, firebaseUser: FirebaseUser, ref: DatabaseReference) {
    withContext(id.k0_2.b) {
        fetchLabelsDiff(worker, firebaseUser, ref)
    }
}
