/*
 * Runs SyncIncomePrice2 for the given bill on the IO dispatcher, suspending the caller until it
 * finishes.
 */
package app.bills

import com.garsanor.subx.vo.BillWithSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncIncomePriceLauncher2(
    val entry: BillWithSubscription,
    val repository: BillsViewModel
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            SyncIncomePrice2(entry, repository).run()
        }
    }
}
