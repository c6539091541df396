/*
 * Runs iconsUpdateFetch for the worker inside withContext on k0_2.b and suspends until it returns.
 */
package app.sync2

import com.garsanor.subx.workers.UpdatePresetsWorker
import id.k0_2
import kotlinx.coroutines.withContext

suspend fun updatePresetsContinuation2(worker: UpdatePresetsWorker) {
    withContext(k0_2.b) { iconsUpdateFetch(worker) }
}
