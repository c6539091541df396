/*
 * Reconciles the income's stored label links with the selected `bills` by set difference. Old
 * links no longer selected are deleted, and selected labels not yet linked are inserted. Each link
 * written is queued for cloud sync under the key "incomeId_labelId". The save job is then launched
 * in `viewModelScope` and not awaited, so this function returns before saving ends.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.IncomeLabel
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionKind
import kotlinx.coroutines.launch

/**
 * Brings the income's label links in line with the selected labels, queues each change for cloud sync
 * and then starts the save job that fits the income's kind. Any failure dismisses the dialog.
 */
suspend fun SubscriptionIncomeViewModel.syncIncomeLabelsAndSaveIncome(callback: CustomIncomeRenderer) {
    try {
        val incomeRepo = incomeRepository
        if (!bills.isNullOrEmpty()) {
            // Links are only changed once every selected label has been stored
            if (bills!!.all { it.labelId > 0L }) {
                // A null `subscriptionIncome` throws here, and the catch below turns that into a
                // dismissed dialog.
                val incomeWithLabel = subscriptionIncome!!
                val oldLabels = incomeWithLabel.labels
                // Kept and dropped labels are split by `in`, which compares label objects by
                // equality.
                val undeletedLabels = oldLabels?.filter { it in bills!! }
                val toBeDeletedLabels = oldLabels?.filter { it !in bills!! }
                // Example: old {A, B} and selected {B, C} give kept {B}, delete {A} and insert
                // {C}. With null or empty old labels, every selected label is inserted.
                val updatedLabels = if (!undeletedLabels.isNullOrEmpty()) {
                    bills!!.filter { it !in undeletedLabels }
                } else {
                    bills!!
                }
                if (!toBeDeletedLabels.isNullOrEmpty()) {
                    // Deletion comes before its sync entries, so a failing delete queues nothing
                    // and the insert step below is skipped.
                    toBeDeletedLabels.map { label -> IncomeLabel(incomeWithLabel.income.incomeId, label.labelId) }.let {
                        incomeRepo.deleteIncomeLabels(it)
                        it.forEach { incomeLabel ->
                            cloudSyncQueuer?.enqueueCloudSync(
                                OperationType.DELETE,
                                EntityType.INCOME_LABEL,
                                "${incomeLabel.incomeId}_${incomeLabel.labelId}",
                            )
                        }
                    }
                }
                if (updatedLabels.isNotEmpty()) {
                    // Inserts run after deletes, so a label that is both dropped and re-added
                    // cannot occur; the two sets are disjoint.
                    updatedLabels.map { label -> IncomeLabel(incomeWithLabel.income.incomeId, label.labelId) }.let {
                        incomeRepo.insertIncomeLabels(it)
                        it.forEach { incomeLabel ->
                            cloudSyncQueuer?.enqueueCloudSync(
                                OperationType.INSERT,
                                EntityType.INCOME_LABEL,
                                "${incomeLabel.incomeId}_${incomeLabel.labelId}",
                            )
                        }
                    }
                }
            }
        } else {
            // No label selected: every existing link of the income is removed
            val incomeWithLabel = subscriptionIncome!!
            // An income with no stored links and no selection writes nothing and goes straight to
            // the save step.
            if (!incomeWithLabel.labels.isNullOrEmpty()) {
                incomeWithLabel.labels!!.map {
                    IncomeLabel(incomeWithLabel.income.incomeId, it.labelId)
                }.let {
                    incomeRepo.deleteIncomeLabels(it)
                    it.forEach { incomeLabel ->
                        cloudSyncQueuer?.enqueueCloudSync(
                            OperationType.DELETE,
                            EntityType.INCOME_LABEL,
                            "${incomeLabel.incomeId}_${incomeLabel.labelId}",
                        )
                    }
                }
            }
        }
        // Only RECURRENT saves through intervals; every other kind, including null, goes through
        // the price synchronizer.
        if (incomeType == SubscriptionKind.RECURRENT) {
            // An exception inside the launched job goes to the scope's handler, not to the catch
            // below.
            viewModelScope.launch {
                saveIncomeIntervals(this@syncIncomeLabelsAndSaveIncome, callback)
            }
        } else {
            viewModelScope.launch {
                IncomePriceSynchronizer(this@syncIncomeLabelsAndSaveIncome, callback).run()
            }
        }
    } catch (e: Exception) {
        // The failure is not rethrown or logged; the dialog is just closed.
        callback.dismissDialog()
    }
}
