/*
 * Inserts DISCOUNTS_FILTER_BY_FREE_TRIAL as "false"; any Exception thrown by the insert is caught
 * and dropped, so the caller never sees it.
 */
package app.ui

import com.garsanor.subx.vo.SystemParameter

@Suppress("unused")
class FreeTrialFilterJob(
    private val viewModel: DiscountsViewModel
){
    suspend operator fun invoke(){
        try {
            viewModel.systemParameterRepository.insertSystemParameter(SystemParameter("DISCOUNTS_FILTER_BY_FREE_TRIAL",
                "false")
            )
        }
        catch(e: Exception){
        }
    }
}
