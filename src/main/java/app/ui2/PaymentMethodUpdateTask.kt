/*
 * Points an income at a payment method, or clears that link, then saves the income and queues an
 * UPDATE for cloud sync. The class is the suspend block that launch takes: invoke starts run on
 * the given continuation. Run then works on the copy returned by original.deepCopy().
 */
package app.ui2

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.IncomeWithRelations
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentMethod
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class PaymentMethodUpdateTask(
    private val paymentMethod: PaymentMethod?,
    private val original: IncomeWithRelations,
    private val repositories: PaymentMethodsViewModel
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The form the click handler launches it in; [continuation] is not used. */
    constructor(paymentMethod: PaymentMethod?, original: IncomeWithRelations?, repositories: PaymentMethodsViewModel, continuation: Any?) :
        this(paymentMethod, original!!, repositories)

    /** Runs [run] as a coroutine block of the scope, the way launch calls it. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Cancellation is rethrown; any other exception ends the update and is printed.
     */
    suspend fun run() {
        try {
            // A method with a positive id links the income to it. A non-null method whose id is 0
            // or less matches neither branch, so nothing is saved or queued.
            if (paymentMethod != null && paymentMethod.paymentMethodId > 0L) {
                val savedItem = original.deepCopy()
                savedItem.income.paymentMethodFKId = paymentMethod.paymentMethodId
                repositories.incomeRepository.updateIncome(savedItem.income)
                // Queued only after updateIncome returns; if the update throws, the stack trace is
                // printed and nothing is queued.
                repositories.cloudSyncQueuer?.enqueueCloudSync(
                    OperationType.UPDATE,
                    EntityType.INCOME,
                    savedItem.income.incomeId.toString()
                )
            } else if (paymentMethod == null) {
                // A null method clears the link by writing null into paymentMethodFKId.
                val savedItem = original.deepCopy()
                savedItem.income.paymentMethodFKId = null
                repositories.incomeRepository.updateIncome(savedItem.income)
                repositories.cloudSyncQueuer?.enqueueCloudSync(
                    OperationType.UPDATE,
                    EntityType.INCOME,
                    savedItem.income.incomeId.toString()
                )
            }
        } catch (e: CancellationException) {
            // Rethrown before the general catch, which would otherwise swallow the cancellation
            // and hide it from the launching scope.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
