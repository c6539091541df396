/*
 * Moves cancelled subscriptions and incomes whose end date has passed to INACTIVE, and queues a
 * cloud upload for each change when the CLOUD_SYNCING_STATUS parameter is true. All subscriptions
 * are scanned first, then the incomes sorted by name. For each match, a deep copy has its status
 * changed and is saved, and a CloudSyncOperation row is inserted whose id becomes the input of a
 * CloudSyncUploadWorker request. Any exception ends the scan early and is logged, and the worker
 * returns a failure result.
 */
package app.sync2

import com.garsanor.subx.vo.BillGenerator
import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.dao.EntityWriteTask2
import com.garsanor.subx.vo.CloudSyncOperation
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionStatus
import com.garsanor.subx.workers.CloudSyncUploadWorker
import com.garsanor.subx.workers.UpdateStatusesWorker
import id.c0_2
import java.util.Calendar

suspend fun updateStatusesContinuation(worker: UpdateStatusesWorker): ListenableWorker.Result {
    val database = worker.database
    return try {
        // Read once before both loops. The sync checks below treat a missing row, a null or empty
        // value, or any value other than "true" (case ignored) as switched off.
        val baseSubscription = database.systemParameterDao.findByKey("CLOUD_SYNCING_STATUS")
        val subscription = database.subscriptionDao
        val subscriptions = subscription.getAllSubscriptions() as List<BillGenerator>
        subscriptions.forEach { subscriptionWithRelations ->
            if (subscriptionWithRelations.subscription.status == SubscriptionStatus.CANCELLED) {
                val endOfServiceDate = subscriptionWithRelations.endOfServiceDate
                val instance = Calendar.getInstance()
                // Only a date strictly before now counts; an end-of-service date one minute in the
                // future keeps the subscription CANCELLED until a later run.
                if (endOfServiceDate != null && endOfServiceDate < instance) {
                    val deepCopy = subscriptionWithRelations.deepCopy()
                    deepCopy.subscription.status = SubscriptionStatus.INACTIVE
                    // The whole subscription row from the copy is saved, which stores its new
                    // INACTIVE status.
                    subscription.insertSubscription(deepCopy.subscription)
                    // Only queue an upload when cloud syncing is switched on
                    if (!baseSubscription?.value.isNullOrEmpty() && baseSubscription!!.value!!.toBoolean()) {
                        val g0 = Calendar.getInstance()
                        // Records an UPDATE of this subscription, keyed by its id as text and
                        // stamped with the current time in milliseconds, with the last argument
                        // false.
                        val cloudSyncOperation = CloudSyncOperation(0L, OperationType.UPDATE, EntityType.SUBSCRIPTION, deepCopy.subscription.subscriptionId.toString(), g0.getTimeInMillis(), false)
                        // This returned row id is the value the upload worker receives as
                        // cloudSyncOperationId.
                        val operationId: kotlin.Long = database.cloudSyncOperationDao.insertOperation(cloudSyncOperation) as Long
                        val inputData = Data.Builder().putLong("cloudSyncOperationId", operationId).putBoolean("initialInsert", false).putBoolean("syncPendingData", false).build()
                        // The upload request runs only while a network connection is available.
                        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                        val build = OneTimeWorkRequest.Builder(CloudSyncUploadWorker::class.java).setConstraints(constraints).setInputData(inputData).build()
                        // Every upload uses the unique name cloudSyncUpload with
                        // APPEND_OR_REPLACE, so this request joins the chain behind any upload
                        // still queued under that name and is not dropped.
                        WorkManager.getInstance(worker.getApplicationContext()).enqueueUniqueWork("cloudSyncUpload", ExistingWorkPolicy.APPEND_OR_REPLACE, build)
                    }
                }
            }
        }
        val income = database.incomeDao
        val allIncomesSortedByName = income.getAllIncomesSortedByName()
        val iterator = allIncomesSortedByName.iterator()
        while (iterator.hasNext()) {
            val incomeWithStatus = iterator.next()
            // Incomes take their status and their end date from the income row.
            if (incomeWithStatus.income.status == SubscriptionStatus.CANCELLED) {
                val endDate = incomeWithStatus.income.endDate
                val instance = Calendar.getInstance()
                // As for subscriptions, the end date must be strictly before the current time.
                if (endDate != null && endDate < instance) {
                    val deepCopy2 = incomeWithStatus.deepCopy()
                    deepCopy2.income.status = SubscriptionStatus.INACTIVE
                    // The INACTIVE income is written through c0_2.y, which is given the income
                    // DAO's database and an EntityWriteTask2, and not through a DAO insert as
                    // subscriptions are.
                    c0_2.y(income.__db, EntityWriteTask2(income, deepCopy2.income, 2))
                    // This is the same sync check as above, using the parameter value read before
                    // both loops.
                    if (!baseSubscription?.value.isNullOrEmpty() && baseSubscription!!.value!!.toBoolean()) {
                        val g02 = Calendar.getInstance()
                        // The operation has the same shape as the subscription one, but it is
                        // tagged EntityType.INCOME and carries the income id.
                        val cloudSyncOperation2 = CloudSyncOperation(0L, OperationType.UPDATE, EntityType.INCOME, deepCopy2.income.incomeId.toString(), g02.getTimeInMillis(), false)
                        val operationId2: kotlin.Long = database.cloudSyncOperationDao.insertOperation(cloudSyncOperation2) as Long
                        val inputData2 = Data.Builder().putLong("cloudSyncOperationId", operationId2).putBoolean("initialInsert", false).putBoolean("syncPendingData", false).build()
                        val req2 = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                        val work2 = OneTimeWorkRequest.Builder(CloudSyncUploadWorker::class.java).setConstraints(req2).setInputData(inputData2).build()
                        WorkManager.getInstance(worker.getApplicationContext()).enqueueUniqueWork("cloudSyncUpload", ExistingWorkPolicy.APPEND_OR_REPLACE, work2)
                    }
                }
            }
        }
        // Reached only when both loops finish without throwing.
        ListenableWorker.Result.success()
    } catch (e: Exception) {
        Log.e("UpdateStatusesWorker", "Error updating statuses", e)
        ListenableWorker.Result.Failure()
    }
}
