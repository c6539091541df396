/*
 * Stores a user's edit of one bill's date, amount and payment status as a SubscriptionPrice
 * override, working on the IO dispatcher. For irregular billing cycles it rewrites the price row
 * named by the bill's irregularPaymentId. For other cycles it finds the override by subscription
 * id and bill position, then updates it, deletes it once repository.isEmptySubscription reports it
 * empty, or inserts a new one holding only the fields that differ from the bill. Each stored
 * change is followed by a cloud sync request keyed by the price id; cancellation is rethrown and
 * any other exception is logged, dropping the edit.
 */
package app.bills

import android.util.Log
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentStatus
import com.garsanor.subx.vo.SubscriptionPrice
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.DateUtils

/**
 * A null calendar means the date is left as it is; amount and status are compared with the bill's
 * current values to decide what gets stored.
 */
internal class BillsSyncLauncher(
    private val subscription: BillWithSubscription,
    private val calendar: Calendar?,
    private val amount: Double?,
    private val status: PaymentStatus?,
    private val repository: BillsViewModel,
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        try {
            val hoy = Calendar.getInstance()
            val newFechaPago = calendar
            val importeOpt = amount
            val paymentStatus = status
            val importe = importeOpt
            val recurrent = subscription.sub
            val billingDateType = recurrent.getBillingCycle().billingType
            val repo = repository.subscriptions

            if (billingDateType == BillingDateType.IRREGULAR) {
                // Same date, amount and status: nothing to store
                if (newFechaPago == null || DateUtils.compareDates(newFechaPago, subscription.bill.date) == 0) {
                    // Amounts are compared by absolute value, so an edit of -9.99 on a bill of
                    // 9.99 counts as unchanged.
                    val newImporte = importe?.let { abs(it) }
                    if (newImporte == abs(subscription.bill.amount!!) && paymentStatus == subscription.bill.status) {
                        return@withContext
                    }
                }

                // With no irregular payment id, or no row behind it, the method returns without
                // storing or syncing anything.
                val irregularId = subscription.bill.irregularPaymentId ?: return@withContext

                val existing = repo.dao.getPriceById(irregularId) ?: return@withContext

                // Amount and status are overwritten, including with null when no value was given;
                // the date is kept when no new one is given.
                val copy = existing.deepCopy().apply {
                    this.date = newFechaPago ?: existing.date
                    this.amount = importe
                    this.status = paymentStatus
                }
                repo.updatePrice(copy)
                repository.clickListener?.enqueueCloudSync(
                    OperationType.UPDATE,
                    EntityType.SUBSCRIPTION_PRICE,
                    existing.subscriptionPriceId.toString()
                )
            } else {
                // For regular cycles the edit is skipped only when amount, status and date all
                // match the bill.
                val newImporte = importe?.let { abs(it) }

                if (newImporte == abs(subscription.bill.amount!!) && paymentStatus == subscription.bill.status) {
                    if (newFechaPago == null || DateUtils.compareDates(newFechaPago, subscription.bill.date) == 0) {
                        return@withContext
                    }
                }

                val subId = subscription.bill.subscriptionFKId
                val position = subscription.bill.position!!
                // Regular overrides are keyed by subscription id and bill position; a null result
                // sends the edit to the insert branch.
                val existing = repo.getSubscriptionPrice(subId, position.toLong())

                if (existing != null) {
                    val newEntry = existing.deepCopy()
                    // True only when a date was given and it differs from the bill's date.
                    val newFecha = newFechaPago != null && DateUtils.compareDates(newFechaPago, subscription.bill.date) != 0
                    if (newFecha) newEntry.date = newFechaPago

                    if (paymentStatus != subscription.bill.status || newFecha) {
                        // Example: status PENDING on a bill dated next week with its date
                        // unchanged stores null, so the override carries no explicit status; if
                        // the date moves, PENDING is stored.
                        val estado = if (!newFecha && paymentStatus == PaymentStatus.PENDING && DateUtils.compareDates(subscription.bill.date, hoy) > 0) {
                            null
                        } else {
                            paymentStatus
                        }
                        newEntry.status = estado
                    }

                    // A moved date forces the amount to be written too, even when it equals the
                    // bill's.
                    if (newImporte != abs(subscription.bill.amount!!) || newFecha) {
                        newEntry.amount = newImporte
                    }

                    // An override left without changes is removed instead of stored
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
                    val newFecha = newFechaPago != null && DateUtils.compareDates(newFechaPago, subscription.bill.date) != 0

                    // Example: a bill of 10.0 edited to -10.0 on the same date gives null, so no
                    // amount override; with a new date, 10.0 is stored.
                    val newImp = importe?.let { abs(it) }?.takeUnless {
                        it == abs(subscription.bill.amount!!) && !newFecha
                    }

                    val newEntry = SubscriptionPrice(
                        subscriptionFKId = subId,
                        amount = newImp,
                        position = position.toLong(),
                        date = if (newFecha) newFechaPago else null,
                        status = paymentStatus?.takeUnless {
                            it == subscription.bill.status && !newFecha
                        },
                        deleted = null
                    )

                    // The id returned by the insert is the sync key, since the new row had none
                    // before.
                    val newId = repo.insertPrice(newEntry)
                    repository.clickListener?.enqueueCloudSync(
                        OperationType.INSERT,
                        EntityType.SUBSCRIPTION_PRICE,
                        newId.toString()
                    )
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not swallowed by the generic catch below.
            throw e
        } catch (e: Exception) {
            Log.e("BillsSyncLauncher", "Bill edit not stored", e)
        }
    }
}
