package app.overview

import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.RegionScorePercentile

/**
 * The region score percentile sources of [viewModel]; [kind] selects which one is handled: 0 looks
 * up the percentiles of the region in rateTrigger, 1 and 2 publish the region's rows on
 * subscriptionTotal (1 from the table of every region, 2 from the lookup), any other kind
 * publishes the rows not tied to a region on incomeTotal. A null list changes nothing.
 */
class SpendingCallback(private val viewModel: SpendingViewModel, private val kind: Int) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        if (kind == 0) {
            // Any argument that is not a CountryCode throws here.
            return viewModel.regionScoreRepository.getRegionScorePercentiles(value as CountryCode)
        }
        val values = value as List<RegionScorePercentile>? ?: return Unit
        when (kind) {
            1 -> {
                val region = viewModel.rateTrigger.value
                // With no region chosen, or NOREGION, the region rows are not updated.
                if (region != null && region != CountryCode.NOREGION) {
                    viewModel.subscriptionTotal.value = values.filter { it.region == region }
                }
            }
            2 -> viewModel.subscriptionTotal.value = values
            else -> viewModel.incomeTotal.value = values.filter { it.region == CountryCode.NOREGION }
        }
        return Unit
    }
}
