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

/**
 * An extension on CoroutineScope so each async task joins the caller's scope. The Any return
 * always holds a ListenableWorker.Result.
 */
suspend fun CoroutineScope.cloudSyncFixCoroutine3(worker: CloudSyncFixWorker): Any {
    return try {
        val dbReference = Firebase.database.reference
        val firebaseUser = Firebase.auth.currentUser

        // With no signed-in or anonymous user there is nothing to fix. This counts as success, so
        // WorkManager does not retry it.
        if (firebaseUser == null || firebaseUser.isAnonymous) {
            return ListenableWorker.Result.success()
        }

        // Run all 10 entity fix methods in parallel
        listOf(
            async {
                // awaitAll waits for all ten tasks and rethrows the first failure, which the catch
                // below turns into a failure result.
                app.sync2.CloudFixSyncJob(firebaseUser, dbReference)
            },
            async {
                app.sync2.CloudSyncFixTask(firebaseUser, dbReference)
            },
            async {
                app.sync2.CloudSyncFixCoroutine2(firebaseUser, dbReference)
            },
            async {
                app.sync2.CloudSyncFixRetryRunner(firebaseUser, dbReference)
            },
            async {
                app.sync2.CloudSyncFixStarter(firebaseUser, dbReference)
            },
            async {
                app.sync2.CloudSyncFixCoroutine(firebaseUser, dbReference)
            },
            async {
                app.sync2.CloudFixSyncTask(firebaseUser, dbReference)
            },
            async {
                app.sync2.FixCloudSyncJob(firebaseUser, dbReference)
            },
            async {
                app.sync2.CloudSyncFixRunner(firebaseUser, dbReference)
            },
            async {
                app.sync2.CloudSyncFixCoroutineAlt(firebaseUser, dbReference)
            }
        ).awaitAll()

        // After the parallel fix tasks, finish on the IO dispatcher
        withContext(Dispatchers.IO) {
            // This runs only after every parallel task above has completed.
            app.sync2.CloudSyncFixCoroutine4(firebaseUser, dbReference)
        }

        ListenableWorker.Result.success()
    } catch (e: Exception) {
        Log.e("CloudSyncFixWorker", "Error fixing all entities", e)
        // Any exception, including one from a parallel task, is logged and reported as a failure.
        ListenableWorker.Result.Failure()
    }
}
