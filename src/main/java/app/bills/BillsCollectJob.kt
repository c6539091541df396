/*
 * For each value of the view model's selected-bill flow, runs a new BillsLoadCoroutine; a null
 * flow means nothing runs.
 */
package app.bills

import com.garsanor.subx.ui.bills.BillsFragment
import kotlinx.coroutines.flow.cancellable

class BillsCollectJob(private val fragment: BillsFragment) {
    suspend fun run() {
        val viewFlow = fragment.viewModel.selectedBill ?: return

        viewFlow.cancellable().collect { BillsLoadCoroutine(fragment)(it) }
    }
}
