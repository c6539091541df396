/*
 * Deletes a label together with its subscription and income links, then queues matching cloud-sync
 * deletions. The link rows are read before anything is deleted, because their ids are needed
 * afterwards to build the sync keys.
 */
package app.ui

import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.IncomeLabel
import com.garsanor.subx.vo.SubscriptionLabel
import app.dao.EntityWriteTask
import app.ui2.deleteSubscriptionLabelsByLabel
import app.ui2.getSubscriptionLabelsByLabelId
import id.c0_2

class LabelDeleteCoroutine(
    private val viewModel: LabelViewModel,
    private val label: Label
) {

    suspend fun run() {
        val subLabels: List<SubscriptionLabel>
        val incomeLabels: List<IncomeLabel>

        try {
            subLabels = viewModel.subscriptionRepository.getSubscriptionLabelsByLabelId(label.labelId)
            incomeLabels = viewModel.incomeRepository.getIncomeLabels(label.labelId)

            viewModel.subscriptionRepository.deleteSubscriptionLabelsByLabel(label)
            viewModel.incomeRepository.deleteLabel(label)

            val repo = viewModel.labelRepository.labelDao
            c0_2.y(repo.database, EntityWriteTask(repo, label, 2))
        } catch (_: Exception) {
            return
        }

        try {
            for (sl in subLabels) {
                // Sync key for a link row: subscriptionId 7 with labelId 3 gives "7_3".
                val table = "${sl.subscriptionId}_${sl.labelId}"
                // If selection is null, nothing is queued. Errors raised while queuing are
                // swallowed.
                viewModel.selection?.enqueueCloudSync(OperationType.DELETE, EntityType.SUBSCRIPTION_LABEL, table)
            }
            for (il in incomeLabels) {
                val incomeId = "${il.incomeId}_${il.labelId}"
                viewModel.selection?.enqueueCloudSync(OperationType.DELETE, EntityType.INCOME_LABEL, incomeId)
            }
            viewModel.selection?.enqueueCloudSync(OperationType.DELETE, EntityType.LABEL, label.labelId.toString())
        } catch (_: Exception) {
        }
    }
}
