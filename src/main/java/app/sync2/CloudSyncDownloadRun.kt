/*
 * Moves the subscription download for one signed-in user onto the IO dispatcher and suspends the
 * worker's coroutine until the download function returns.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs cloudSyncDownloadSubscriptions on Dispatchers.IO and suspends until it returns.
 */
suspend fun CloudSyncDownloadWorker.cloudSyncDownloadRun(
    user: FirebaseUser,
    userRef: DatabaseReference
) {
    withContext(Dispatchers.IO) {
        // The worker is passed first, together with the user and the reference, and not the
        // CoroutineScope that withContext makes the block's receiver.
        cloudSyncDownloadSubscriptions(
            this@cloudSyncDownloadRun,
            user,
            userRef
        )
    }
}
