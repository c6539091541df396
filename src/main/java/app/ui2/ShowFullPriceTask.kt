/*
 * Stores the SHOW_FULL_PRICE system parameter as "true" and drops any exception the insert throws.
 */
package app.ui2

import com.garsanor.subx.vo.SystemParameter

suspend fun showFullPriceTask(viewModel: SubscriptionsViewModel) {
    try {
        viewModel.systemParameterRepository.insertSystemParameter(
            SystemParameter("SHOW_FULL_PRICE", "true")
        )
    } catch (ignored: Exception) {
    }
}
