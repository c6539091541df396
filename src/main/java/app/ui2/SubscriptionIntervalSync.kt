/*
 * Reconciles a subscription's stored billing intervals with the edited list held by the view
 * model, writing through the DAO on its dispatcher and queuing a cloud sync for each affected
 * interval. run calls sync and then dismisses the dialog whether sync finishes or throws. With two
 * or more edited entries, sync handles removed, kept and new entries in that order. Otherwise it
 * runs a task keyed by the subscription id and queues a DELETE for every stored interval.
 */
package app.ui2

import app.dao.LabelWriteCallable
import app.dao.NewsStatementTask
import app.dao.SubscriptionIntervalWriteCallable
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.toSubscriptionInterval
import kotlinx.coroutines.withContext

class SubscriptionIntervalSync(
    private val viewModel: SubscriptionEditViewModel,
    private val onComplete: CustomSubViewBinder
) {
    /**
     * Exceptions from sync are swallowed, and dismissDialog runs on both paths so the dialog
     * closes either way.
     */
    suspend fun run() {
        try {
            sync()
            onComplete.dismissDialog()
        } catch (e: Exception) {
            onComplete.dismissDialog()
        }
    }

    private suspend fun sync() {
        val currentIntervals = viewModel.currentIntervals
        val repository = viewModel.subscriptionRepository
        // Example: edited ids [0, 5, 9] against stored ids [5, 7] give one new entry, existing =
        // [7] and flattened = [5, 9]. Zero or one edited entry takes the else branch instead.
        if (!currentIntervals.isNullOrEmpty() && currentIntervals.size > 1) {
            // Entries without an id have not been stored yet
            val localIntervals = currentIntervals.filter { it.id == 0L }
                .map { it.toSubscriptionInterval() }
            // Stored intervals that are no longer part of the edited list
            val existing = viewModel.subscriptionDetails!!.intervals?.filter { i ->
                currentIntervals.none { it.id == i.subscriptionIntervalId }
            }
            // These entries already have an id; after the write below, each is queued as an
            // UPDATE.
            val flattened = currentIntervals.filter { it.id != 0L }
                .map { it.toSubscriptionInterval() }
            if (!existing.isNullOrEmpty()) {
                // The write runs on the DAO's dispatcher, and the DELETE syncs are queued only
                // after this call returns without throwing.
                withContext(
                    repository.dao.dispatcher,
                    { LabelWriteCallable(repository.dao, existing, 7).call() }
                )
                existing.forEach {
                    viewModel.cloudSyncQueuer?.enqueueCloudSync(
                        OperationType.DELETE,
                        EntityType.SUBSCRIPTION_INTERVAL,
                        it.subscriptionIntervalId.toString()
                    )
                }
            }
            if (flattened.isNotEmpty()) {
                withContext(
                    repository.dao.dispatcher,
                    { LabelWriteCallable(repository.dao, flattened, 11).call() }
                )
                flattened.forEach {
                    viewModel.cloudSyncQueuer?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.SUBSCRIPTION_INTERVAL,
                        it.subscriptionIntervalId.toString()
                    )
                }
            }
            // New entries are written one at a time because each INSERT sync needs the value
            // returned by its own write.
            localIntervals.forEach {
                // The foreign key must be set before the write so the new row belongs to the
                // subscription being edited.
                it.subscriptionFKId = viewModel.subscriptionDetails!!.subscription.subscriptionId
                val locator = withContext(
                    viewModel.subscriptionRepository.dao.dispatcher,
                    { SubscriptionIntervalWriteCallable(viewModel.subscriptionRepository.dao, it, 0).call() }
                )
                // When cloudSyncQueuer is null, no sync is queued, but the write above has already
                // happened.
                viewModel.cloudSyncQueuer?.enqueueCloudSync(
                    OperationType.INSERT,
                    EntityType.SUBSCRIPTION_INTERVAL,
                    locator.toString()
                )
            }
        } else {
            val intervals = viewModel.subscriptionDetails!!.intervals
            // With no stored intervals there is nothing to remove or sync, and run still dismisses
            // the dialog.
            if (intervals.isNullOrEmpty()) return
            val subscriptionId = viewModel.subscriptionDetails!!.subscription.subscriptionId
            withContext(
                repository.dao.dispatcher,
                { NewsStatementTask(repository.dao, subscriptionId, 2).call() }
            )
            // Each stored interval gets its own DELETE sync, queued only after the task above
            // completes.
            viewModel.subscriptionDetails!!.intervals!!.forEach {
                viewModel.cloudSyncQueuer?.enqueueCloudSync(
                    OperationType.DELETE,
                    EntityType.SUBSCRIPTION_INTERVAL,
                    it.subscriptionIntervalId.toString()
                )
            }
        }
    }
}
