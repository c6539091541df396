/*
 * Moves the subscription price diff for one signed-in user onto the IO dispatcher and suspends the
 * worker's coroutine until it finishes.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs subscriptionPricesDiff on Dispatchers.IO and suspends until it returns.
 */
suspend fun CloudSyncDiffWorker.cloudSyncDiffRun(
    user: FirebaseUser,
    userRef: DatabaseReference
) {
    withContext(Dispatchers.IO) {
        // The labelled this is needed because inside withContext a bare this is the
        // CoroutineScope, not the worker.
        subscriptionPricesDiff(
            this@cloudSyncDiffRun,
            user,
            userRef
        )
    }
}
