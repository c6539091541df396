/*
 * Stores BILLS_SUMMARY_MODE as the ordinal text of SummaryModeSource.MONTH; any exception from the
 * insert is caught and dropped, so callers see no failure.
 */
package app.bills

import com.garsanor.subx.vo.SystemParameter

internal class SaveBillsSummaryModeCoroutine(
    private val repository: BillsViewModel,
) {
    suspend fun run() {
        try {
            repository.parameters.insertSystemParameter(
                SystemParameter("BILLS_SUMMARY_MODE", SummaryModeSource.MONTH.ordinal.toString())
            )
        } catch (e: Exception) {
        }
    }
}
