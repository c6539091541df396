/*
 * Inserts DISCOUNTS_FILTER_BY_MY_DISCOUNTS as "false"; any Exception from the insert is caught and
 * dropped, so the caller never sees it.
 */
package app.ui

import com.garsanor.subx.vo.SystemParameter

@Suppress("unused")
class MyDiscountsFilterJob(
    private val viewModel: DiscountsViewModel
){
    suspend operator fun invoke(){
        try {
            viewModel.systemParameterRepository.insertSystemParameter(SystemParameter("DISCOUNTS_FILTER_BY_MY_DISCOUNTS",
                "false")
            )
        }
        catch(e: Exception){
        }
    }
}
