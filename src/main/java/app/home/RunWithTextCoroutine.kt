package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs [SelectItemCoroutine] for the given text on the IO dispatcher.
 */
class RunWithTextCoroutine(
    val viewModel: OverviewViewModel,
    val text: String,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Suspends the caller until SelectItemCoroutine finishes on the IO dispatcher.
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            (SelectItemCoroutine(viewModel, text, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
