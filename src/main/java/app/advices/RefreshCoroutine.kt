package app.advices

import com.garsanor.subx.vo.AdviceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Rebuilds the advices from the view model's current values off the main thread and publishes
 * them on [SummaryViewModel.advicesLive].
 */
class RefreshCoroutine(private val viewModel: SummaryViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val items: List<AdviceItem> = withContext(Dispatchers.Default) {
            RecommendationBuilder(viewModel).build()
        }
        // Set after withContext returns, so observers get the list on the caller's context.
        viewModel.advicesLive.value = items
    }
}
