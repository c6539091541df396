package app.ui

import com.garsanor.subx.vo.SystemParameter

class SaveDiscountsOrderCoroutine(
    private val viewModel: DiscountsViewModel,
    private val orderBy: ExchangeRateCompanion
) {
    suspend fun run() {
        val systemParameter = SystemParameter(
            systemParameterId = "DISCOUNTS_ORDER_BY",
            systemParameterValue = orderBy.value.toString()
        )
        viewModel.systemParameterRepository.updateSystemParameter(systemParameter)
    }
}
