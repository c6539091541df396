/*
 * Runs syncIncomePrice inside withContext with k0_2.b, suspending the caller until the status
 * write and sync queueing finish.
 */
package app.bills

import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.PaymentStatus
import id.k0_2
import kotlinx.coroutines.withContext

suspend fun syncIncomePriceLauncher(item: BillWithSubscription, viewModel: BillsViewModel, status: PaymentStatus?) {
    withContext(k0_2.b) {
        syncIncomePrice(item, viewModel, status)
    }
}
