/*
 * Moves to the IO dispatcher and runs IncomePriceSyncCoroutine for this entry and view model,
 * suspending until it finishes.
 */
package app.bills

import com.garsanor.subx.vo.BillWithSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionPriceDispatchJob(
    private val entry: BillWithSubscription,
    private val repository: BillsViewModel
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            IncomePriceSyncCoroutine(entry, repository).invoke()
        }
    }
}
