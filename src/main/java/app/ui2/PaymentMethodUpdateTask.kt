package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentMethod

class PaymentMethodUpdateTask(
    private val paymentMethod: PaymentMethod?,
    private val original: IncomeWithRelations,
    private val repositories: PaymentMethodsViewModel
) {
    /**
     * Every exception is ignored, so a failed update is silent.
     */
    suspend fun run() {
        try {
            // A non-null method with an id of 0 or below matches neither branch, so nothing is
            // written.
            if (paymentMethod != null && paymentMethod.paymentMethodId > 0L) {
                // Works on a deep copy so the original is left untouched if the update fails.
                val savedItem = original.deepCopy()
                savedItem.income.paymentMethodFKId = paymentMethod.paymentMethodId
                repositories.incomeRepository.updateIncome(savedItem.income)
                repositories.cloudSyncQueuer?.enqueueCloudSync(
                    OperationType.UPDATE,
                    EntityType.INCOME,
                    savedItem.income.incomeId.toString()
                )
            } else if (paymentMethod == null) {
                val savedItem = original.deepCopy()
                // A null method clears the income's link to any payment method.
                savedItem.income.paymentMethodFKId = null
                repositories.incomeRepository.updateIncome(savedItem.income)
                repositories.cloudSyncQueuer?.enqueueCloudSync(
                    OperationType.UPDATE,
                    EntityType.INCOME,
                    savedItem.income.incomeId.toString()
                )
            }
        } catch (e: Exception) {
            // Do nothing.
        }
    }
}
