/*
 * Feeds a new set of bill pages to the list adapter after posting the fragment's state updater to
 * the main thread.
 */
package app.bills

import android.os.Handler
import android.os.Looper
import androidx.paging.PagingData
import com.garsanor.subx.ui.bills.BillsFragment
import com.garsanor.subx.vo.BillWithSubscription

class BillsLoadCoroutine(
    private val fragment: BillsFragment
) {

    suspend operator fun invoke(pagingData: PagingData<BillWithSubscription>) {
        val handler = Handler(Looper.getMainLooper())
        fragment.stateFlowHandler = handler
        // The updater is posted before submitData, which suspends.
        handler.post(fragment.stateFlowUpdater)

        fragment.adapter!!.asyncDiffer.submitData(pagingData)
    }
}
