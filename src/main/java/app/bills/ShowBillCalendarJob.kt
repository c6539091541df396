/*
 * Inserts SHOW_BILL_CALENDAR as "true" into the system parameters, ignoring any exception the
 * insert throws.
 */
package app.bills

import com.garsanor.subx.vo.SystemParameter

class ShowBillCalendarJob(
	private val viewModel: BillsViewModel
) {
	
	suspend fun run() {
		try {
			viewModel.parameters.insertSystemParameter(SystemParameter("SHOW_BILL_CALENDAR", "true"))
		} catch(ignored: Exception) {
		}
	}
}
