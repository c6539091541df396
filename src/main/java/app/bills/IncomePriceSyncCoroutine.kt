/*
 * Clears the date and amount of the income price stored for a bill's subscription and position. If
 * that leaves the record empty it is deleted, otherwise it is updated, and either way the matching
 * cloud sync operation is queued. Irregular billing cycles and bills without a stored income price
 * are left alone.
 */
package app.bills

import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.BillingDateType
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType

class IncomePriceSyncCoroutine(
    private val billItem: BillWithSubscription,
    private val viewModel: BillsViewModel
) {

    suspend operator fun invoke() {
        // Any failure inside is swallowed, including a null bill position. A DAO call that throws
        // stops the run before its sync is queued.
        try {
            if (billItem.sub.getBillingCycle().billingType == BillingDateType.IRREGULAR) return
            val incomeDao = viewModel.incomes
            val existing =
                incomeDao.getIncomePrice(billItem.bill.subscriptionFKId, billItem.bill.position!!.toLong())
                    ?: return
            // The edits go to a deep copy, so the delete call receives the record as it was read.
            val updated = existing.deepCopy()
            updated.date = null
            updated.amount = null
            val isEmpty = viewModel.isEmptyBill(updated)
            if (isEmpty) {
                incomeDao.deleteIncomePrice(existing)
                viewModel.clickListener?.enqueueCloudSync(
                    OperationType.DELETE,
                    EntityType.INCOME_PRICE,
                    existing.incomePriceId.toString()
                )
            } else {
                incomeDao.updateIncomePrice(updated)
                viewModel.clickListener?.enqueueCloudSync(
                    OperationType.UPDATE,
                    EntityType.INCOME_PRICE,
                    existing.incomePriceId.toString()
                )
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
