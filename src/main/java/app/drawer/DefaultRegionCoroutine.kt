/*
 * Persists the chosen default region as a system parameter whose value is the country code's name.
 */
package app.drawer

import com.garsanor.subx.vo.CountryCode
import com.garsanor.subx.vo.SystemParameter

suspend fun defaultRegionCoroutine(
    viewModel: MainViewModel,
    region: CountryCode
) {
    viewModel.systemParameterRepository.updateSystemParameter(
        SystemParameter("DEFAULT_REGION", region.name)
    )
}
