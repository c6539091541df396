package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
class LoadListJob(
    private val viewModel: DiscountsViewModel
){
    suspend operator fun invoke(){
        // PresetFilterCoroutine runs on Dispatchers.Default, and its result is passed to k back on
        // the caller's context.
        viewModel.discountsResult
            .postValue(withContext(Dispatchers.Default, PresetFilterCoroutine(viewModel, null) as suspend CoroutineScope.() -> Any?))
    }
}
