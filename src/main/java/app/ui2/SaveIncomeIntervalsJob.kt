/*
 * Writes an income's edited intervals back to the database and queues a cloud sync entry for each
 * changed row. The edited list is compared with the intervals stored on subscriptionIncome.
 * Removed rows are deleted first, then rows with a nonzero id are updated, then rows with id 0 are
 * inserted. Each DAO call runs on the DAO's own dispatcher, and the caller's dialog is dismissed
 * at the end.
 */
package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionIntervalMapper
import kotlinx.coroutines.withContext

suspend fun saveIncomeIntervals(
    viewModel: SubscriptionIncomeViewModel,
    onFinished: CustomIncomeRenderer,
) {
    // Any Exception is caught and dropped, so a failed save still reaches the dismissal below with
    // no error shown.
    try {
        val intervals = viewModel.incomeIntervals
        val dao = viewModel.incomeRepository.incomeDao

        if (!intervals.isNullOrEmpty()) {
            // Example: stored ids 5 and 7 with edited ids 0 and 7 give one insert, toDelete [5]
            // and toUpdate [7].
            val toInsert = intervals.filter { it.id == 0L }
                .map { SubscriptionIntervalMapper.toIncomeInterval(it) }
            // Stored intervals that no longer appear in the edited list
            val toDelete = viewModel.subscriptionIncome!!.intervals
                ?.filter { existing -> intervals.none { it.id == existing.incomeIntervalId } }
            val toUpdate = intervals.filter { it.id != 0L }
                .map { SubscriptionIntervalMapper.toIncomeInterval(it) }

            if (!toDelete.isNullOrEmpty()) {
                withContext(dao.dispatcher) { dao.deleteIncomeIntervals(toDelete) }
                toDelete.forEach {
                    viewModel.cloudSyncQueuer?.enqueueCloudSync(OperationType.DELETE, EntityType.INCOME_INTERVAL, it.incomeIntervalId.toString())
                }
            }
            if (toUpdate.isNotEmpty()) {
                withContext(dao.dispatcher) { dao.updateIncomeIntervals(toUpdate) }
                toUpdate.forEach {
                    viewModel.cloudSyncQueuer?.enqueueCloudSync(OperationType.UPDATE, EntityType.INCOME_INTERVAL, it.incomeIntervalId.toString())
                }
            }
            toInsert.forEach { interval ->
                interval.incomeFKId = viewModel.subscriptionIncome!!.income.incomeId
                // The income's id is set as the foreign key before the insert, and the id the
                // insert returns keys the sync entry.
                val newId = withContext(dao.dispatcher) { dao.insertIncomeInterval(interval) }
                viewModel.cloudSyncQueuer?.enqueueCloudSync(OperationType.INSERT, EntityType.INCOME_INTERVAL, newId.toString())
            }
        } else if (!viewModel.subscriptionIncome!!.intervals.isNullOrEmpty()) {
            // A null or empty edited list removes every stored interval with one delete by income
            // id.
            val incomeId = viewModel.subscriptionIncome!!.income.incomeId
            withContext(dao.dispatcher) {
                dao.deleteIncomeIntervalsByIncomeId(incomeId)
            }
            // The stored list supplies the ids to sync, since the delete above goes by income id
            // alone.
            viewModel.subscriptionIncome!!.intervals!!.forEach {
                viewModel.cloudSyncQueuer?.enqueueCloudSync(OperationType.DELETE, EntityType.INCOME_INTERVAL, it.incomeIntervalId.toString())
            }
        }
    } catch (ignored: Exception) {
    }
    onFinished.dismissDialog()
}
