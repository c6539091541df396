/*
 * Writes the checked state as "true" or "false" to PRICE_INCREASES_FILTER_BY_PENDING_INCREASES by
 * update; unlike the insert jobs, exceptions reach the caller.
 */
package app.ui

import com.garsanor.subx.vo.SystemParameter

@Suppress("unused")
class PendingIncreasesToggleJob(
    private val repository: PriceIncreasesViewModel,
    private val isChecked: Boolean
){
    suspend operator fun invoke(){
        repository.systemParameters.updateSystemParameter(SystemParameter("PRICE_INCREASES_FILTER_BY_PENDING_INCREASES",
            isChecked.toString())
        )
    }
}
