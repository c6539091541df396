/*
 * Repairs the signed-in user's cloud-synced data for a fix worker. It returns success at once if
 * no user is signed in or the user is anonymous. Otherwise it starts ten fix jobs concurrently in
 * the caller's scope, passing each the same worker, user and database reference, and waits for all
 * of them. Only then does it run a last fix step on the IO dispatcher. Any exception is logged and
 * turned into a failure result.
 */
package app.sync2

import android.util.Log
import androidx.work.ListenableWorker
import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.database.database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.cloudSyncFixCoroutine3(worker: CloudSyncFixWorker): Any {
    return try {
        val dbReference = Firebase.database.reference
        val firebaseUser = Firebase.auth.currentUser

        // A missing or anonymous user yields success, not failure.
        if (firebaseUser == null || firebaseUser.isAnonymous) {
            return ListenableWorker.Result.success()
        }

        // Run all 10 entity fix methods in parallel
        listOf(
            async {
                // If any job throws, awaitAll rethrows it, so the final step is skipped and the
                // catch returns failure.
                CloudFixSyncJob(worker, firebaseUser, dbReference)
            },
            async {
                CloudSyncFixTask(worker, firebaseUser, dbReference).run()
            },
            async {
                CloudSyncFixCoroutine2(worker, firebaseUser, dbReference)
            },
            async {
                FetchIncomeIntervals(worker, firebaseUser, dbReference).run()
            },
            async {
                cloudSyncFixStarter(worker, firebaseUser, dbReference)
            },
            async {
                CloudSyncFixCoroutine(worker, firebaseUser, dbReference)
            },
            async {
                CloudFixSyncTask(worker, firebaseUser, dbReference)
            },
            async {
                fetchSubscriptions(worker, firebaseUser, dbReference)
            },
            async {
                fetchSubscriptionPricesFix(worker, firebaseUser, dbReference)
            },
            async {
                CloudSyncFixCoroutineAlt(worker, firebaseUser, dbReference)
            }
        ).awaitAll()

        // After the parallel fix tasks, finish on the IO dispatcher
        withContext(Dispatchers.IO) {
            // The value from CloudSyncFixCoroutine4 is cast to a suspend lambda and invoked with
            // the IO scope as receiver. Any other type throws ClassCastException, which the catch
            // handles.
            @Suppress("UNCHECKED_CAST")
            (CloudSyncFixCoroutine4(worker, firebaseUser, dbReference, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }

        ListenableWorker.Result.success()
    } catch (e: Exception) {
        Log.e("CloudSyncFixWorker", "Error fixing all entities", e)
        ListenableWorker.Result.Failure()
    }
}
