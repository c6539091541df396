package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.NotificationType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException

class ItemDateUpdateTask(
    private val original: SubscriptionIncomeWithRelations,
    private val signUpDate: Calendar,
    private val repositories: SubscriptionsViewModel
) {
    /**
     * Cancellation is passed on to the caller; any other exception ends the update and is
     * printed, since the caller's viewModelScope has no handler.
     */
    suspend fun run() {
        try {
            // Edits go to a deep copy, so the caller's original stays unchanged even if saving
            // fails part way.
            val savedItem = original.deepCopy()
            if (savedItem.type == ItemType2.SUBSCRIPTION) {
                val subscription = savedItem.subscription!!
                subscription.signUpDate = signUpDate
                savedItem.subscription.notify = true
                savedItem.subscription.notificationType = NotificationType.SAME_DAY
                repositories.subscriptionRepository.updateSubscription(savedItem.subscription)
                // Sync is queued only after the local update returns, and is skipped when there is
                // no current user.
                repositories.currentUser?.enqueueCloudSync(
                    OperationType.UPDATE,
                    EntityType.SUBSCRIPTION,
                    savedItem.subscription.subscriptionId.toString()
                )
            } else {
                // Any type other than SUBSCRIPTION is treated as income. A null income throws here
                // and the exception is printed below.
                val income = savedItem.income!!
                income.startDate = signUpDate
                savedItem.income.notificationType = NotificationType.SAME_DAY
                repositories.incomeRepository.updateIncome(savedItem.income)
                repositories.currentUser?.enqueueCloudSync(
                    OperationType.UPDATE,
                    EntityType.INCOME,
                    savedItem.income.incomeId.toString()
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
