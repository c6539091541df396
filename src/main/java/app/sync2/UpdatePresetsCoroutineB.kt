package app.sync2

import ac.r_2
import com.garsanor.subx.workers.UpdatePresetsWorker
import id.k0_2

/**
 * Runs [UpdatePresetsRegionsFetch] for the worker in the context [k0_2.b].
 */
internal suspend fun app.sync2.UpdatePresetsCoroutineB(
    worker: UpdatePresetsWorker
) {
    // UpdatePresetsRegionsFetch gets the worker and null, then goes to r_2.G0 with k0_2.b.
    r_2.G0(this, k0_2.b, UpdatePresetsRegionsFetch(worker, null))
}
