/*
 * Records one new price for a subscription or an income, chosen by reference.type. The price
 * becomes a SubscriptionPrice or an IncomePrice tied to reference.id, and is saved through the
 * matching repository. A cloud-sync INSERT is queued under the id that repository returns.
 * PriceInsertTask wraps the call as a suspend lambda for launching.
 */
package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.vo.ItemType2
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionIncomePrice
import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import com.garsanor.subx.vo.SubscriptionPrice
import kotlinx.coroutines.CoroutineScope

suspend fun insertPrice(
    reference: SubscriptionIncomeWithRelations,
    ctx: SubscriptionsViewModel,
    priceItem: SubscriptionIncomePrice,
    onFail: () -> Unit,
) {
    try {
        // Every type other than SUBSCRIPTION takes the income branch.
        if (reference.type == ItemType2.SUBSCRIPTION) {
            // The price is built with 0L as its id. The value returned by updatePrice, not this
            // 0L, is what the sync receives.
            val priceVo = SubscriptionPrice(
                0L,
                reference.id,
                priceItem.amount,
                null,
                priceItem.date,
                priceItem.status,
                null,
            )
            val newId = ctx.subscriptionRepository.updatePrice(priceVo)
            // A null currentUser skips the sync, but the price stays saved.
            ctx.currentUser?.enqueueCloudSync(
                OperationType.INSERT,
                EntityType.SUBSCRIPTION_PRICE,
                newId.toString(),
            )
        } else {
            val priceVo = IncomePrice(
                0L,
                reference.id,
                priceItem.amount,
                null,
                priceItem.date,
                priceItem.status,
                null,
            )
            val newId = ctx.incomeRepository.updateIncomePrice(priceVo)
            ctx.currentUser?.enqueueCloudSync(
                OperationType.INSERT,
                EntityType.INCOME_PRICE,
                newId.toString(),
            )
        }
    } catch (e: Exception) {
        // Any exception, including a cancellation or a sync failure after the save, calls onFail.
        onFail()
    }
}

/** Coroutine body that runs [insertPrice] for one price of [reference]. */
class PriceInsertTask(
    private val reference: SubscriptionIncomeWithRelations,
    private val ctx: SubscriptionsViewModel,
    private val priceItem: SubscriptionIncomePrice,
    private val onFail: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = insertPrice(reference, ctx, priceItem, onFail)
}
