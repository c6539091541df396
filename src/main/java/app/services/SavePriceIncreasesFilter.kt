/*
 * Stores "false" under the price-increases-only system parameter through the view model's
 * repository, ignoring any exception from the insert.
 */
package app.services

import com.garsanor.subx.vo.SystemParameter

internal suspend fun savePriceIncreasesFilter(viewModel: ServicesViewModel) {
    try {
        val queryFromStringMapParameter =
            SystemParameter("SERVICES_FILTER_BY_PRICE_INCREASES", "false")
        viewModel.systemParameterRepository.insertSystemParameter(queryFromStringMapParameter)
    } catch (e: Exception) {}
}
