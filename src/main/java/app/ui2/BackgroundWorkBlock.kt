package app.ui2

import com.garsanor.subx.vo.Label
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs LabelDeleteJob for labelToDelete on Dispatchers.IO; the calling coroutine suspends until
 * that job returns.
 */
class BackgroundWorkBlock(
    private val viewModel: LabelListViewModel,
    private val labelToDelete: Label,
    private val viewModelHolder: LabelListCallback
) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        withContext(
            Dispatchers.IO,
            LabelDeleteJob(
                viewModel,
                labelToDelete,
                viewModelHolder
            )
        )
    }

}
