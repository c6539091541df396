package app.bills

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garsanor.subx.R

/**
 * Listener para adaptar el estado del expandable layout que hay por cada item segun reciclado.
 */
class BillBindListener(
  private val recyclerView: RecyclerView,
  private val expandState: BillsAdapter
) : RecyclerView.OnChildAttachStateChangeListener {

  /**
   * El item se esta volviendo a utilizar: necesitamos expandirlo iguan que antes
   */
  override fun onChildViewAttachedToWindow(view: View) {
    // This cast fails if any other holder type is attached to this RecyclerView.
    val holder = recyclerView.getChildViewHolder(view) as BillViewHolder
    val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
    // Recycled views keep the previous item's state, so every property is reset on each attach.
    with(holder.binding) {
      // Aplicamos el expand state - si esta expandido, comenzamos expandido y viceversa
      expandableLayout.setExpand(expandState.expandedItems.contains(position))
      headerView.alpha = if (expandState.expandedItems.contains(position)) 0f else 1f
      collapsedContent.alpha = if (expandState.expandedItems.contains(position)) 0f else 1f
      (divider.layoutParams as LinearLayout.LayoutParams).apply {
        // The divider runs full width when this item or the next one is expanded. For example,
        // expanding item 3 zeroes the margins on the dividers of items 2 and 3.
        marginEnd =
          if (expandState.expandedItems.contains(position) ||
            expandState.expandedItems.contains(position + 1)
          ) 0
          else expandState.endMargin.toInt()
        marginStart =
          if (expandState.expandedItems.contains(position) ||
            expandState.expandedItems.contains(position + 1)
          ) 0
          else expandState.startMargin.toInt()
        // Reassigning the params applies the changed margins.
        divider.layoutParams = this
      }
      expandableLayout.apply {
        setBackgroundColor(
          if (expandState.expandedItems.contains(position))
            context.getColor(R.color.colorExpandLayoutExpanded)
          else context.getColor(R.color.colorWhite)
        )
      }

      title.ellipsize =
        if (expandState.expandedItems.contains(position)) {
          TextUtils.TruncateAt.MARQUEE
        } else {
          TextUtils.TruncateAt.END
        }
    }
  }

  override fun onChildViewDetachedFromWindow(view: View) {/*es necesario*/
  }
}
