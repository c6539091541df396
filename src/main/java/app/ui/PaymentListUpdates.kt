package app.ui

import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentMethod

/**
 * Saves a payment method of the manage list under its new name and queues its cloud update, as
 * UpdatePaymentMethodCoroutine does.
 */
suspend fun PaymentListViewModel.updatePaymentMethod(paymentMethod: PaymentMethod) {
    paymentMethodRepository.paymentMethodDao.replaceAll(listOf(paymentMethod))
    fabMenu?.enqueueCloudSync(
        OperationType.UPDATE,
        EntityType.PAYMENT_METHOD,
        paymentMethod.paymentMethodId.toString()
    )
}
