/*
 * Runs a SubscriptionUpdateTask for one subscription on the IO dispatcher, suspending the caller
 * until it finishes; the scope passed in is not used.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionSyncCoroutine(val viewModel: SubscriptionsViewModel,
                                val subscriptionId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { SubscriptionUpdateTask(viewModel, subscriptionId, null).invokeSuspend(Unit) }
    }
}
