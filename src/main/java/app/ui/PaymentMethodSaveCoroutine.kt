/*
 * Runs a payment-method delete as a suspend function object: invoking it switches to id.k0_2.b and
 * suspends the caller until DeletePaymentMethodAction finishes.
 */
package app.ui

import com.garsanor.subx.vo.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class PaymentMethodSaveCoroutine(
    private val vm: PaymentListViewModel,
    private val paymentMethod: PaymentMethod,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The caller suspends until the delete on id.k0_2.b returns.
        withContext(id.k0_2.b) {
            DeletePaymentMethodAction(vm, paymentMethod)()
        }
    }
}
