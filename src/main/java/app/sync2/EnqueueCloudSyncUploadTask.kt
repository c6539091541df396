/*
 * Records a cloud sync operation and schedules its upload. The operation is inserted first, and
 * the id the DAO returns goes into the CloudSyncUploadWorker request as cloudSyncOperationId, with
 * both other flags set to false.
 */
package app.sync2

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.workers.CloudSyncUploadWorker
import com.garsanor.subx.workers.UpgradePlansWorker

class EnqueueCloudSyncUploadTask(
    private val worker: UpgradePlansWorker,
    private val operation: CloudSyncOperation
) {
    suspend fun run() {
        val id = worker.database.cloudSyncOperationDao.insertOperation(operation)
        val inputData = workDataOf(
            "cloudSyncOperationId" to id,
            "initialInsert" to false,
            "syncPendingData" to false
        )
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(CloudSyncUploadWorker::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()
        // The unique name cloudSyncUpload with APPEND_OR_REPLACE queues this request after pending
        // uploads, or starts a new chain if the previous chain failed or was cancelled. It waits
        // for a network connection.
        WorkManager.getInstance(worker.applicationContext).enqueueUniqueWork("cloudSyncUpload", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }
}
