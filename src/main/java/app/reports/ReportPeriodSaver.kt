/*
 * Saves the chosen reports period as the REPORTS_PERIOD system parameter, storing the interval's
 * value as a string.
 */
package app.reports

import com.garsanor.subx.vo.RecurrenceInterval
import com.garsanor.subx.vo.SystemParameter

suspend fun ChartViewModel.saveReportPeriod(period: RecurrenceInterval) {
    systemParameterRepository.updateSystemParameter(SystemParameter("REPORTS_PERIOD", period.value.toString()))
}
