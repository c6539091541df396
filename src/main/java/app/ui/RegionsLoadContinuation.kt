package app.ui

import com.garsanor.subx.vo.Label
import kotlinx.coroutines.withContext

/**
 * Suspends until LabelDeleteCoroutine finishes on the id.k0_2.b context.
 */
suspend fun RegionsLoadContinuation(repository: LabelViewModel, region: Label) {
    withContext(id.k0_2.b) {LabelDeleteCoroutine(viewModel = repository, label = region).run()}
}

/**
 * The block the label list's delete confirmation launches: deletes [label] with its links
 * (RegionsLoadContinuation); the calling coroutine suspends until that returns.
 */
class LabelDeleteLauncher(
    private val viewModel: LabelViewModel,
    private val label: Label,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form Java callers use: the continuation of a compiled suspend lambda is not kept. */
    constructor(viewModel: LabelViewModel, label: Label, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, label)

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) {
        RegionsLoadContinuation(viewModel, label)
    }
}
