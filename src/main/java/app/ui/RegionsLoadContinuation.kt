package app.ui

import com.garsanor.subx.vo.Label
import kotlinx.coroutines.withContext

/**
 * Suspends until LabelDeleteCoroutine finishes on the id.k0_2.b context.
 */
suspend fun RegionsLoadContinuation(repository: LabelViewModel, region: Label) {
    withContext(id.k0_2.b) {LabelDeleteCoroutine(viewModel = repository, label = region).run()}
}
