package app.labels

import app.dao.BatchWriteCallable
import app.ui2.LabelListViewModel
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.IncomeLabel
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.Label
import com.garsanor.subx.vo.OperationType
import id.c0_2
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Gives [income] exactly the chosen [labels], like the subscription form does: links of labels
 * not chosen are deleted, links of newly chosen ones inserted, each queued for cloud sync under
 * "incomeId_labelId". A null or empty selection removes every label of the income.
 */
class AssignIncomeLabelsCoroutine(
    private val labels: List<Label>?,
    private val income: IncomeWithRelations,
    private val viewModel: LabelListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val stored = income.labels.orEmpty()
            val selected = labels.orEmpty()
            // Nothing is changed unless every selected label is saved (id above zero).
            if (selected.any { it.labelId <= 0L }) return
            val incomeId = income.income.incomeId
            val removed = stored.filter { !selected.contains(it) }.map { IncomeLabel(incomeId, it.labelId) }
            val added = selected.filter { !stored.contains(it) }.map { IncomeLabel(incomeId, it.labelId) }
            val dao = viewModel.incomeRepository.incomeDao
            // Deletions run before insertions. Kind 1 is the income-label insert, kind 4
            // the income-label delete.
            if (removed.isNotEmpty()) {
                c0_2.y(dao.__db, BatchWriteCallable(dao, removed, 4))
                removed.forEach { sync(OperationType.DELETE, it) }
            }
            if (added.isNotEmpty()) {
                c0_2.y(dao.__db, BatchWriteCallable(dao, added, 1))
                added.forEach { sync(OperationType.INSERT, it) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // failures are printed and the sync stops, as for subscriptions
            e.printStackTrace()
        }
    }

    private fun sync(operation: OperationType, link: IncomeLabel) {
        viewModel.syncQueuer?.enqueueCloudSync(operation, EntityType.INCOME_LABEL, "${link.incomeId}_${link.labelId}")
    }
}
