/*
 * On the IO dispatcher, re-uploads each locally stored subscription income interval that passes
 * validateSuspend. Each interval is sent to the cloud database under its class path, then the
 * user's uid, then its id.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fixCloudSync(
    worker: CloudSyncFixWorker,
    firebaseUser: FirebaseUser,
    databaseReference: DatabaseReference
) {
    withContext(Dispatchers.IO) {
        val dao = worker.database.subscriptionIncomeIntervalDao
        val intervals = dao.getAll()
        // When the table is empty, nothing is written.
        if (intervals.isNotEmpty()) {
            for (interval in intervals) {
                if (interval.validateSuspend()) {
                    // The interval's map gets an extra "deleted" entry set to null before it is
                    // sent.
                    val map =
                        interval.toMap().plus(Pair<String, Any?>("deleted", null)) as MutableMap

                    // Because the path is keyed by uid and interval id, each record is updated in
                    // place.
                    databaseReference.child(CloudClient.getPathFor(interval::class.java))
                        .child(firebaseUser.uid)
                        .child(interval.id.toString())
                        .updateSuspend(map)
                }
            }
        }
    }
}
