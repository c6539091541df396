package app.sync2

import ac.r_2
import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import id.k0_2

/**
 * Runs [FetchIncomeLabels] for the user and reference in the context [k0_2.b].
 */
internal suspend fun CloudSyncFixCoroutine(
    worker: CloudSyncFixWorker,
    user: FirebaseUser,
    it: DatabaseReference
) {
    // The worker, user and reference pass unchanged to FetchIncomeLabels, under k0_2.b.
    r_2.G0(k0_2.b) { FetchIncomeLabels(worker, user, it).run() }
}
