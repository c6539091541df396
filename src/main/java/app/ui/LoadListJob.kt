/*
 * Runs PresetFilterCoroutine with this view model on Dispatchers.Default, then hands its result to
 * discountsResult through postValue, which may be called from any thread.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

@Suppress("unused")
class LoadListJob(
    private val viewModel: DiscountsViewModel, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        viewModel.discountsResult
            .postValue(withContext(Dispatchers.Default, PresetFilterCoroutine(viewModel, null) as suspend CoroutineScope.() -> Any?))
    }
}
