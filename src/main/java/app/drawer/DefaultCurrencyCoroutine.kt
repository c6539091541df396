package app.drawer

import com.garsanor.subx.vo.Currency2
import com.garsanor.subx.vo.SystemParameter

suspend fun defaultCurrencyCoroutine(
    viewModel: MainViewModel,
    currency: Currency2
) {
    // Persisted by name; reading it back must match this exact string.
    viewModel.systemParameterRepository.updateSystemParameter(
        SystemParameter("DEFAULT_CURRENCY", currency.name)
    )
}
