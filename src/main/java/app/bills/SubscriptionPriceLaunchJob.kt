/*
 * On the IO dispatcher, finds the subscription price row for the bill's subscription key and
 * position, and clears date and amount on a copy of it. If isEmptySubscription then finds the copy
 * empty, the stored row is deleted; otherwise the copy is saved. Either way a DELETE or UPDATE
 * cloud sync is queued for the row's id when a click listener is set. Irregular billing cycles and
 * missing rows end early, and exceptions are swallowed.
 */
package app.bills

import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionPriceLaunchJob(
    private val entry: BillWithSubscription,
    private val repository: BillsViewModel
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            try {
                // Here the billing type is read from the billing cycle directly rather than
                // through isIrregular.
                if (entry.sub.getBillingCycle().billingType == BillingDateType.IRREGULAR) {
                   return@withContext
                }

                val existing = repository.subscriptions.getSubscriptionPrice(
                    entry.bill.subscriptionFKId,
                    entry.bill.position!!.toLong()
                ) ?: return@withContext

                // A copy without date and amount decides whether the price row is removed or updated
                val sp = existing.deepCopy()
                // Only date and amount are cleared here. The deleted flag keeps its stored value.
                sp.date = null
                sp.amount = null

                if (repository.isEmptySubscription(sp)) {
                    repository.subscriptions.deletePrice(existing)
                    repository.clickListener?.enqueueCloudSync(
                        OperationType.DELETE,
                        EntityType.SUBSCRIPTION_PRICE,
                        existing.subscriptionPriceId.toString()
                    )
                } else {
                    // The saved copy has no date or amount, so the stored row loses both.
                    repository.subscriptions.updatePrice(sp)
                    repository.clickListener?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.SUBSCRIPTION_PRICE,
                        existing.subscriptionPriceId.toString()
                    )
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
