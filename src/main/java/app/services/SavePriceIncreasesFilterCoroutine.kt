/*
 * Persists whether only price increases are shown, as the text form of the boolean.
 */
package app.services

import com.garsanor.subx.vo.SystemParameter

suspend fun ServicesViewModel.savePriceIncreasesFilter(showPriceIncreases: Boolean) {
    systemParameterRepository.updateSystemParameter(SystemParameter("SERVICES_FILTER_BY_PRICE_INCREASES", showPriceIncreases.toString()))
}
