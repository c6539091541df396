/*
 * Feeds percentile data to the summary view model through a function object whose behaviour is
 * chosen by type. Type 0 looks up region percentiles for a CountryCode and returns the
 * repository's result. Every other type takes a percentile list, writes a subset of it into
 * summaryMediator or monthlyMediator, and returns Unit.
 */
package app.advices

import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.RegionScorePercentile

class AdvicesObserver(private val viewModel: SummaryViewModel, private val type: Int) : (Any?) -> Any {

    private fun onValuesChanged(values: List<RegionScorePercentile>?) {
        when (type) {
            1 -> {
                val filterInput = viewModel.filterInput
                // Skipped while no region is chosen or NOREGION is selected, which leaves
                // summaryMediator as it was.
                if (values != null && viewModel.filterInput.value != null && filterInput.value != CountryCode.NOREGION) {
                    viewModel.summaryMediator.value = values.filter { it.region == filterInput.value }
                }
            }
            2 -> {
                if (values != null) {
                    viewModel.summaryMediator.value = values
                }
            }
            else -> {
                if (values != null) {
                    // Any type other than 1 or 2 keeps only the NOREGION entries.
                    viewModel.monthlyMediator.value = values.filter { it.region == CountryCode.NOREGION }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any {
        return when (type) {
            // Throws if the argument is null or not a CountryCode.
            0 -> viewModel.regionScorePercentileRepository.getRegionScorePercentiles(p0 as CountryCode)
            else -> {
                // The generic cast is unchecked: a non-List argument throws, but the list's
                // elements are only checked when read.
                onValuesChanged(p0 as List<RegionScorePercentile>?)
                Unit
            }
        }
    }
}
