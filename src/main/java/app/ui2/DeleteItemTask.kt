package app.ui2

import com.garsanor.subx.vo.SubscriptionIncomeWithRelations
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The delete dialog's removal of a subscription or income: runs [deleteItemSync] for the item, as a
 * launchable block in the project's Function2 form.
 */
internal class DeleteItemTask(
    private val viewModel: SubscriptionsViewModel,
    private val item: SubscriptionIncomeWithRelations,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** Runs the delete as a coroutine block of the scope, the way launch calls it. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::delete.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun delete() = deleteItemSync(viewModel, item)
}
