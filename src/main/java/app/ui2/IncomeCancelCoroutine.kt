package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionStatus
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException

/**
 * Cancels or reactivates an income.
 *
 * Behavior:
 * - If the item is ACTIVE and a cancellation date is provided, set status to CANCELLED and set endDate.
 * - If the item is ACTIVE and no date is provided, nothing changes.
 * - If the item is CANCELLED/INACTIVE, clear endDate and set ACTIVE (reactivate).
 * Each change is saved and queued for cloud sync; failures are printed, cancellation is rethrown.
 */
suspend fun SubscriptionsViewModel.cancelIncome(
    income: SubscriptionIncomeWithRelations,
    selectedDate: Calendar?
) {
    try {
        // The status checks read the original income, while all changes are written to the result
        // of deepCopy().
        val item = income.deepCopy()
        when {
            // An ACTIVE income with no date matches neither branch and is left unchanged.
            income.status == SubscriptionStatus.ACTIVE &&
                selectedDate != null -> {
                // Apply the user-chosen cancellation/end date
                item.income!!.status = SubscriptionStatus.CANCELLED
                item.income!!.endDate = selectedDate
                // The sync is queued only after this update returns. If it throws, nothing is
                // queued and the exception is printed below.
                incomeRepository.updateIncome(item.income!!)
                // When currentUser is null the change is saved but no sync is queued.
                currentUser?.enqueueCloudSync(
                    OperationType.UPDATE,
                    EntityType.INCOME,
                    item.income!!.incomeId.toString()
                )
            }

            income.status == SubscriptionStatus.CANCELLED ||
                income.status == SubscriptionStatus.INACTIVE -> {
                // Reactivate: clear endDate and set ACTIVE
                item.income!!.status = SubscriptionStatus.ACTIVE
                item.income!!.endDate = null
                incomeRepository.updateIncome(item.income!!)
                currentUser?.enqueueCloudSync(
                    OperationType.UPDATE,
                    EntityType.INCOME,
                    item.income!!.incomeId.toString()
                )
            }
            else -> Unit
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
