/*
 * Animates the horizontal margins of a list row's view while the row expands or collapses: the
 * insets shrink to zero on expand and grow back to the adapter's full margin on collapse. An
 * expand callback builds one instance per affected row and starts it on the view whose layout
 * params it edits. Kind picks both the casts applied to target and owner and which view is
 * changed. Kinds 0 and 1 edit a bill row's divider with BillsAdapter margins, while 2 and every
 * other value edit a subscription row's root with SubscriptionAdapter margins.
 */
package app.bills

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui2.InputDebounceState
import app.ui2.SubscriptionAdapter
import kotlin.jvm.internal.Ref

class ExpandAnimation(val target: Any, val expanding: Boolean, val owner: RecyclerView.Adapter<*>, val kind: Int) : Animation() {

    /**
     * Returning true tells the animation framework that each frame changes the view's bounds,
     * since the margins are rewritten on every step.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Each branch scales a margin by the progress: with an endMargin of 40 at interpolatedTime
        // 0.25, expanding gives (1 - 0.25) * 40 = 30 and collapsing gives 0.25 * 40 = 10, with
        // toInt truncating fractions. A target or owner that does not match kind makes the casts
        // throw ClassCastException.
        when (kind) {
            0 -> {
                val bill = target as BillViewHolder
                val adapter = owner as BillsAdapter
                val params = bill.binding.divider.layoutParams as LinearLayout.LayoutParams
                params.marginEnd = if (expanding) ((1.0f - interpolatedTime) * adapter.endMargin).toInt() else (interpolatedTime * adapter.endMargin).toInt()
                params.marginStart = if (expanding) ((1.0f - interpolatedTime) * adapter.startMargin).toInt() else (interpolatedTime * adapter.startMargin).toInt()
                // Reassigning layoutParams makes the view request a new layout with the edited
                // margins, so each frame becomes visible.
                bill.binding.divider.layoutParams = params
            }
            1 -> {
                // Kind 1 and the final branch take a Ref.ObjectRef wrapping a neighbouring holder,
                // and its element must be non-null here.
                val holderRef = target as Ref.ObjectRef<BillViewHolder?>
                val itemHolder = holderRef.element as BillViewHolder
                val adapter = owner as BillsAdapter
                val params = itemHolder.binding.divider.layoutParams as LinearLayout.LayoutParams
                params.marginEnd = if (expanding) ((1.0f - interpolatedTime) * adapter.endMargin).toInt() else (interpolatedTime * adapter.endMargin).toInt()
                params.marginStart = if (expanding) ((1.0f - interpolatedTime) * adapter.startMargin).toInt() else (interpolatedTime * adapter.startMargin).toInt()
                itemHolder.binding.divider.layoutParams = params
            }
            2 -> {
                val holder = target as InputDebounceState
                val adapter = owner as SubscriptionAdapter
                val params = holder.model.root.layoutParams as LinearLayout.LayoutParams
                params.marginEnd = if (expanding) ((1.0f - interpolatedTime) * adapter.endMarginPx).toInt() else (interpolatedTime * adapter.endMarginPx).toInt()
                params.marginStart = if (expanding) ((1.0f - interpolatedTime) * adapter.startMarginPx).toInt() else (interpolatedTime * adapter.startMarginPx).toInt()
                holder.model.root.layoutParams = params
            }
            else -> {
                val holderRef = target as Ref.ObjectRef<InputDebounceState?>
                val item = holderRef.element as InputDebounceState
                val adapter = owner as SubscriptionAdapter
                val modelParams = item.model.root.layoutParams as LinearLayout.LayoutParams
                modelParams.marginEnd = if (expanding) ((1.0f - interpolatedTime) * adapter.endMarginPx).toInt() else (interpolatedTime * adapter.endMarginPx).toInt()
                modelParams.marginStart = if (expanding) ((1.0f - interpolatedTime) * adapter.startMarginPx).toInt() else (interpolatedTime * adapter.startMarginPx).toInt()
                item.model.root.layoutParams = modelParams
            }
        }
    }
}
