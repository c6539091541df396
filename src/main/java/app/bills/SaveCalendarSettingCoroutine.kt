/*
 * Writes the calendar flag as "true" or "false" under SHOW_BILL_CALENDAR; exceptions from the
 * update reach the caller, since nothing here catches them.
 */
package app.bills

import com.garsanor.subx.vo.SystemParameter

internal class SaveCalendarSettingCoroutine(
    private val repository: BillsViewModel,
    private val enabled: Boolean,
) {
    suspend fun run() {
        repository.parameters.updateSystemParameter(
            SystemParameter("SHOW_BILL_CALENDAR", enabled.toString())
        )
    }
}
