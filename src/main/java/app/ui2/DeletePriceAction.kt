package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionIncomePrice
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.toIncomePrice
import com.garsanor.subx.vo.toSubscriptionPrice
import kotlin.coroutines.cancellation.CancellationException

/**
 * Deletes the given price through the repository matching the item's type, then queues a DELETE
 * cloud sync keyed by price.id.
 */
class DeletePriceAction(
    private val item: SubscriptionIncomeWithRelations,
    private val viewModel: SubscriptionsViewModel,
    private val price: SubscriptionIncomePrice,
    private val onDone: () -> Unit
) {
    /**
     * Exceptions other than cancellation are caught here and not rethrown; onDone runs only then.
     * No sync is queued when currentUser is null.
     */
    suspend fun run() {
        try {
            // Every type other than SUBSCRIPTION takes the income path.
            if (item.type == ItemType2.SUBSCRIPTION) {
                viewModel.subscriptionRepository.deletePrice(
                    price.toSubscriptionPrice()
                )
                viewModel.currentUser?.enqueueCloudSync(
                    OperationType.DELETE,
                    EntityType.SUBSCRIPTION_PRICE,
                    price.id.toString()
                )
            } else {
                viewModel.incomeRepository.deleteIncomePrice(
                    price.toIncomePrice()
                )
                viewModel.currentUser?.enqueueCloudSync(
                    OperationType.DELETE,
                    EntityType.INCOME_PRICE,
                    price.id.toString()
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The callback only runs when the removal failed
            onDone()
        }
    }
}
