/*
 * Marks a bill's stored income price as removed and queues the matching cloud sync, choosing the
 * branch by the income's billing type. Irregular incomes delete the price row found by the bill's
 * irregular payment id and queue a DELETE. Others look up the price by income id and position,
 * then either flag the existing row deleted and queue an UPDATE, or insert a new deleted
 * placeholder and queue an INSERT with the returned id. SyncIncomePriceLauncher2 runs it on the IO
 * dispatcher.
 */
package app.bills

import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.IncomePrice
import com.garsanor.subx.vo.OperationType
import android.util.Log

/**
 * Applies a bill's price change to its income price locally, then queues a cloud sync. Any
 * exception ends the run and is logged, including a missing position below.
 */
class SyncIncomePrice2(val entry: BillWithSubscription, val repository: BillsViewModel) {
    suspend fun run() {
        try {
            val localRepo = repository.incomes

            if (entry.sub.getBillingCycle().billingType == BillingDateType.IRREGULAR) {
                val irregularId = entry.bill.irregularPaymentId
                // With no irregular id or no stored price for it, nothing is deleted and no sync
                // is queued.
                if (irregularId != null) {
                    val incomePrice = localRepo.incomeDao.getPriceById(irregularId)
                    if (incomePrice != null) {
                        localRepo.deleteIncomePrice(incomePrice)

                        // With a null clickListener the local change stands but no sync is queued.
                        repository.clickListener?.enqueueCloudSync(
                            OperationType.DELETE,
                            EntityType.INCOME_PRICE, incomePrice.incomePriceId.toString()
                        )
                    }
                }
            } else {
                // Non-irregular bills must carry a position; a null throws here and the catch
                // logs it.
                val position = entry.bill.position!!

                val incomePrice = localRepo.getIncomePrice(entry.bill.subscriptionFKId, position.toLong())
                if (incomePrice != null) {
                    // The row is kept with its deleted flag set, so the change syncs as an UPDATE
                    // under the same price id.
                    localRepo.updateIncomePrice(incomePrice.deepCopy().apply {
                        deleted = true
                    })

                    repository.clickListener?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.INCOME_PRICE, incomePrice.incomePriceId.toString()
                    )
                } else {
                    // Amount, date and status stay null; only the deleted flag at this position is
                    // recorded.
                    val newIncomePrice = IncomePrice(
                        incomeFKId = entry.bill.subscriptionFKId,
                        position = position.toLong(),
                        deleted = true,
                        amount = null, date = null, status = null
                    )
                    // The returned value becomes the id sent with the INSERT sync.
                    val id = localRepo.updateIncomePrice(newIncomePrice)

                    repository.clickListener?.enqueueCloudSync(
                        OperationType.INSERT,
                        EntityType.INCOME_PRICE, id.toString()
                    )
                }
            }
        } catch (e: Exception) {
            Log.e("SyncIncomePrice2", "Income price sync failed", e)
        }
    }
}
