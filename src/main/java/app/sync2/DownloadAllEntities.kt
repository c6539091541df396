/*
 * Downloads every synced entity for the signed-in Firebase user by running ten download jobs at
 * once in the caller's scope and waiting for all of them. It then runs
 * CloudSyncDownloadStartContinuation on the IO dispatcher. If any exception occurs on that path,
 * it is logged, resetUserProperties runs, a network-constrained CloudSyncFixWorker is queued and
 * the result is failure.
 */
package app.sync2

import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.garsanor.subx.workers.CloudSyncDownloadWorker
import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.database.database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class DownloadAllEntities(private val worker: CloudSyncDownloadWorker) {
    suspend fun run(scope: CoroutineScope): Result {
        try {
            val database = Firebase.database
            val reference = database.getReference()
            val auth = Firebase.auth
            val currentUser = auth.getCurrentUser()
            
            // A missing or anonymous user leaves nothing to fetch, so this returns success and
            // schedules no repair.
            if (currentUser == null || currentUser.isAnonymous()) {
                return Result.success()
            }
            
            val deferredList = listOf(
                scope.async { cloudSyncDownloadStarter(worker, currentUser, reference) },
                scope.async { CloudSyncDownloadCoroutine2(worker, currentUser, reference) },
                scope.async { CloudDownloadSyncJob(worker, currentUser, reference) },
                scope.async { worker.cloudSyncDownloadRun(currentUser, reference) },
                scope.async { worker.fetchLabelsBlock(currentUser, reference) },
                scope.async { CloudSyncDownloadCoroutine(worker, currentUser, reference) },
                scope.async { cloudSyncDownloadLauncher(worker, currentUser, reference) },
                scope.async { cloudSyncDownloadCoroutine3(worker, currentUser, reference) },
                scope.async { fetchSubscriptionLabels(worker, currentUser, reference) },
                scope.async { CloudSyncDownloadTask(worker, currentUser, reference).run() }
            )
            
            // All ten jobs must finish before the continuation runs. If any of them fails,
            // awaitAll throws at once and the continuation is skipped.
            deferredList.awaitAll()
            
            withContext(Dispatchers.IO) {
                CloudSyncDownloadStartContinuation(worker)
            }
            
            return Result.success()
        } catch (e: Exception) {
            Log.e("CloudSyncDownloadWorker", "Error downloading all entities", e)

            withContext(Dispatchers.IO) {
                resetUserProperties(worker)
            }
            
            // Schedule a repair run once the network is available
            val fixConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            
            val fixWorkRequest = OneTimeWorkRequest.Builder(CloudSyncFixWorker::class.java)
                .setConstraints(fixConstraints)
                .build()
            
            // APPEND_OR_REPLACE under the fixed name cloudSyncFix chains this request after any
            // pending repair, or replaces a chain that failed or was cancelled. Repeated failures
            // therefore queue repairs one after another.
            WorkManager.getInstance(worker.getApplicationContext()).enqueueUniqueWork(
                "cloudSyncFix",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                fixWorkRequest
            )
            // Failure rather than retry means WorkManager does not rerun this download, and
            // recovery is left to the repair worker.
            return Result.failure()
        }
    }
}
