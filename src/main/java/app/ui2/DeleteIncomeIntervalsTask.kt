package app.ui2

import com.garsanor.subx.vo.PaymentMethod
import kotlinx.coroutines.Dispatchers

suspend fun deleteIncomeIntervals(
    owner: PaymentMethodsViewModel,
    subscription: PaymentMethod,
    callback: AddPaymentMethodActions,
) {
    // Runs PaymentMethodDeleteTask on the IO dispatcher.
    CoroutineLauncher.runOn(Dispatchers.IO, PaymentMethodDeleteTask(owner, subscription, callback))
}
