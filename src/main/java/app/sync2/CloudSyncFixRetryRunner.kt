/*
 * Retries the fix pass for the sync date just past lastSyncDate. If snapshotValue has children,
 * handleResponse turns it into smallestSyncDate, and a nonzero date triggers uploadSyncItemMap.
 * Plan price mappings are then updated, and removeOrphanedRecords receives the awaited query
 * result. Each step is skipped once the work is cancelled.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import id.k0_2
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

suspend fun CloudSyncFixWorker.cloudSyncFixRetryRunner(
    user: FirebaseUser,
    ref: DatabaseReference
) {
    withContext(k0_2.b) {
        setProgress(20)
        allowWrites!!.set(true)

        val result = ref.orderByChild("lastUpdateSync").equalTo(lastSyncDate.toDouble() + 1).get()

        syncItemHashMap.clear()

        val snapshot = snapshotValue
        if (snapshot?.hasChildren() == true)
            smallestSyncDate = snapshot.handleResponse(this)

        setProgress(30)

        if (!isCancelled) {
            if (smallestSyncDate != 0L) {
                uploadSyncItemMap(user, ref, createDataMap())
            }

            if (!isCancelled) {
                updatePlanPriceMappings(user, ref)

                if (!isCancelled)
                    removeOrphanedRecords(user, ref, false, result.await())
            }
        }
    }
}
