/*
 * Saves the given cloud notification through the subscription repository's saveSubscription
 * method.
 */
package app.sync2

import com.garsanor.subx.vo.CloudNotification
import com.garsanor.subx.workers.ShowNotificationsWorker

private suspend fun showNotificationsContinuation(
    worker: ShowNotificationsWorker,
    n: CloudNotification
) {
    worker.database.subscriptionRepository.saveSubscription(n)
}
