package app.bills

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of the bills header toggle: stores [mode] as the summary mode
 * (SaveBillsSummaryModeAction); the bills tab follows the stored parameter.
 */
class CalendarModeCoroutine(
    private val viewModel: BillsViewModel,
    private val mode: SummaryModeSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { SaveBillsSummaryModeAction(viewModel, mode)() }.startCoroutineUninterceptedOrReturn(completion)
}
