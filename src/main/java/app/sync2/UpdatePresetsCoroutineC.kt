package app.sync2

import ac.r_2
import com.garsanor.subx.workers.UpdatePresetsWorker
import id.k0_2

/**
 * Runs [FetchPresetSubs] for the worker in the context [k0_2.b].
 */
internal suspend fun app.sync2.UpdatePresetsCoroutineC(
    worker: UpdatePresetsWorker
) {
    // FetchPresetSubs gets the worker and null, then goes to r_2.G0 with k0_2.b.
    r_2.G0(this, k0_2.b, FetchPresetSubs(worker, null))
}
