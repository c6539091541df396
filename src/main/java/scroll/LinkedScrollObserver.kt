package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls two linked home lists back to their first item when the observed list's items change
 * (kind 1: the price increases and the services beside them).
 */
class LinkedScrollObserver(val kind: Int, val first: LinearLayoutManager, val second: LinearLayoutManager) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = reset()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = reset()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = reset()

    private fun reset() {
        first.scrollToPositionWithOffset(0, 0)
        second.scrollToPositionWithOffset(0, 0)
    }
}
