/*
 * Points one subscription at a payment method, or clears its link, on a copy written through the
 * subscription repository. A cloud-sync UPDATE is queued for that subscription.
 * PaymentMethodUpdateTask2 wraps the call as the two-argument block a coroutine builder starts.
 */
package app.ui2

import com.garsanor.subx.vo.BillGenerator
import com.garsanor.subx.vo.EntityType
import com.garsanor.subx.vo.OperationType
import com.garsanor.subx.vo.PaymentMethod
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A method with an id of zero or below changes nothing; null clears the link. Cancellation is
 * passed on to the caller; other failures are printed, since the launching scope has no handler.
 */
suspend fun updateSubscriptionPaymentMethod(
    assignedMethod: PaymentMethod?,
    targetBilling: BillGenerator,
    accountCtx: PaymentMethodsViewModel,
) {
    try {
        // For example, an id of 5 sets paymentMethodFKId to 5.
        if (assignedMethod != null && assignedMethod.paymentMethodId > 0L) {
            // The repository receives the copy's subscription, not targetBilling's own.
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
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so without this rethrow the next catch
        // would swallow it and the launching coroutine would not see the cancellation.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * updateSubscriptionPaymentMethod as the block the click handler launches; [continuation] is not
 * used.
 */
class PaymentMethodUpdateTask2(
    private val assignedMethod: PaymentMethod?,
    private val targetBilling: BillGenerator?,
    private val accountCtx: PaymentMethodsViewModel,
    continuation: Any?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The scope is ignored. run starts in the caller's thread and returns either its result or the
     * suspended marker, so the builder can resume it later.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * A null targetBilling throws here, before the function's try, so that error reaches the
     * launcher rather than being printed.
     */
    suspend fun run() = updateSubscriptionPaymentMethod(assignedMethod, targetBilling!!, accountCtx)
}
