package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Recomputes the home's subscription totals, month slots and upcoming bills from the current
 * subscriptions. Launched (and restarted) in the view model scope.
 */
class SubscriptionLoadTask(val viewModel: OverviewViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.computeSubscriptionSummary(viewModel.subscriptionsLive.value)
        viewModel.subscriptionsLoaded = true
    }
}
