package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The load that PriceIncreasesViewModel.reload starts: once every source has delivered (each
 * filterState flag is true), the price-increase items are built off the main thread and shown.
 */
class LoadPlansContinuation(private val viewModel: PriceIncreasesViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.filterState.values.all { it == true }) {
            viewModel.uiState.postValue(withContext(Dispatchers.Default) { UpgradePlansLoader(viewModel).load() })
        }
    }
}
