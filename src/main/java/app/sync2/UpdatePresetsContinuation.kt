/*
 * Runs fetchVerifiedDateCoroutine for the worker on the IO dispatcher and suspends until it
 * returns.
 */
package app.sync2

import com.garsanor.subx.workers.UpdatePresetsWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updatePresets(worker: UpdatePresetsWorker) {
    withContext(Dispatchers.IO) {
        fetchVerifiedDateCoroutine(worker)
    }
}
