package app.bills

import android.app.Dialog
import android.view.View
import com.garsanor.subx.ui.bills.BillsFragment

/**
 * What the bill rows and the options sheet call back on the bills tab: the guard that keeps one
 * options sheet open at a time, and "show all bills", which leaves the filter to one item.
 */
class BillsFragmentHelper(@JvmField val fragment: BillsFragment) {
    /** Set while an options sheet is open; the sheet's dismiss clears it. */
    @JvmField var isPending = false

    fun showAllBills(dialog: Dialog) {
        dialog.dismiss()
        resetAndRefresh(null)
    }

    /** Clears both item filters, leaves the special-dates mode and lists everything again. */
    fun resetAndRefresh(view: View?) {
        val viewModel = fragment.viewModel
        viewModel.subscriptionFilter.subscriptionIds = null
        viewModel.incomeFilter.subscriptionIds = null
        viewModel.billsMode = ViewState.STANDARD
        fragment.binding.setViewState(viewModel.billsMode)
        viewModel.showSubscriptions()
        viewModel.showIncomes()
    }
}
