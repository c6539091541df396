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

/**
 * The block the payment-method row's delete confirmation launches: [deleteIncomeIntervals] for
 * [paymentMethod]; the calling coroutine suspends until it returns.
 */
class DeleteIncomeIntervalsTask(
    private val viewModel: PaymentMethodsViewModel,
    private val paymentMethod: PaymentMethod,
    private val callback: AddPaymentMethodActions,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form Java callers use: the continuation of a compiled suspend lambda is not kept. */
    constructor(
        viewModel: PaymentMethodsViewModel,
        paymentMethod: PaymentMethod,
        callback: AddPaymentMethodActions,
        continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, paymentMethod, callback)

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        deleteIncomeIntervals(viewModel, paymentMethod, callback)
    }
}
