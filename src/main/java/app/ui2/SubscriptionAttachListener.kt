/*
 * Restores a row's expanded or collapsed look each time RecyclerView attaches its view, because a
 * recycled view may still show another row's state. The adapter's expandedPositions set, keyed by
 * layout position, drives every setting: the expand flag, info card visibility, side margins,
 * background colour and label ellipsizing.
 */
package app.ui2

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.subx.R

class SubscriptionAttachListener(val recyclerView: RecyclerView,
                                 val adapterState: SubscriptionAdapter
) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewDetachedFromWindow(view: View) {
    }

    override fun onChildViewAttachedToWindow(view: View) {
        // Every child must belong to a SubscriptionViewHolder, or this cast throws.
        val viewHolder = recyclerView.findContainingViewHolder(view) as SubscriptionViewHolder
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        var itemPosition = layoutParams.viewLayoutPosition
        viewHolder.binding.expandable.setExpand(adapterState.expandedPositions.contains(itemPosition))
        viewHolder.binding.infoCard.alpha = if (adapterState.expandedPositions.contains(itemPosition)) 0f else 1f
        viewHolder.binding.root.apply {

            val rowParam = this.layoutParams as LinearLayout.LayoutParams

            // Margins are dropped for an expanded row and also for the row just above one. For
            // example, with position 4 expanded, rows 3 and 4 both get zero start and end margins.
            rowParam.marginEnd = if (adapterState.expandedPositions.contains(itemPosition) ||
                adapterState.expandedPositions.contains(itemPosition + 1)) 0 else adapterState.endMarginPx.toInt()

            rowParam.marginStart = if (adapterState.expandedPositions.contains(itemPosition) ||
                adapterState.expandedPositions.contains(itemPosition + 1)) 0 else adapterState.startMarginPx.toInt()
            this.layoutParams = rowParam
        }
        viewHolder.binding.expandable.setBackgroundColor(if (adapterState.expandedPositions.contains(itemPosition))
            viewHolder.binding.expandable.context.getColor(R.color.colorExpandLayoutExpanded) else
            viewHolder.binding.expandable.context.getColor(R.color.colorWhite))

        // Expanded rows use marquee scrolling for long labels, while collapsed ones are cut with a
        // trailing ellipsis.
        viewHolder.binding.labelText.ellipsize = if (adapterState.expandedPositions.contains(itemPosition))
            TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END

    }
}
