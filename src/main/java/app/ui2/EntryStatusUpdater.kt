/*
 * Sets a subscription or income entry to cancelled or back to active when invoked. It reads the
 * status and type from the entry, applies the change to the result of entry.deepCopy(), saves that
 * result through the view model's matching repository, and then queues a cloud sync update by id.
 * The entry is cancelled only when it is active and a date is given; every other case reactivates
 * it.
 */
package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionStatus
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException

class EntryStatusUpdater(
    private val entry: SubscriptionIncomeWithRelations,
    private val date: Calendar?,
    private val service: SubscriptionsViewModel
) {
    suspend operator fun invoke() {
        // Cancellation is rethrown; any other exception ends the update and is printed, so a failed
        // repository write queues no sync.
        try {
            val updatedData = entry.deepCopy()
            // For example, an ACTIVE entry with a null date takes the else branch and is set
            // ACTIVE with its date cleared, and a CANCELLED entry with a date is reactivated and
            // the date is ignored.
            if (entry.status == SubscriptionStatus.ACTIVE && date != null) {
                // Any type other than SUBSCRIPTION is handled as an income.
                if (entry.type == ItemType2.SUBSCRIPTION) {
                    // The entry's type says which of the two is set.
                    checkNotNull(updatedData.subscription)
                    updatedData.subscription.status = SubscriptionStatus.CANCELLED
                    updatedData.subscription.cancellationDate = date
                    service.subscriptionRepository.updateSubscription(updatedData.subscription)
                    // The sync is queued only after the repository call returns. With no current
                    // user, the sync is skipped and no error is raised.
                    service.currentUser?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.SUBSCRIPTION,
                        updatedData.subscription.subscriptionId.toString()
                    )
                } else {
                    checkNotNull(updatedData.income)
                    updatedData.income.status = SubscriptionStatus.CANCELLED
                    // An income stores its cancellation in endDate, where a subscription uses
                    // cancellationDate.
                    updatedData.income.endDate = date
                    service.incomeRepository.updateIncome(updatedData.income)
                    service.currentUser?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.INCOME,
                        updatedData.income.incomeId.toString()
                    )
                }
            } else {
                if (entry.type == ItemType2.SUBSCRIPTION) {
                    // The entry's type says which of the two is set.
                    checkNotNull(updatedData.subscription)
                    updatedData.subscription.status = SubscriptionStatus.ACTIVE
                    // The date is cleared so that a reactivated entry does not keep its old
                    // cancellation date.
                    updatedData.subscription.cancellationDate = null
                    service.subscriptionRepository.updateSubscription(updatedData.subscription)
                    service.currentUser?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.SUBSCRIPTION,
                        updatedData.subscription.subscriptionId.toString()
                    )
                } else {
                    checkNotNull(updatedData.income)
                    updatedData.income.status = SubscriptionStatus.ACTIVE
                    updatedData.income.endDate = null
                    service.incomeRepository.updateIncome(updatedData.income)
                    service.currentUser?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.INCOME,
                        updatedData.income.incomeId.toString()
                    )
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation pass through instead of being caught by the
            // general handler below.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
