package app.ui2

import com.garsanor.subx.vo.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteIncomeIntervals(
    owner: PaymentMethodsViewModel,
    subscription: PaymentMethod,
    callback: AddPaymentMethodActions,
) {
    // Runs PaymentMethodDeleteTask on the IO dispatcher.
    withContext(Dispatchers.IO) { deletePaymentMethod(owner, subscription, callback) }
}
