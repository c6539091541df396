/*
 * Handles deleting a payment method and queues cloud sync work for it and for its linked records.
 * It first fetches the subscriptions and incomes tied to the method and hands a
 * PaymentMethodSaveTask to c0_2.y. It then enqueues, through selectedFilter, one DELETE entry for
 * the method and one UPDATE entry for each linked subscription and income. Failures other than
 * cancellation are only printed.
 */
package app.ui

import com.garsanor.subx.vo.PaymentMethod
import app.dao.PaymentMethodSaveTask
import app.ui2.getIncomesByPaymentMethodId
import app.ui2.getSubscriptionsByPaymentMethodId
import id.c0_2
import kotlin.coroutines.cancellation.CancellationException

class DeletePaymentMethodAction(
    private val manager: PaymentListViewModel,
    private val paymentMethod: PaymentMethod
) {

    suspend operator fun invoke() {
        try {
            val paymentMethodId = paymentMethod.paymentMethodId
            // Linked records are read before the database task is handed off, so these lists do
            // not depend on what that task changes.
            val subscriptionList =
                manager.subscriptionRepository.getSubscriptionsByPaymentMethodId(
                    paymentMethodId = paymentMethodId
                )
            val incomeList = manager.incomeRepository.getIncomesByPaymentMethodId(
                paymentMethodId = paymentMethodId
            )
            val paymentMethodDao = manager.paymentMethodRepository.paymentMethodDao
            c0_2.y(paymentMethodDao.database, PaymentMethodSaveTask(paymentMethodDao, paymentMethod, 2))
            // When selectedFilter is null, no sync entries are queued at all, but the database
            // task above has already been handed off.
            manager.selectedFilter?.enqueueCloudSync(
                com.garsanor.subx.vo.OperationType.DELETE,
                com.garsanor.subx.vo.EntityType.PAYMENT_METHOD,
                paymentMethod.paymentMethodId.toString()
            )
            subscriptionList.forEach { subscription ->
                manager.selectedFilter?.enqueueCloudSync(
                    com.garsanor.subx.vo.OperationType.UPDATE,
                    com.garsanor.subx.vo.EntityType.SUBSCRIPTION,
                    subscription.subscription.subscriptionId.toString()
                )
            }
            incomeList.forEach { income ->
                manager.selectedFilter?.enqueueCloudSync(
                    com.garsanor.subx.vo.OperationType.UPDATE,
                    com.garsanor.subx.vo.EntityType.INCOME,
                    income.income.incomeId.toString()
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops as requested instead of being
            // handled as an ordinary failure.
            throw e
        } catch (e: Exception) {
            // Reported, not rethrown: viewModelScope has no handler, so a rethrow would crash the app
            e.printStackTrace()
        }
    }

}
