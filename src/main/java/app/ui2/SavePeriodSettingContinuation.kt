package app.ui2

import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SystemParameter

class SavePeriodSettingContinuation(val viewModel: SubscriptionsViewModel) {
    suspend fun run() {
        try {
            // Inserta el valor por defecto de SUBSCRIPTIONS_PERIOD
            val systemParam = SystemParameter(
                "SUBSCRIPTIONS_PERIOD",
                RecurrenceInterval.MONTHLY.value.toString()
            )
            // Any failure is swallowed, so the caller cannot tell whether the monthly default was
            // stored.
            viewModel.systemParameterRepository.insertSystemParameter(systemParam)
        } catch (e: Exception) {
            // Los errores al guardar se ignoran
        }
    }
}
