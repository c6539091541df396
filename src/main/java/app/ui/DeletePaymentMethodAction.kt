package app.ui

import com.garsanor.subx.vo.PaymentMethod
import kotlinx.coroutines.withContext

class DeletePaymentMethodAction(
    private val manager: PaymentListViewModel,
    private val paymentMethod: PaymentMethod
) {

    suspend operator fun invoke() {
        try {
            val paymentMethodId = paymentMethod.paymentMethodId
            // Linked subscriptions and incomes are gathered before the payment method is deleted,
            // and each is then queued for sync as an UPDATE.
            val subscriptionList =
                manager.subscriptionRepository.getSubscriptionsByPaymentMethodId(
                    paymentMethodId = paymentMethodId
                )
            val incomeList = manager.incomeRepository.getIncomesByPaymentMethodId(
                paymentMethodId = paymentMethodId
            )
            val paymentMethodDao = manager.paymentMethodRepository.getPaymentMethodDao()
            // The delete runs on the DAO's own dispatcher rather than the caller's.
            withContext(paymentMethodDao.ioDispatcher) {
                paymentMethodDao.deletePaymentMethod(paymentMethod)
            }
            // Sync entries are queued only when selectedFilter is non-null, and only after the
            // local delete has returned.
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
        } catch (e: Exception) {}
    }

}
