package app.ui

import com.garsanor.subx.vo.PaymentMethod
import kotlinx.coroutines.withContext

suspend fun PaymentMethodSaveCoroutine(
    vm: PaymentListViewModel,
    paymentMethod: PaymentMethod
) {
    // The caller suspends until the repository update on id.k0_2.b returns.
    withContext(id.k0_2.b) {
        vm.paymentMethodRepository.updatePaymentMethod(paymentMethod)
    }
}
