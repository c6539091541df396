package app.home

import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans
import com.garsanor.subx.vo.RegionScorePercentile

/**
 * The source handlers of [OverviewViewModel]'s mediators; [index] says which one this instance is
 * (see the view model's init). 0, 1 and 12 to 14 reload the discounted plans and the price
 * changes, 2 maps the payment method count (each new count makes 4 re-read the region's score
 * percentiles), 3 and 4 keep the default region's percentiles, 5 the global ones, 6 the preset
 * services, 7 to 11 the filtered news.
 */
class BillsFragmentRunnable(val viewModel: OverviewViewModel, val index: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (index) {
            0, 1, 12, 13, 14 -> OverviewViewModel.restartServiceLoad(viewModel)
            2 -> {}
            3, 4 -> {
                if (index == 3) viewModel.allPercentiles = p1 as List<RegionScorePercentile>?
                val region = viewModel.selectedCurrencyLive.value ?: CountryCode.NOREGION
                viewModel.subscriptionBillsLive.value = viewModel.allPercentiles?.filter { it.region == region }
            }
            5 -> {
                viewModel.allPercentiles = p1 as List<RegionScorePercentile>?
                viewModel.incomeBillsLive.value = viewModel.allPercentiles?.filter { it.region == CountryCode.NOREGION }
            }
            6 -> viewModel.presetsLive.value = p1 as List<PresetSubscriptionWithRegionsAndPlans>?
            else -> viewModel.newsFilterMediator.value = OverviewViewModel.filterNews(viewModel)
        }
    }
}
