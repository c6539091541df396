/*
 * Calls the view model's refreshBill for one bill and status on the IO dispatcher, suspending the
 * caller until it returns.
 */
package app.bills

import com.garsanor.subx.vo.BillWithSubscription
import com.garsanor.subx.vo.PaymentStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshBillJob(
	private val bill: BillWithSubscription,
	private val viewModel: BillsViewModel,
	private val status: PaymentStatus
) {
	
	suspend fun run() {
		withContext(Dispatchers.IO) {
			viewModel.refreshBill(bill, status)
		}
	}
}
