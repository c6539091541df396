package app.ui

import com.garsanor.subx.vo.SystemParameter

/** Seeds the stored order of the discounts list with "1", as PriceIncreasesOrderByJob does for price increases. */
class DiscountsOrderSaver(
    private val viewModel: DiscountsViewModel
) {
    suspend operator fun invoke() {
        try {
            viewModel.systemParameterRepository.insertSystemParameter(SystemParameter("DISCOUNTS_ORDER_BY", 1.toString()))
        } catch (e: Exception) {
        }
    }
}
