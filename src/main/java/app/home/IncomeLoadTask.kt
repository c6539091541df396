package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Recomputes the home's income totals, month slots and upcoming income bills from the current
 * incomes. Launched (and restarted) in the view model scope.
 */
class IncomeLoadTask(val viewModel: OverviewViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.computeIncomeSummary(viewModel.incomesLive.value)
        viewModel.incomesLoaded = true
    }
}
