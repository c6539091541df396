/*
 * Sets the payment status of the income price behind a bill, by one of three paths chosen from the
 * subscription's billing type and whether a price row exists. Irregular cycles find the price by
 * the bill's irregularPaymentId and update a deep copy. Other cycles find it by subscription key
 * and bill position. They then update that price, delete it when BillsViewModel.isEmptyBill
 * reports the copy empty, or insert a new one when none exists. Each write is followed by a sync
 * entry for the same operation, queued only when clickListener is set.
 */
package app.bills

import util.DateUtils
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentStatus
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException

/**
 * Stores a bill's payment status on its income price and queues a matching cloud sync. A failed
 * lookup or write is printed to the error stream, and coroutine cancellation is passed on.
 */
suspend fun syncIncomePrice(item: BillWithSubscription, viewModel: BillsViewModel, status: PaymentStatus?) {
    try {
        val cal = Calendar.getInstance()
        val billingType = item.sub.getBillingCycle().billingType
        if (billingType == BillingDateType.IRREGULAR) {
            val id = item.bill.irregularPaymentId
            // A missing id or a missing price leaves everything unchanged and queues nothing.
            if (id != null) {
                val existing = viewModel.incomes.incomeDao.getPriceById(id)
                if (existing != null) {
                    // The copy takes the new status, so existing keeps the values as read;
                    // existing's id is what the sync entry carries.
                    val updated = existing.deepCopy()
                    updated.status = status
                    viewModel.incomes.updateIncomePrice(updated)
                    viewModel.clickListener?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.INCOME_PRICE,
                        existing.incomePriceId.toString()
                    )
                }
            }
        } else {
            // A null position throws here, and the catch below reports it. Nothing is written in
            // that case.
            val existing = viewModel.incomes.getIncomePrice(item.bill.subscriptionFKId, item.bill.position!!.toLong())
            if (existing != null) {
                val updatedItem = existing.deepCopy()
                // Example: PENDING on a bill dated tomorrow stores null, while PENDING on a bill
                // dated yesterday stores PENDING.
                var newStatus = status
                // A pending status on a bill dated after now is cleared
                if (status == PaymentStatus.PENDING) {
                    val billDate = item.bill.date
                    if (DateUtils.compare(billDate, cal) > 0) {
                        newStatus = null
                    }
                }
                updatedItem.status = newStatus
                // The emptiness test runs on the updated copy, so a status change that leaves the
                // copy empty turns the update into a delete of the stored row.
                if (BillsViewModel.isEmptyBill(viewModel, updatedItem)) {
                    viewModel.incomes.deleteIncomePrice(existing)
                    viewModel.clickListener?.enqueueCloudSync(
                        OperationType.DELETE,
                        EntityType.INCOME_PRICE,
                        existing.incomePriceId.toString()
                    )
                } else {
                    viewModel.incomes.updateIncomePrice(updatedItem)
                    viewModel.clickListener?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.INCOME_PRICE,
                        existing.incomePriceId.toString()
                    )
                }
            } else {
                // A new price holds only position, subscription key and the given status. The
                // future-date rule above is not applied on this path, so PENDING is stored as
                // given.
                val newPrice = IncomePrice(
                    position = item.bill.position!!.toLong(),
                    incomeFKId = item.bill.subscriptionFKId,
                    status = status,
                    amount = null, date = null, deleted = null
                )
                // The value returned by updateIncomePrice is used as the new row's id in the
                // INSERT entry.
                val newId = viewModel.incomes.updateIncomePrice(newPrice)
                viewModel.clickListener?.enqueueCloudSync(
                    OperationType.INSERT,
                    EntityType.INCOME_PRICE,
                    newId.toString()
                )
            }
        }
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so without this rethrow the general catch
        // below would swallow cancellation.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
