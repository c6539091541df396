/*
 * Saves a new subscription with its labels and income intervals in a view-model coroutine, queuing
 * a cloud-sync insert for each stored row when a queuer is present. The subscription is written
 * first on the IO dispatcher because its returned id becomes the foreign key of every label and
 * interval. Any exception ends the sequence silently and skips the completion callback, and writes
 * already done are not undone here.
 */
package app.services

import app.dao.SubscriptionIntervalWriteCallable
import app.dao.SubscriptionWriteCallable
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.Subscription
import com.garsanor.subx.vo.SubscriptionIncomeInterval
import com.garsanor.subx.vo.SubscriptionIntervalMapper
import com.garsanor.subx.vo.SubscriptionLabel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

fun ServicesViewModel.saveSubscription(subscription: Subscription, labels: List<Label>?, intervals: List<SubscriptionIncomeInterval>?, onComplete: () -> Unit) = viewModelScope.launch {
    try {
        val db = subscriptionRepository.dao
        val subscriptionId = withContext(Dispatchers.IO) { SubscriptionWriteCallable(db, subscription, 0).call() as Long }
        cloudSyncQueuer?.enqueueCloudSync(OperationType.INSERT, EntityType.SUBSCRIPTION, subscriptionId.toString())
        if (!labels.isNullOrEmpty()) {
            val subLabels = labels.map { SubscriptionLabel(subscriptionId, it.labelId) }
            subscriptionRepository.insertSubscriptionLabels(subLabels)
            // A label link has no single id, so its sync key joins the subscription and label ids,
            // for example 7_3.
            subLabels.forEach { subLabel -> cloudSyncQueuer?.enqueueCloudSync(OperationType.INSERT, EntityType.SUBSCRIPTION_LABEL, "${subLabel.subscriptionId}_${subLabel.labelId}") }
        }
        // Intervals are written only when two or more are given, so a list of one writes none.
        if (!intervals.isNullOrEmpty() && intervals.size > 1) {
            val mappedIntervals = intervals.map { SubscriptionIntervalMapper.toSubscriptionInterval(it) }
            mappedIntervals.forEach { interval ->
                interval.subscriptionFKId = subscriptionId
                val intervalId = withContext(Dispatchers.IO) { SubscriptionIntervalWriteCallable(db, interval, 0).call() }
                cloudSyncQueuer?.enqueueCloudSync(OperationType.INSERT, EntityType.SUBSCRIPTION_INTERVAL, intervalId.toString())
            }
        }
        onComplete()
    } catch (e: Exception) {
        // The callback runs only after a save succeeds.
    }
}
