/*
 * Saves the free-trial discount filter as the system parameter DISCOUNTS_FILTER_BY_FREE_TRIAL,
 * storing the flag as the text "true" or "false".
 */
package app.ui

import com.garsanor.subx.vo.SystemParameter

class SetFreeTrialFilterAction(
    private val viewModel: DiscountsViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        viewModel.systemParameterRepository.updateSystemParameter(
            SystemParameter(
                "DISCOUNTS_FILTER_BY_FREE_TRIAL",
                enabled.toString()
            )
        )
    }
}
