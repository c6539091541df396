/*
 * Suspends the caller while fetchSubscriptionLabelsFix runs for the given worker, user and
 * reference inside withContext(id.k0_2.b), then returns.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.withContext

internal suspend fun cloudSyncFixStarter(worker: CloudSyncFixWorker, firebaseUser: FirebaseUser, ref: DatabaseReference) {
    withContext(id.k0_2.b) {
        fetchSubscriptionLabelsFix(worker, firebaseUser, ref)
    }
}
