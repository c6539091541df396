/*
 * Brings the stored label links of the subscription being edited in line with the chosen preset
 * labels, and queues a cloud-sync entry for each link deleted or inserted. It then launches the
 * next step of the save. Removals run before insertions, and both use the subscription id from the
 * edit state. Recurrent subscriptions go on to interval sync and others to price sync, while any
 * exception here dismisses the dialog instead of launching either.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionKind
import com.garsanor.subx.vo.SubscriptionLabel
import kotlinx.coroutines.launch

suspend fun subscriptionLabelSync(owner: SubscriptionEditViewModel, callback: CustomSubViewBinder) {
    try {
        val labels = owner.presetList
        val repo = owner.subscriptionRepository
        val sub = owner.subscriptionDetails
        // If any selected label has an id of zero or less, neither branch runs, so no links change
        // but the next sync step still launches.
        if (!labels.isNullOrEmpty() && labels.all { it.labelId > 0 }) {
            // Matching uses the label type's equals. For example, stored {1, 2} with selection {2,
            // 3} gives prevSelected {2}, prevUnSelected {1}, and {3} to insert.
            val prevSelected = sub!!.labels?.filter { labels.contains(it) }
            val prevUnSelected = sub.labels?.filter { !labels.contains(it) }
            // When nothing was selected before, every selected label is inserted.
            val labelsToBeInserted = if (prevSelected.isNullOrEmpty()) labels
            else labels.filter { !prevSelected.contains(it) }
            if (!prevUnSelected.isNullOrEmpty()) {
                val subscriptionLabels = prevUnSelected.map { label ->
                    SubscriptionLabel(
                        subscriptionId = sub.subscription.subscriptionId,
                        labelId = label.labelId,
                    )
                }
                // Stale links are deleted and queued before any new ones are inserted.
                repo.deleteSubscriptionLabels(subscriptionLabels)
                subscriptionLabels.forEach { label ->
                    owner.cloudSyncQueuer?.let {
                        it.enqueueCloudSync(
                            OperationType.DELETE,
                            EntityType.SUBSCRIPTION_LABEL,
                            "${label.subscriptionId}_${label.labelId}"
                        )
                    }
                }
            }
            if (!labelsToBeInserted.isNullOrEmpty()) {
                val subscriptionLabels = labelsToBeInserted.map { label ->
                    SubscriptionLabel(
                        subscriptionId = sub.subscription.subscriptionId,
                        labelId = label.labelId,
                    )
                }
                // New links go in as one batch, and each gets an INSERT entry keyed
                // subscriptionId_labelId.
                repo.insertSubscriptionLabelsBatch(subscriptionLabels)
                subscriptionLabels.forEach { label ->
                    owner.cloudSyncQueuer?.let {
                        it.enqueueCloudSync(
                            OperationType.INSERT,
                            EntityType.SUBSCRIPTION_LABEL,
                            "${label.subscriptionId}_${label.labelId}"
                        )
                    }
                }
            }
        } else if (labels.isNullOrEmpty() && !sub!!.labels.isNullOrEmpty()) {
            // No labels selected: every label still attached to the subscription is removed
            val subscriptionLabels = sub!!.labels!!.map { label ->
                SubscriptionLabel(
                    subscriptionId = sub.subscription.subscriptionId,
                    labelId = label.labelId,
                )
            }
            repo.deleteSubscriptionLabels(subscriptionLabels)
            subscriptionLabels.forEach { label ->
                owner.cloudSyncQueuer?.let {
                    it.enqueueCloudSync(
                        OperationType.DELETE,
                        EntityType.SUBSCRIPTION_LABEL,
                        "${label.subscriptionId}_${label.labelId}"
                    )
                }
            }
        }
        // Both follow-ups are launched in viewModelScope and not awaited, so this function returns
        // first and their failures are not caught here.
        if (owner.subscriptionType == SubscriptionKind.RECURRENT) {
            owner.viewModelScope.launch { SubscriptionIntervalSync(owner, callback).run() }
        } else {
            owner.viewModelScope.launch { syncSubscriptionPrices(owner, callback) }
        }
    } catch (ex: Exception) {
        // A failure leaves earlier label changes in place and skips the follow-up sync.
        callback.dismissDialog()
    }
}
