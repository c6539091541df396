package app.sync2

import ac.r_2
import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import id.k0_2

/**
 * Runs [FetchIncomePrices] for the user and reference in the context [k0_2.b].
 */
internal suspend fun CloudSyncFixCoroutineAlt(
    worker: CloudSyncFixWorker,
    user: FirebaseUser,
    it: DatabaseReference
) {
    // fetchIncomePrices receives the worker, user and reference in that order, inside r_2.G0.
    r_2.G0(k0_2.b) { fetchIncomePrices(worker, user, it) }
}
