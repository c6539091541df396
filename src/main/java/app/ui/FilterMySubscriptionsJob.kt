/*
 * Stores the checked state as "true" or "false" under PRICE_INCREASES_FILTER_BY_MY_SUBSCRIPTIONS,
 * by update rather than insert.
 */
package app.ui

import com.garsanor.subx.vo.SystemParameter

@Suppress("unused")
class FilterMySubscriptionsJob(
    private val repository: PriceIncreasesViewModel,
    private val isChecked: Boolean
){
    suspend operator fun invoke(){
        repository.systemParameters.updateSystemParameter(SystemParameter("PRICE_INCREASES_FILTER_BY_MY_SUBSCRIPTIONS", isChecked.toString()))
    }
}
