package app.util

import android.os.Handler
import android.os.SystemClock
import app.bills.BillsViewModel
import com.garsanor.subx.ui.bills.BillsFragment

/** Delayed work of the bills tab after a bill is changed from its options. */
object DelayedActions {
    /**
     * Pages the bills list again [delay] ms from now and returns the view model the change runs
     * on. A refresh still waiting under the same [code] is dropped, so quick repeated changes give
     * one refresh.
     */
    @JvmStatic
    fun scheduleRefresh(fragment: BillsFragment, code: Int, handler: Handler, delay: Long): BillsViewModel {
        val token = "bills-refresh-$code".intern()
        handler.removeCallbacksAndMessages(token)
        handler.postAtTime({
            fragment.subscriptionUpdated = false
            fragment.incomeUpdated = false
            fragment.dateReset = false
            fragment.refreshBillList()
        }, token, SystemClock.uptimeMillis() + delay)
        return fragment.viewModel
    }
}
