/*
 * Stores the MONTHLY recurrence interval's value as the REPORTS_PERIOD system parameter and
 * ignores any exception the insert throws.
 */
package app.reports

import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SystemParameter

internal class SaveReportsPeriodLambda(private val viewModel: ChartViewModel) {
    suspend fun invoke() {
        try {
            viewModel.systemParameterRepository.insertSystemParameter(SystemParameter("REPORTS_PERIOD", RecurrenceInterval.MONTHLY.value.toString()))
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
