/*
 * Relays RecyclerView adapter callbacks to one of several targets, chosen by the kind number given
 * at construction. Kind 0 acts as the list's own observer. It checks that no layout or scroll is
 * running, adds an update op to the list's pending queue and, when that op is the first queued,
 * calls scheduleUpdate; all of this goes through the reflective accessors below the class. Kinds 1
 * to 4 scroll a fragment's list to its first row after inserts, kind 5 forwards every change to
 * Runnable2.onDataChanged, and kind 6 flags a ViewHolder on onChanged. Any other kind ignores
 * every callback.
 */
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
import viewcompat.ViewRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * target's type must match kind, since each branch casts it; a mismatch throws ClassCastException
 * on the first callback that reaches that branch.
 */
class AdapterObserver(val target: Any, val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        when (kind) {
            0 -> {
                val rv = target as RecyclerView
                rv.l(null)
                rv.s0.structureChanged = true
                rv.Z(true)
                // When ops are already queued, the first of them already ran scheduleUpdate, so no
                // second layout request is made here.
                if (!rv.e.hasQueuedOps()) {
                    rv.requestLayout()
                }
            }
            5 -> {
                (target as Runnable2).onDataChanged()
            }
            6 -> {
                // Kind 6 reacts to onChanged alone; its range callbacks do nothing.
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
                // Empty ranges are ignored. The op is type 4 and carries the payload, and OR-ing 4
                // into opTypes records that an update op exists. Only when the queue was empty
                // before the add (size 1 after it) is an update scheduled. So three changes before
                // the next layout queue three ops but schedule once.
                val bs = (itemCount >= 1) && run {
                    val arr = e.queuedOps
                    arr.add(e.newOp(payload, 4, positionStart, itemCount))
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
                // Same batching as a range change, but the op is type 1 and has no payload.
                val bs = (itemCount >= 1) && run {
                    val arr = e.queuedOps
                    arr.add(e.newOp(null, 1, positionStart, itemCount))
                    e.opTypes = e.opTypes or 1
                    arr.size == 1
                }
                if (bs) scheduleUpdate()
            }
            1 -> {
                val f = target as ManageLabelFragment
                // The list cannot scroll up only when it shows its first row. Then it
                // smooth-scrolls to position 0; a list scrolled further down stays where it is.
                // Kinds 2 to 4 repeat this for their own list, each passing DpScaledSizeHelper a
                // different second argument.
                if (!f.binding.recyclerList.canScrollVertically(-1)) {
                    val s = DpScaledSizeHelper(f.binding.recyclerList.context, 0)
                    s.targetPosition = 0
                    (f.binding.recyclerList.layoutManager as LinearLayoutManager).startSmoothScroll(s)
                }
            }
            2 -> {
                val f = target as ManagePaymentMethodDialog
                if (!f.binding.payMethodRecycler.canScrollVertically(-1)) {
                    val s = DpScaledSizeHelper(f.binding.payMethodRecycler.context, 1)
                    s.targetPosition = 0
                    (f.binding.payMethodRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(s)
                }
            }
            3 -> {
                val f = target as AddLabelDialogFragment
                // Kinds 3 and 4 scroll only in ADD mode; in any other mode inserts are ignored.
                if (f.viewModel.formMode == AddMode.ADD) {
                    if (!f.binding.labels.canScrollVertically(-1)) {
                        val s = DpScaledSizeHelper(f.binding.labels.context, 2)
                        s.targetPosition = 0
                        (f.binding.labels.layoutManager as LinearLayoutManager).startSmoothScroll(s)
                    }
                }
            }
            4 -> {
                val f = target as AddPaymentMethodFragment
                if (f.viewModel.editMode == AddMode2.ADD) {
                    if (!f.binding.planList.canScrollVertically(-1)) {
                        val s = DpScaledSizeHelper(f.binding.planList.context, 3)
                        s.targetPosition = 0
                        (f.binding.planList.layoutManager as LinearLayoutManager).startSmoothScroll(s)
                    }
                }
            }
            5 -> {
                (target as Runnable2).onDataChanged()
            }
        }
    }

    override fun onItemRangeMoved(from: Int, to: Int, itemCount: Int) {
        when (kind) {
            0 -> {
                val rv = target as RecyclerView
                rv.l(null)
                val e = rv.e
                // A move with from equal to to is dropped. The type 8 op stores from and to in its
                // start and count slots.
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
                // Removals follow the same batching with op type 2.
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

    /**
     * Not an override here; onItemRangeChanged's else branch is its only caller in this class.
     */
    fun onInvalidated() {
        when (kind) {
            5 -> {
                (target as Runnable2).onDataChanged()
            }
        }
    }

    override fun onStateRestorationPolicyChanged() {
        when (kind) {
            0 -> {
                val rv = target as RecyclerView
                // Nothing to do without pending saved state (d) or an adapter.
                if (rv.d == null) return
                val adapter = rv.adapter ?: return
                val policy = EnumOrdinals.ordinal(adapter.restorePolicy)
                // Policy 1 depends on the item count, policy 2 never relayouts
                val relayout = if (policy != 1) policy != 2 else adapter.itemCount() > 0
                if (relayout) rv.requestLayout()
            }
        }
    }

    /**
     * Called only for the first op of a batch. It posts the list's update runnable on animation
     * only when R0 is set and the list has a fixed size and is attached; otherwise it flags the
     * update for the next measure and requests a layout.
     */
    fun scheduleUpdate() {
        // The cast in the second check smart-casts target to RecyclerView, so target.D needs no
        // second cast.
        if (R0 && (target as RecyclerView).E && target.D) {
            val rv = target
            val runnable = rv.t
            val viewMap = ViewRegistry.weakViews
            AnimationPoster.postOnAnimation(rv, runnable)
        } else {
            val rv = target as RecyclerView
            rv.L = true
            rv.requestLayout()
        }
    }
}

// Kind 0 is the list's own observer: it works on RecyclerView internals that the library keeps
// package private. These reach them by reflection, under the names the observer uses: l asserts
// no layout or scroll is running, s0 is the list's state, Z marks the whole data set changed, e
// the queue of pending adapter updates, d the pending saved state, E whether the list has a fixed
// size, D whether it is attached, t the runnable that applies pending updates, L whether an update
// waits for the next measure, R0 whether updates are posted on animation.

private fun internalField(owner: Class<*>, name: String): Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

/**
 * Looks up a method declared on owner itself, not on superclasses, and makes it accessible anew on
 * every call; an unknown name or signature throws NoSuchMethodException.
 */
private fun internalMethod(owner: Class<*>, name: String, vararg types: Class<*>): Method =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

/**
 * A static field, hence getBoolean(null); it is read again on every access.
 */
private val R0: Boolean
    get() = internalField(RecyclerView::class.java, "POST_UPDATES_ON_ANIMATION").getBoolean(null)

private fun RecyclerView.l(message: String?) {
    // Invoked by reflection, so any exception the check raises arrives wrapped in
    // InvocationTargetException.
    internalMethod(RecyclerView::class.java, "assertNotInLayoutOrScroll", String::class.java).invoke(this, message)
}

private val RecyclerView.s0: RecyclerView.State
    get() = internalField(RecyclerView::class.java, "mState").get(this) as RecyclerView.State

/**
 * Reads and writes the list's real State object, so kind 0's onChanged changes the list itself.
 */
private var RecyclerView.State.structureChanged: Boolean
    get() = internalField(RecyclerView.State::class.java, "mStructureChanged").getBoolean(this)
    set(value) = internalField(RecyclerView.State::class.java, "mStructureChanged").setBoolean(this, value)

private fun RecyclerView.Z(dispatchItemsChanged: Boolean) {
    internalMethod(RecyclerView::class.java, "processDataSetCompletelyChanged", Boolean::class.javaPrimitiveType!!)
        .invoke(this, dispatchItemsChanged)
}

/**
 * Each access wraps the same helper in a new PendingUpdates; !! throws if the field is null.
 */
private val RecyclerView.e: PendingUpdates
    get() = PendingUpdates(internalField(RecyclerView::class.java, "mAdapterHelper").get(this)!!)

private val RecyclerView.d: Any?
    get() = internalField(RecyclerView::class.java, "mPendingSavedState").get(this)

/**
 * Public API; no reflection needed.
 */
private val RecyclerView.E: Boolean
    get() = hasFixedSize()

private val RecyclerView.D: Boolean
    get() = internalField(RecyclerView::class.java, "mIsAttached").getBoolean(this)

private val RecyclerView.t: Runnable
    get() = internalField(RecyclerView::class.java, "mUpdateChildViewsRunnable").get(this) as Runnable

private var RecyclerView.L: Boolean
    get() = internalField(RecyclerView::class.java, "mAdapterUpdateDuringMeasure").getBoolean(this)
    set(value) = internalField(RecyclerView::class.java, "mAdapterUpdateDuringMeasure").setBoolean(this, value)

/**
 * Thin wrappers over the public adapter API, named as the observer uses them.
 */
private val RecyclerView.Adapter<*>.restorePolicy: RecyclerView.Adapter.StateRestorationPolicy
    get() = stateRestorationPolicy

private fun RecyclerView.Adapter<*>.itemCount(): Int = getItemCount()

/** A list's queue of pending adapter updates (its AdapterHelper): ops, their kinds, new ops. */
private class PendingUpdates(val helper: Any) {
    // Looked up on the helper's runtime class; invoke returns a boxed Boolean, cast back here.
    fun hasQueuedOps(): Boolean = internalMethod(helper.javaClass, "hasPendingUpdates").invoke(helper) as Boolean

    // Returns the helper's own list object, so adding to it queues the op inside the list itself.
    @Suppress("UNCHECKED_CAST")
    val queuedOps: ArrayList<Any?>
        get() = internalField(helper.javaClass, "mPendingUpdates").get(helper) as ArrayList<Any?>

    // The Kotlin order puts payload first, but the reflective call passes type, start, count,
    // payload, the parameter order the method is looked up with.
    fun newOp(payload: Any?, type: Int, positionStart: Int, itemCount: Int): Any? =
        internalMethod(helper.javaClass, "obtainUpdateOp", Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
            Int::class.javaPrimitiveType!!, Any::class.java).invoke(helper, type, positionStart, itemCount, payload)

    // Bit set of the op types queued so far; e.g. an insert then a remove leave 1 or 2, which is
    // 3.
    var opTypes: Int
        get() = internalField(helper.javaClass, "mExistingUpdateTypes").getInt(helper)
        set(value) = internalField(helper.javaClass, "mExistingUpdateTypes").setInt(helper, value)
}
