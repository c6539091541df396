/*
 * Fetches the cloud entries whose lastUpdateSync equals lastSyncDate, with local writes allowed
 * and a database observer attached, and disallows writes again right after the fetch. Only a
 * non-null Map snapshot goes further: the user's syncClients status is removed, and handleResponse
 * and BillsEditMainFragment run from that removal's completion listener.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.database
import id.k0_2
import kotlinx.coroutines.withContext

suspend fun CloudSyncDiffWorker.cloudSyncDiffRunner(
    user: FirebaseUser,
    ref: DatabaseReference
) {
    withContext(k0_2.b) {
        setProgress(20)
        // Initialization
        clearMaps()
        ourDatabase.invalidationTracker.addObserver(databaseObserver)
        SQLiteWritesObserver.allowWrites()

        val query = ref.orderByChild("lastUpdateSync").equalTo(lastSyncDate.toDouble())

        executeFuture(query, "503")

        SQLiteWritesObserver.immediateTimeToDisallowWrites()

        val result = snapshotValue

        val snapshot = result?.value
        if (snapshot != null && snapshot is Map<*, *>) {
            if (!isCancelled) {
                Firebase.database.reference.child("syncClients").child(user.uid)
                    .child("status").removeValue {
                        // This listener runs once the removal finishes, which can be after this
                        // suspend function has returned; if the removal reports an error, nothing
                        // is applied.
                        databaseError, _ ->
                        if (databaseError == null) {
                            if (!isCancelled) {
                                // Puts the captured result back into the shared snapshotValue
                                // before handleResponse runs inside the callback.
                                snapshotValue = result
                                handleResponse(
                                    this,
                                    firstRun = false
                                )

                                if (!isCancelled)
                                BillsEditMainFragment(this, user, ref)
                            }
                        }
                    }
            }
        }
    }
}
