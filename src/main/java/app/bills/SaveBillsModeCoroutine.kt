/*
 * Stores the BILLS_MODE system parameter as the ordinal of BillsModeSource.ALL, discarding any
 * exception the insert throws.
 */
package app.bills

import com.garsanor.subx.vo.SystemParameter

internal class SaveBillsModeCoroutine(
    private val repository: BillsViewModel,
) {
    suspend fun run() {
        try {
            repository.parameters.insertSystemParameter(SystemParameter("BILLS_MODE", BillsModeSource.ALL.ordinal.toString()))
        } catch (e: Exception) {
        }
    }
}
