/*
 * Saves the given CloudNotification through the subscription repository reached from the worker's
 * database, and suspends until saveSubscription returns.
 */
package app.sync2

import com.garsanor.subx.vo.CloudNotification
import com.garsanor.subx.workers.ShowNotificationsWorker

class ShowNotificationsLambda(private val worker: ShowNotificationsWorker, private val notification: CloudNotification) {
    suspend fun run() {
        worker.database
            .subscriptionRepository
            .saveSubscription(notification)
    }
}
