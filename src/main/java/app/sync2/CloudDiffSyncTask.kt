package app.sync2

import ac.r_2
import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import id.k0_2

/**
 * Runs fetchIncomesBlock inside r_2.G0 with k0_2.b, passing every argument through unchanged.
 */
suspend fun CloudDiffSyncTask(
    worker: CloudSyncDiffWorker,
    currentUser: FirebaseUser,
    collectionReference: DatabaseReference
) {
    r_2.G0(k0_2.b) {
        worker.fetchIncomesBlock(
            currentUser, collectionReference
        )
    }
}
