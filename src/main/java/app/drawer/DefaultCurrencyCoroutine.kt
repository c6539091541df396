/*
 * Persists the chosen default currency as a system parameter whose value is the currency's name.
 */
package app.drawer

import com.garsanor.subx.vo.Currency
import com.garsanor.subx.vo.SystemParameter

suspend fun defaultCurrencyCoroutine(
    viewModel: MainViewModel,
    currency: Currency
) {
    viewModel.systemParameterRepository.updateSystemParameter(
        SystemParameter("DEFAULT_CURRENCY", currency.name)
    )
}
