/*
 * Stores the discounts sort order as the DISCOUNTS_ORDER_BY system parameter, holding orderBy's
 * value as a string.
 */
package app.ui

import com.garsanor.subx.vo.SystemParameter

class SaveDiscountsOrderCoroutine(
    private val viewModel: DiscountsViewModel,
    private val orderBy: ExchangeRateCompanion
) {
    suspend fun run() {
        val systemParameter = SystemParameter(
            key = "DISCOUNTS_ORDER_BY",
            value = orderBy.value.toString()
        )
        viewModel.systemParameterRepository.updateSystemParameter(systemParameter)
    }
}
