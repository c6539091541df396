/*
 * Re-runs the diff download for the sync date one step past lastSyncDate: it clears the maps,
 * enables writes and clears this user's syncClients status. It then passes the fetched snapshot to
 * handleResponse and starts SubscriptionLabelsFetch, checking isCancelled before each step.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.database
import id.k0_2
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

suspend fun CloudSyncDiffWorker.cloudSyncDiffRetryRunner(
    user: FirebaseUser,
    ref: DatabaseReference
) {
    withContext(k0_2.b) {
        setProgress(20)
        // Initialization
        clearMaps()
        allowWrites!!.set(true)
        // The query starts here but is awaited only later, so the fetch overlaps the status calls.
        // For example, lastSyncDate 1000 matches only entries whose lastUpdateSync is exactly
        // 1001.0.
        val idList = ref.orderByChild("lastUpdateSync").equalTo(lastSyncDate.toDouble() + 1).get()

        Firebase.database.reference.child("syncClients").child(user.uid)
            .child("status").get().await()
        setProgress(30)
        if (!isCancelled) {
            Firebase.database.reference.child("syncClients").child(user.uid)
                .child("status").removeValue().await()
        }

        if (!isCancelled) {
            snapshotValue = idList.await()

            handleResponse(
                this,
                firstRun = false
            )
        }

        if (!isCancelled) {
            SubscriptionLabelsFetch(this, user, ref)
        }
    }
}
