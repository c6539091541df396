/*
 * Prepares and runs a cloud download. It clears the maps and pending bill deletions, records the
 * database version, and stops early when setSyncStatus2(true) returns true. Otherwise it attaches
 * a database observer, indexes revised bills by revisedBillId and calls fetch with 0. It then runs
 * BillingCycleMapping unless cancelled.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import id.k0_2
import kotlinx.coroutines.withContext

suspend fun CloudSyncDownloadWorker.cloudSyncDownloadRunner(
    user: FirebaseUser,
    ref: DatabaseReference
) {
    withContext(k0_2.b) {
        setProgress(5)
        // Initialization
        clearMaps()
        billsToDeleteMap.clear()

        databaseVersion = cloudSyncDatabaseVersion.databaseVersion

        if (setSyncStatus2(true))
            return@withContext

        ourDatabase.invalidationTracker.addObserver(cloudDownloadDatabaseObserver)
        revised = ourDao.getAllRevisedBillsOnce().associateBy { it.revisedBillId }

        if (!cancelled) {
            fetch(user, ref, 0)

            setProgress(80)

            if (!cancelled)
            BillingCycleMapping(this, user, ref)
        }
    }
}
