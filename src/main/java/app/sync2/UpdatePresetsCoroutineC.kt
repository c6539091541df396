package app.sync2

import ac.r_2
import com.garsanor.subx.workers.UpdatePresetsWorker
import id.k0_2

/**
 * Runs [FetchPresetSubs] for the worker in the context [k0_2.b].
 */
internal suspend fun UpdatePresetsCoroutineC(
    worker: UpdatePresetsWorker
) {
    // fetchPresetSubs gets the worker inside r_2.G0 with k0_2.b.
    r_2.G0(k0_2.b) { fetchPresetSubs(worker) }
}
