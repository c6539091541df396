/*
 * Looks up the subscription price row for the bill's subscription key and position, and clears the
 * deleted flag on a copy. If isEmptySubscription finds that copy empty, the stored row is deleted;
 * otherwise the copy is saved. Either way a matching cloud sync is queued when a click listener
 * exists. Unlike the IO-bound jobs, it runs on whatever context calls it, and any exception is
 * swallowed.
 */
package app.bills

import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType

class SubscriptionPriceDeleteJob(
    private val entry: BillWithSubscription,
    private val repository: BillsViewModel
) {
    suspend fun run() {
        try {
            if (entry.sub.isIrregular()) {
               return
            }

            // A null position throws here and is swallowed, leaving the row as it was.
            val existing = repository.subscriptions.getSubscriptionPrice(
                entry.bill.subscriptionFKId,
                entry.bill.position!!.toLong()
            ) ?: return

            // A copy without the deleted flag decides whether the price row is removed or updated
            val sp = existing.deepCopy()
            sp.deleted = null
            if (repository.isEmptySubscription(sp)) {
                repository.subscriptions.deletePrice(existing)
                repository.clickListener?.enqueueCloudSync(
                    OperationType.DELETE,
                    EntityType.SUBSCRIPTION_PRICE,
                    existing.subscriptionPriceId.toString()
                )
            } else {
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
