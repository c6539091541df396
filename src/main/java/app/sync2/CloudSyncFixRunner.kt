/*
 * Pages through cloud entries ordered by lastUpdateSync, up to 100 at a time, and feeds each page
 * to handleResponse. It then uploads the collected items, updates plan price mappings and removes
 * orphaned records between smallestSyncDate and the final cursor.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import id.k0_2
import kotlinx.coroutines.withContext

suspend fun CloudSyncFixWorker.cloudSyncFixRunner(
    user: FirebaseUser,
    ref: DatabaseReference
) {
    withContext(k0_2.b) {
        setProgress(20)
        var cursor = 0L
        val query = ref.orderByChild("lastUpdateSync")

        syncItemHashMap.clear()
        while (true) {
            // Each page starts at the larger of cursor and lastSyncDate + 1. For example,
            // lastSyncDate 1000 first gives 1001, and a returned cursor of 1500 starts the next
            // page at 1500.
            executeFuture(query.startAt(maxOf(cursor.toDouble(), lastSyncDate + 1.0), "presetPlanId").limitToFirst(100), "500")

            val snapshot = snapshotValue
            if (snapshot?.hasChildren() != true)
                // The loop ends only on a page without children; cursor keeps the value from the
                // last non-empty page.
                break

            cursor = snapshot.handleResponse(this)

            // Initialization
            if (smallestSyncDate == 0L)
                smallestSyncDate = cursor
        }

        setProgress(30)

        if (!isCancelled) {
            if (smallestSyncDate != 0L && cursor > 0L) {
                uploadSyncItemMap(user, ref, createDataMap())
            }

            if (!isCancelled) {
                updatePlanPriceMappings(user, ref)
                removeOrphanedRecords(user, ref, true, smallestSyncDate, cursor)
            }
        }
    }
}
