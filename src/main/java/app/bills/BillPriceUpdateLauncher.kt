/*
 * Applies a user's edit of one bill's date, amount or status to stored income-price override rows,
 * and queues a cloud sync for each row it writes. update runs inside withContext and takes one of
 * three paths. Irregular bills edit the row linked by irregularPaymentId. Other bills edit or
 * delete the override found by subscription id and position, and when there is none, a new
 * override row is stored. An edit that changes nothing returns early without touching the
 * repository.
 */
package app.bills

import android.util.Log
import util.DateUtils
import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentStatus
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs

/**
 * A null newDate keeps the current date, while a null newAmount or newStatus is written as a
 * cleared value on any path that writes that field.
 */
class BillPriceUpdateLauncher(
    private val billEntry: BillWithSubscription,
    private val newDate: Calendar?,
    private val newAmount: Double?,
    private val newStatus: PaymentStatus?,
    private val viewModel: BillsViewModel
) {

    suspend fun update() = withContext(id.k0_2.b) {
        // Any exception but a cancellation ends the update and is logged, not rethrown.
        try {
            val repo = viewModel.incomes
            val bill = billEntry.bill
            val now = Calendar.getInstance()
            // Irregular bills only edit the existing row found by irregularPaymentId, overwriting
            // amount and status even with null; the date is kept when no new one is given. No row is created.
            if (billEntry.sub.getBillingCycle().billingType == BillingDateType.IRREGULAR) {
                val newUserAmount = newAmount?.let { abs(it) }
                val dateChanged = newDate != null && DateUtils.compareDates(newDate, bill.date) != 0
                // bill.amount must be non-null. A null throws NullPointerException, which the
                // catch below logs, so nothing is stored.
                if (!dateChanged && newUserAmount == abs(bill.amount!!) && newStatus == bill.status) return@withContext
                bill.irregularPaymentId?.let { pid ->
                    repo.incomeDao.getPriceById(pid)?.let { existing ->
                        val updated = existing.deepCopy()
                        updated.date = newDate ?: existing.date
                        updated.amount = newAmount
                        updated.status = newStatus
                        repo.updateIncomePrice(updated)
                        viewModel.clickListener?.enqueueCloudSync(
                            OperationType.UPDATE,
                            EntityType.INCOME_PRICE,
                            existing.incomePriceId.toString()
                        )
                    }
                }
                return@withContext
            }
            val newUserAmount = newAmount?.let { abs(it) }
            // Amounts are compared as absolute values, so newAmount -20.0 against a bill amount of
            // 20.0 counts as unchanged.
            if (newUserAmount == abs(bill.amount!!) && newStatus == bill.status &&
                (newDate == null || DateUtils.compareDates(newDate, bill.date) == 0)
            ) return@withContext
            // bill.position must be non-null. It is used with the subscription id as the key for
            // the existing override.
            repo.getIncomePrice(bill.subscriptionFKId, bill.position!!.toLong())?.let { existing ->
                val updated = existing.deepCopy()
                val dateChanged = newDate != null && DateUtils.compareDates(newDate, bill.date) != 0
                if (dateChanged) updated.date = newDate
                // Status is rewritten only when it differs or the date moved. If only the status
                // changes to PENDING and the bill date is after now, null is stored instead. For
                // example, a future bill set to PENDING gets a null override status.
                if (newStatus != bill.status || dateChanged) updated.status =
                    if (!dateChanged && newStatus == PaymentStatus.PENDING &&
                        DateUtils.compareDates(
                            bill.date,
                            now
                        ) > 0
                    ) null else newStatus
                // A date change rewrites the amount even when it is equal, always as an absolute
                // value.
                if (newUserAmount != abs(bill.amount!!) || dateChanged) updated.amount =
                    newAmount?.let { abs(it) }
                // When the edited override counts as empty, the row is deleted instead of updated,
                // and the sync uses the existing row's id.
                if (BillsViewModel.isEmptyBill(viewModel, updated)) {
                    repo.deleteIncomePrice(existing)
                    viewModel.clickListener?.enqueueCloudSync(
                        OperationType.DELETE,
                        EntityType.INCOME_PRICE,
                        existing.incomePriceId.toString()
                    )
                } else {
                    repo.updateIncomePrice(updated)
                    viewModel.clickListener?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.INCOME_PRICE,
                        existing.incomePriceId.toString()
                    )
                }
                return@withContext
            }
            // Fields that match the bill stay null, so the new row holds only what changed, and a
            // date change forces amount and status to be written. For example, with the same date
            // and status, amount 15 against a bill amount of 12 stores amount 15, date null and
            // status null.
            val dateChanged = newDate != null && DateUtils.compareDates(newDate, bill.date) != 0
            val effectiveAmount = if (newUserAmount == abs(bill.amount!!) && !dateChanged)
                null else newAmount?.let { abs(it) }
            val exception = IncomePrice(
                incomeFKId = bill.subscriptionFKId,
                amount = effectiveAmount,
                position = bill.position!!.toLong(),
                date = if (dateChanged) newDate else null,
                status = if (newStatus == bill.status && !dateChanged) null else newStatus,
                deleted = null
            )
            // The value returned by updateIncomePrice is used as the new row's id for the INSERT
            // sync.
            val exceptionId = repo.updateIncomePrice(exception)
            viewModel.clickListener?.enqueueCloudSync(
                OperationType.INSERT,
                EntityType.INCOME_PRICE,
                exceptionId.toString()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("BillPriceUpdateLauncher", "Bill edit not stored", e)
        }
    }
}
