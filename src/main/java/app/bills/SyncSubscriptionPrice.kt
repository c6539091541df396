/*
 * Marks a bill's stored subscription price as removed and queues the matching cloud sync, choosing
 * the branch by the subscription's billing type. Irregular subscriptions delete the price row
 * found by the bill's irregular payment id and queue a DELETE. Others look up the price by
 * subscription id and position, then either flag the existing row deleted and queue an UPDATE, or
 * insert a new deleted placeholder and queue an INSERT with the returned id.
 * SyncSubscriptionPriceLauncher runs it on the IO dispatcher.
 */
package app.bills

import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.SubscriptionPrice
import android.util.Log

/**
 * Applies a bill's price change to its subscription price locally, then queues a cloud sync. Any
 * exception, including a missing position, ends the run and is logged.
 */
class SyncSubscriptionPrice(val entry: BillWithSubscription, val repository: BillsViewModel) {
    suspend fun run() {
        try {
            val localRepo = repository.subscriptions

            if (entry.sub.getBillingCycle().billingType == BillingDateType.IRREGULAR) {
                val irregularId = entry.bill.irregularPaymentId
                // With no irregular id or no stored price for it, nothing is deleted and no sync
                // is queued.
                if (irregularId != null) {
                    val price = localRepo.dao.getPriceById(irregularId)
                    if (price != null) {
                        localRepo.deletePrice(price)

                        // With a null clickListener the local change stands but no sync is queued.
                        repository.clickListener?.enqueueCloudSync(
                            OperationType.DELETE,
                            EntityType.SUBSCRIPTION_PRICE, price.subscriptionPriceId.toString()
                        )
                    }
                }
            } else {
                // Non-irregular bills must carry a position; a null throws here and the catch
                // logs it.
                val position = entry.bill.position!!

                val subscriptionPrice = localRepo.getSubscriptionPrice(entry.bill.subscriptionFKId, position.toLong())
                if (subscriptionPrice != null) {
                    // The row is kept with its deleted flag set, so the change syncs as an UPDATE
                    // under the same price id.
                    localRepo.updatePrice(subscriptionPrice.deepCopy().apply {
                        deleted = true
                    })

                    repository.clickListener?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.SUBSCRIPTION_PRICE, subscriptionPrice.subscriptionPriceId.toString()
                    )
                } else {
                    // Amount, date and status stay null; only the deleted flag at this position is
                    // recorded.
                    val newSubscriptionPrice = SubscriptionPrice(
                        subscriptionFKId = entry.bill.subscriptionFKId,
                        position = position.toLong(),
                        deleted = true,
                        amount = null, date = null, status = null
                    )
                    // The id returned by the insert is the one sent with the INSERT sync.
                    val id = localRepo.insertPrice(newSubscriptionPrice)

                    repository.clickListener?.enqueueCloudSync(
                        OperationType.INSERT,
                        EntityType.SUBSCRIPTION_PRICE, id.toString()
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("SyncSubscriptionPrice", "Subscription price sync failed", e)
        }
    }
}
