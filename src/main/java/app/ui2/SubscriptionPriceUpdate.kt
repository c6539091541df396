/*
 * Picks the price conversion and repository call from the item's type, using deletePrice for
 * subscriptions and deleteIncomePrice for incomes. Then it queues an UPDATE sync entry of the
 * matching entity type, keyed by the selected price's id, through currentUser. Any exception is
 * reported only by calling onError.
 */
package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionIncomePrice
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.toIncomePrice
import com.garsanor.subx.vo.toSubscriptionPrice

suspend fun updateSubscriptionPrice(
    item: SubscriptionIncomeWithRelations,
    viewModel: SubscriptionsViewModel,
    selectedPrice: SubscriptionIncomePrice,
    onError: () -> Unit
) {
    try {
        // Any type other than SUBSCRIPTION takes the income path.
        if (item.type == ItemType2.SUBSCRIPTION) {
            val price = selectedPrice.toSubscriptionPrice()
            viewModel.subscriptionRepository.deletePrice(price)
            viewModel.currentUser?.enqueueCloudSync(
                OperationType.UPDATE, EntityType.SUBSCRIPTION_PRICE, selectedPrice.id.toString()
            )
        } else {
            val price = selectedPrice.toIncomePrice()
            viewModel.incomeRepository.deleteIncomePrice(price)
            viewModel.currentUser?.enqueueCloudSync(
                OperationType.UPDATE, EntityType.INCOME_PRICE, selectedPrice.id.toString()
            )
        }
    } catch (e: Exception) {
        // The exception itself is dropped; callers learn only that a failure happened.
        onError.invoke()
    }
}
