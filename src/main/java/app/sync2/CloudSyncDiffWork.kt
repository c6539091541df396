/*
 * Runs one diff-style cloud sync pass for the signed-in user. It first reads the
 * CLOUD_SYNCING_STATUS system parameter and the unsynced-operation flag from the local database.
 * Unless a non-anonymous user is signed in, syncing is on and nothing is pending, it returns
 * success without syncing. Otherwise it starts ten sync tasks at once in the given scope, waits
 * for all of them, and then runs a final continuation on the IO dispatcher. Any exception enqueues
 * a CloudSyncFixWorker job and reports failure.
 */
package app.sync2

import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import text.StringUtils
import com.garsanor.subx.workers.CloudSyncDiffWorker
import com.garsanor.subx.workers.CloudSyncFixWorker
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.database.database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun cloudSyncDiffWork(
    worker: CloudSyncDiffWorker,
    scope: CoroutineScope
): Result {
    try {
        val firebaseDatabase = Firebase.database.reference
        val firebaseAuth = Firebase.auth

        val user = firebaseAuth.getCurrentUser()
        val cloudSyncingStatus = worker.database.systemParameterDao
            .findByKey("CLOUD_SYNCING_STATUS")
        val hasUnsyncedOps = worker.database.cloudSyncOperationDao.hasUnsyncedOperations()

        // Check if sync is currently enabled/active
        val isCloudSyncingActive = (cloudSyncingStatus != null && !StringUtils.isBlank(
            cloudSyncingStatus.value
        ) &&
                java.lang.Boolean.parseBoolean(cloudSyncingStatus.value))

        // A skipped pass still returns success, so WorkManager does not retry it; even one
        // unsynced local operation skips the pass.
        if (user == null || user.isAnonymous || !isCloudSyncingActive || hasUnsyncedOps) {
            return Result.success()
        }

        // awaitAll throws as soon as any of the tasks fails, which sends control to the catch
        // block below.
        awaitAll(
            scope.async {
                cloudSyncDiffLauncher(worker, user, firebaseDatabase) },
            scope.async {
                cloudSyncDiffStarter(worker, user, firebaseDatabase) },
            scope.async {
                CloudDiffSyncTask(worker, user, firebaseDatabase) },
            scope.async {
                CloudSyncDiffLambda(worker, user, firebaseDatabase).run() },
            scope.async {
                fetchSubscriptionIntervals(worker, user, firebaseDatabase) },
            scope.async {
                cloudSyncDiff(worker, user, firebaseDatabase) },
            scope.async {
                subscriptionLabelsFetch(worker, user, firebaseDatabase) },
            scope.async {
                CloudSyncDiffCoroutine(worker, user, firebaseDatabase) },
            scope.async {
                worker.cloudSyncDiffRun(user, firebaseDatabase) },
            scope.async {
                CloudDiffSyncJob(worker, user, firebaseDatabase) }
        )
        // Reached only after every task above has completed.
        withContext(Dispatchers.IO) {
            cloudSyncDiffContinuation3(worker)
        }
        return Result.success()
    } catch (e: Exception) {
        Log.e("CloudSyncDiffWorker", "Error syncing all entities", e)

        // The fix job waits for a connected network. With APPEND_OR_REPLACE under the unique name
        // cloudSyncFix, it is chained after a fix job that is still pending, or replaces one that
        // failed or was cancelled.
        val fixWork =
            OneTimeWorkRequest.Builder(CloudSyncFixWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        WorkManager.getInstance(worker.applicationContext)
            .enqueueUniqueWork("cloudSyncFix", ExistingWorkPolicy.APPEND_OR_REPLACE, fixWork)

        return Result.Failure()
    }
}
