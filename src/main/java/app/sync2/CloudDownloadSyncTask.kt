/*
 * Runs the worker's fetchLabelsBlock for the given user and database reference inside r_2.G0 with
 * k0_2.b, forwarding every argument unchanged.
 */
package app.sync2

import ac.r_2
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import id.k0_2

suspend fun CloudDownloadSyncTask(
    worker: CloudSyncDownloadWorker,
    currentUser: FirebaseUser,
    collectionReference: DatabaseReference
) {
    r_2.G0(k0_2.b) {
        worker.fetchLabelsBlock(
            currentUser, collectionReference
        )
    }
}
