package app.sync2

import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs CloudSyncDownloadSubscriptions on Dispatchers.IO and suspends until execute() returns.
 */
suspend fun CloudSyncDownloadWorker.cloudSyncDownloadRun(
    user: FirebaseUser,
    userRef: DatabaseReference
) {
    withContext(Dispatchers.IO) {
        CloudSyncDownloadSubscriptions(
            user = user,
            userRef = userRef
        ).execute()
    }
}
