/*
 * Inserts PRICE_INCREASES_FILTER_BY_PENDING_INCREASES as "false" through systemParameters,
 * catching and discarding any Exception so the caller never sees a failed insert.
 */
package app.ui

import com.garsanor.subx.vo.SystemParameter

@Suppress("unused")
class PendingIncreasesFilterJob(
    private val repository: PriceIncreasesViewModel
){
    suspend operator fun invoke(){
        try {
            repository.systemParameters.insertSystemParameter(SystemParameter("PRICE_INCREASES_FILTER_BY_PENDING_INCREASES",
                "false")
            )
        }
        catch(e: Exception){
        }
    }
}
