/*
 * Runs a PresetPlanChainJob for the given plan on the IO dispatcher and suspends the caller until
 * it finishes, passing javaUpdate on to that job.
 */
package app.services

import com.garsanor.subx.vo.PresetPlanWithRelations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServicesLoader(val viewModel: ServicesViewModel, val planWithRelations: PresetPlanWithRelations, val javaUpdate: Function1<Any?, Unit>) {
    suspend fun load() {
        withContext(Dispatchers.IO, PresetPlanChainJob(viewModel, planWithRelations, javaUpdate, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}
}
