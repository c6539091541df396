/*
 * Deletes a label locally, then queues cloud deletes for it and for every subscription and income
 * link it had. It runs as a suspend function over a CoroutineScope that it ignores, delegating to
 * run.
 */
package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.OperationType
import app.dao.EntityWriteTask
import id.c0_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class LabelDeleteJob(
    private val dataSource: LabelListViewModel,
    private val label: Label,
    private val callback: AddLabelPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // Links are read before anything is deleted, so their ids are still available to build
            // sync keys.
            val subscriptionLabels = dataSource.subscriptionRepository.getSubscriptionLabelsByLabelId(label.labelId)
            val incomeLabels = dataSource.incomeRepository.getIncomeLabels(label.labelId)
            dataSource.subscriptionRepository.deleteSubscriptionLabelsByLabel(label)
            dataSource.incomeRepository.deleteLabel(label)
            val labelStore = dataSource.labelRepository.labelDao
            c0_2.y(labelStore.database, EntityWriteTask(labelStore, label, 2))
            // Keys join the two ids with an underscore; subscription 7 with label 3 gives "7_3".
            // Nothing is queued when syncQueuer is null.
            subscriptionLabels.forEach { subscriptionLabel ->
                dataSource.syncQueuer?.enqueueCloudSync(OperationType.DELETE, EntityType.SUBSCRIPTION_LABEL, "${subscriptionLabel.subscriptionId}_${subscriptionLabel.labelId}")
            }
            incomeLabels.forEach { incomeLabel ->
                dataSource.syncQueuer?.enqueueCloudSync(OperationType.DELETE, EntityType.INCOME_LABEL, "${incomeLabel.incomeId}_${incomeLabel.labelId}")
            }
            dataSource.syncQueuer?.enqueueCloudSync(OperationType.DELETE, EntityType.LABEL, label.labelId.toString())
            callback.renameLabel(label.name, null)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine's cancellation still propagates.
            if (e is CancellationException) throw e
            // Other failures end the delete and are printed; steps already done are not undone.
            e.printStackTrace()
        }
    }
}
