/*
 * Runs fetchIncomesCoroutine with the fix worker, Firebase user and database reference inside the
 * id.k0_2.b context, suspending until it finishes.
 */
package app.sync2

import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.withContext

suspend fun CloudSyncFixCoroutine2(worker: CloudSyncFixWorker, user: FirebaseUser, reference: DatabaseReference) {
    withContext(id.k0_2.b) {
        fetchIncomesCoroutine(worker, user, reference)
    }
}
