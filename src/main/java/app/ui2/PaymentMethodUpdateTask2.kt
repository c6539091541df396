package app.ui2

import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentMethod

/**
 * A method with an id of zero or below changes nothing; null clears the link. Failures are
 * swallowed without telling the caller.
 */
suspend fun updateSubscriptionPaymentMethod(
    assignedMethod: PaymentMethod?,
    targetBilling: BillGenerator,
    accountCtx: PaymentMethodsViewModel,
) {
    try {
        if (assignedMethod != null && assignedMethod.paymentMethodId > 0L) {
            // Edits a deep copy so targetBilling stays unchanged if the update throws.
            targetBilling.deepCopy().let {
                it.subscription.paymentMethodFKId = assignedMethod.paymentMethodId
                accountCtx.subscriptionRepository.updateSubscription(it.subscription)
                accountCtx.uiState?.enqueueCloudSync(
                    OperationType.UPDATE,
                    EntityType.SUBSCRIPTION,
                    it.subscription.subscriptionId.toString(),
                )
            }
        } else if (assignedMethod == null) {
            // Null removes the payment method from the subscription.
            targetBilling.deepCopy().let {
                it.subscription.paymentMethodFKId = null
                accountCtx.subscriptionRepository.updateSubscription(it.subscription)
                accountCtx.uiState?.enqueueCloudSync(
                    OperationType.UPDATE,
                    EntityType.SUBSCRIPTION,
                    it.subscription.subscriptionId.toString(),
                )
            }
        }
    } catch (e: Exception) {
        // failures are ignored
    }
}
