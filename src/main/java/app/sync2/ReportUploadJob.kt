/*
 * Saves the given notification through the worker's subscription repository as a subscription.
 */
package app.sync2

import com.garsanor.subx.vo.CloudNotification
import com.garsanor.subx.workers.ReportsWorker

suspend fun ReportUploadJob(
    worker: ReportsWorker,
    it: CloudNotification
) {
    worker.database.subscriptionRepository.saveSubscription(it)
}
