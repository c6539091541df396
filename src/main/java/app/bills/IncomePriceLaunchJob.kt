/*
 * On the IO dispatcher, finds the income price row for the bill's subscription key and position,
 * and clears the deleted flag on a copy of it. If isEmptyBill judges that copy empty, the stored
 * row is deleted; otherwise the copy is saved. Either way a matching cloud sync is queued when a
 * click listener is set. Irregular entries and missing rows end the job early, and any exception
 * is swallowed.
 */
package app.bills

import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IncomePriceLaunchJob(
    private val entry: BillWithSubscription,
    private val repository: BillsViewModel
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            try {
                // Irregular entries return before any lookup, so no row changes and no sync is
                // queued.
                if (entry.sub.isIrregular()) {
                   return@withContext
                }

                // A null position makes the !! throw, and the catch below swallows it.
                val existing = repository.incomes.getIncomePrice(
                    entry.bill.subscriptionFKId,
                    entry.bill.position!!.toLong()
                ) ?: return@withContext

                // A copy without the deleted flag decides whether the price row is removed or updated
                val sp = existing.deepCopy()
                sp.deleted = null
                if (repository.isEmptyBill(sp)) {
                    repository.incomes.deleteIncomePrice(existing)
                    repository.clickListener?.enqueueCloudSync(
                        OperationType.DELETE,
                        EntityType.INCOME_PRICE,
                        existing.incomePriceId.toString()
                    )
                } else {
                    repository.incomes.updateIncomePrice(sp)
                    repository.clickListener?.enqueueCloudSync(
                        OperationType.UPDATE,
                        EntityType.INCOME_PRICE,
                        existing.incomePriceId.toString()
                    )
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
