package app.recycler

import androidx.recyclerview.widget.RecyclerView
import app.ui.DpScaledSizeHelper
import app.ui.ManageLabelFragment
import app.ui.ManagePaymentMethodDialog
import app.ui2.AddLabelDialogFragment
import app.ui2.AddMode
import app.ui2.AddMode2
import app.ui2.AddPaymentMethodFragment
import app.holder.ViewHolder
import app.watch.Runnable2
import app.util.EnumOrdinals
import app.views.AnimationPoster
import app.views.ViewRegistry
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * kind decides how target is cast: 0 for a RecyclerView, 1 to 4 for the list screens, 5 for a
 * Runnable2 and 6 for a ViewHolder. A target that does not match its kind throws
 * ClassCastException on the first callback that casts it.
 */
class AdapterObserver(val target: Any, val kind: Int) : AddPaymentMethodDialog() {
    override fun onChanged() {
        when (kind) {
            0 -> {
                val rv = target as RecyclerView
                rv.l(null)
                rv.s0.structureChanged = true
                rv.Z(true)
                // Layout is requested here only when no ops are queued.
                if (!rv.e.hasQueuedOps()) {
                    rv.requestLayout()
                }
            }
            5 -> {
                (target as Runnable2).onDataChanged()
            }
            6 -> {
                val vh = target as ViewHolder
                vh.dataChanged = true
            }
        }
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        when (kind) {
            0 -> {
                val rv = target as RecyclerView
                rv.l(null)
                val e = rv.e
                // Ranges with itemCount below 1 are dropped. bs is true only when this op is the
                // first in the queue, so a batch schedules one update. For example, three inserts
                // in a row schedule only on the first.
                val bs = (itemCount >= 1) && run {
                    val arr = e.queuedOps
                    arr.add(e.newOp(payload, 4, positionStart, itemCount))
                    // opTypes is a bit mask of the pending kinds: 1 insert, 2 remove, 4 change, 8
                    // move.
                    e.opTypes = e.opTypes or 4
                    arr.size == 1
                }
                if (bs) scheduleUpdate()
            }
            5 -> {
                (target as Runnable2).onDataChanged()
            }
            else -> onInvalidated()
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        when (kind) {
            0 -> {
                val rv = target as RecyclerView
                rv.l(null)
                val e = rv.e
                val bs = (itemCount >= 1) && run {
                    val arr = e.queuedOps
                    arr.add(e.newOp(null, 1, positionStart, itemCount))
                    e.opTypes = e.opTypes or 1
                    arr.size == 1
                }
                if (bs) scheduleUpdate()
            }
            1 -> {
                val f = target as ManageLabelFragment<*, *>
                // Scrolls to position 0 only when the list is already at its top, so a user who
                // has scrolled down is not moved. The second helper argument is different for each
                // screen (0 to 3).
                if (!f.binding17.recyclerView.canScrollVertically(-1)) {
                    val s = DpScaledSizeHelper(f.binding17.recyclerView.context, 0)
                    s.targetPosition = 0
                    (f.binding17.recyclerView.layoutManager as LinearLayoutManager).L0(s)
                }
            }
            2 -> {
                val f = target as ManagePaymentMethodDialog
                if (!f.binding36.recyclerView.canScrollVertically(-1)) {
                    val s = DpScaledSizeHelper(f.binding36.recyclerView.context, 1)
                    s.targetPosition = 0
                    (f.binding36.recyclerView.layoutManager as LinearLayoutManager).L0(s)
                }
            }
            3 -> {
                val f = target as AddLabelDialogFragment<*, *>
                // Only the ADD mode scrolls. Other modes leave the list where it is.
                if (f.viewModel.mode == AddMode.ADD) {
                    if (!f.binding52.recyclerView.canScrollVertically(-1)) {
                        val s = DpScaledSizeHelper(f.binding52.recyclerView.context, 2)
                        s.targetPosition = 0
                        (f.binding52.recyclerView.layoutManager as LinearLayoutManager).L0(s)
                    }
                }
            }
            4 -> {
                val f = target as AddPaymentMethodFragment<*, *>
                if (f.viewModel.mode == AddMode2.ADD) {
                    if (!f.binding57.recyclerView.canScrollVertically(-1)) {
                        val s = DpScaledSizeHelper(f.binding57.recyclerView.context, 3)
                        s.targetPosition = 0
                        (f.binding57.recyclerView.layoutManager as LinearLayoutManager).L0(s)
                    }
                }
            }
            5 -> {
                (target as Runnable2).onDataChanged()
            }
        }
    }

    override fun onItemRangeMoved(from: Int, to: Int) {
        when (kind) {
            0 -> {
                val rv = target as RecyclerView
                rv.l(null)
                val e = rv.e
                // A move onto its own position is not queued. The from and to values take the
                // slots that other ops use for start and count.
                val bs = (from != to) && run {
                    val arr = e.queuedOps
                    arr.add(e.newOp(null, 8, from, to))
                    e.opTypes = e.opTypes or 8
                    arr.size == 1
                }
                if (bs) scheduleUpdate()
            }
            5 -> {
                (target as Runnable2).onDataChanged()
            }
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        when (kind) {
            0 -> {
                val rv = target as RecyclerView
                rv.l(null)
                val e = rv.e
                val bs = (itemCount >= 1) && run {
                    val arr = e.queuedOps
                    arr.add(e.newOp(null, 2, positionStart, itemCount))
                    e.opTypes = e.opTypes or 2
                    arr.size == 1
                }
                if (bs) scheduleUpdate()
            }
            5 -> {
                (target as Runnable2).onDataChanged()
            }
        }
    }

    override fun onInvalidated() {
        when (kind) {
            5 -> {
                (target as Runnable2).onDataChanged()
            }
        }
    }

    override fun onStateChanged() {
        when (kind) {
            0 -> {
                val rv = target as RecyclerView
                // Nothing happens while d or the adapter is null.
                if (rv.d == null) return
                val adapter = rv.x ?: return
                val policy = EnumOrdinals.ordinal(adapter.restorePolicy)
                // Policy 1 depends on the item count, policy 2 never relayouts
                val relayout = if (policy != 1) policy != 2 else adapter.itemCount() > 0
                if (relayout) rv.requestLayout()
            }
        }
    }

    fun scheduleUpdate() {
        // Posts on animation only when R0, E and D are all set. Otherwise it sets L and requests a
        // full layout.
        if (RecyclerView.R0 && (target as RecyclerView).E && target.D) {
            val rv = target
            val runnable = rv.t
            val viewMap = ViewRegistry.views
            AnimationPoster.postOnAnimation(rv, runnable)
        } else {
            val rv = target as RecyclerView
            rv.L = true
            rv.requestLayout()
        }
    }
}
