/*
 * Saves the flag as the SHOW_FULL_PRICE system parameter, as "true" or "false", through the view
 * model's repository.
 */
package app.ui2

import com.garsanor.subx.vo.SystemParameter

suspend fun setShowFullPrice(subscriptionsViewModel: SubscriptionsViewModel, value: Boolean) {
    subscriptionsViewModel.systemParameterRepository.updateSystemParameter(
        SystemParameter("SHOW_FULL_PRICE", value.toString())
    )
}
