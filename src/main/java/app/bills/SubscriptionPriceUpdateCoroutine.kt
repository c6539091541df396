/*
 * Sets only the payment status of one bill's SubscriptionPrice override, leaving any stored date
 * and amount as they are. Irregular cycles update the row named by the bill's irregularPaymentId;
 * other cycles find the override by subscription id and position and update it, delete it when it
 * ends up empty, or insert a row that holds only the status. Each write is followed by a cloud
 * sync request for the affected price id. It runs in the caller's context; cancellation is
 * rethrown and other exceptions are printed.
 */
package app.bills

import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentStatus
import com.garsanor.subx.vo.SubscriptionPrice
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException
import util.DateUtils

internal class SubscriptionPriceUpdateCoroutine(
    private val subscription: BillWithSubscription,
    private val repository: BillsViewModel,
    private val status: PaymentStatus?,
) {
    suspend fun run() {
        try {
            val hoy = Calendar.getInstance()
            // A var because a PENDING status on a future bill is cleared to null in the regular
            // branch.
            var paymentStatus = status
            val billingDateType = subscription.sub.getBillingCycle().billingType
            val repo = repository.subscriptions

            if (billingDateType == BillingDateType.IRREGULAR) {
                val irregularId = subscription.bill.irregularPaymentId ?: return
                val existing = repo.dao.getPriceById(irregularId) ?: return

                existing.deepCopy().apply {
                    // Irregular rows take the status exactly as given, including PENDING on a
                    // future date.
                    status = paymentStatus
                }.also {
                    repo.updatePrice(it)
                    repository.clickListener?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.SUBSCRIPTION_PRICE,
                        existing.subscriptionPriceId.toString()
                    )
                }
            } else {
                val subId = subscription.bill.subscriptionFKId
                // A bill without a position makes `!!` throw, which ends in the catch below.
                val position = subscription.bill.position!!

                val existing = repo.getSubscriptionPrice(subId, position.toLong())

                if (existing != null) {
                    val newEntry = existing.deepCopy()

                    // A future bill marked as pending keeps no explicit status
                    if (paymentStatus == PaymentStatus.PENDING && DateUtils.compareDates(subscription.bill.date, hoy) > 0) {
                        paymentStatus = null
                    }
                    newEntry.status = paymentStatus

                    // Clearing the status may leave nothing overridden; the row is then deleted
                    // and a DELETE sync queued under its old id.
                    if (repository.isEmptySubscription(newEntry)) {
                        repo.deletePrice(existing)
                        repository.clickListener?.enqueueCloudSync(
                            OperationType.DELETE,
                            EntityType.SUBSCRIPTION_PRICE,
                            existing.subscriptionPriceId.toString()
                        )
                    } else {
                        repo.updatePrice(newEntry)
                        repository.clickListener?.enqueueCloudSync(
                            OperationType.UPDATE,
                            EntityType.SUBSCRIPTION_PRICE,
                            existing.subscriptionPriceId.toString()
                        )
                    }
                } else {
                    // A new override stores the status as given, without the PENDING-to-null step
                    // used for existing rows.
                    val newEntry = SubscriptionPrice(
                        subscriptionFKId = subId,
                        amount = null,
                        position = position.toLong(),
                        date = null,
                        status = paymentStatus,
                        deleted = null
                    )
                    // The inserted row's new id becomes the sync key.
                    val newId = repo.insertPrice(newEntry)
                    repository.clickListener?.enqueueCloudSync(
                        OperationType.INSERT,
                        EntityType.SUBSCRIPTION_PRICE,
                        newId.toString()
                    )
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so the coroutine still cancels rather than being printed as an error.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
