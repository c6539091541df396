package app.sync2

import ac.r_2
import com.garsanor.subx.workers.UpdatePresetsWorker
import id.k0_2

/**
 * Runs [FetchPlansCoroutine] for the worker in the context [k0_2.b].
 */
internal suspend fun UpdatePresetsCoroutineA(
    worker: UpdatePresetsWorker
) {
    // fetchPlansCoroutine runs on the worker inside r_2.G0 with k0_2.b.
    r_2.G0(k0_2.b) { worker.fetchPlansCoroutine() }
}
