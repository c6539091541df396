/*
 * Deletes one label as a suspend function of a coroutine scope, running LabelDeleteJob as the
 * block on the IO dispatcher. invoke suspends its caller until that block finishes, and the scope
 * passed in is not used.
 */
package app.ui2

import com.garsanor.subx.vo.Label
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class BackgroundWorkBlock(
    private val viewModel: LabelListViewModel,
    private val labelToDelete: Label,
    private val viewModelHolder: AddLabelPresenter
) :
    suspend (CoroutineScope) -> Unit {

    /** The form Java callers use: the continuation of a compiled suspend lambda is not kept. */
    constructor(
        viewModel: LabelListViewModel,
        labelToDelete: Label,
        viewModelHolder: AddLabelPresenter,
        continuation: Continuation<*>?
    ) : this(viewModel, labelToDelete, viewModelHolder)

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
