/*
 * Saves the my-discounts filter as the system parameter DISCOUNTS_FILTER_BY_MY_DISCOUNTS, storing
 * the flag as the text "true" or "false".
 */
package app.ui

import com.garsanor.subx.vo.SystemParameter

class SetMyDiscountsFilterAction(
    private val viewModel: DiscountsViewModel,
    private val enabled: Boolean
) {

    suspend operator fun invoke() {
        viewModel.systemParameterRepository.updateSystemParameter(
            SystemParameter(
                "DISCOUNTS_FILTER_BY_MY_DISCOUNTS",
                enabled.toString()
            )
        )
    }

}
