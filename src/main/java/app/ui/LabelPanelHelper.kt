/*
 * Changes the rows of the labels screen in place. The dim methods set primary or secondary labels
 * to half alpha and disable them on each child whose holder is a CallbackViewHolder. resetLabels
 * undoes both, leaves edit mode and turns scrolling back on. showDuplicateLabel reports an
 * existing label in a snackbar sized to the screen.
 */
package app.ui


import app.snackbar.SnackbarBuilder
import app.views.childIterator
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garsanor.subx.R

class LabelPanelHelper(val host: ManageLabelFragment) {
    /** The labels screen, as the click listeners read it. */
    val fragment get() = host

    fun dimPrimaryLabels() {
        val recycler = host.binding17.recyclerList
        // Only children the iterator yields are changed, and views whose holder is not a
        // CallbackViewHolder are skipped.
        recycler.childIterator("manageLabelList", recycler)
            .forEach { childView ->
                val holder = host.binding17.recyclerList.findContainingViewHolder(childView)
                if (holder != null && holder is CallbackViewHolder) {
                    val inner = holder.binding
                    inner.primaryLabel.alpha = 0.5f
                    inner.primaryLabel.isEnabled = false
                }
            }
    }

    fun showDuplicateLabel(name: String) {
        val cb = host.binding17
        val message5 = host.getString(R.string.ADD_LABEL_LABEL_EXISTS)
        val snackBar = SnackbarBuilder.make(cb.coordinatorLayout, message5)
        val displayMetrics = DisplayMetrics()
        host
            .activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val getWidth3 = host.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin)
        val getWidth2 = host.resources.getDimensionPixelSize(R.dimen.add_sub_dialog_width_margin_snackbar)
        // The snackbar width is the screen width less both margins; for example, 1080 px minus 96
        // and 48 gives 936 px.
        val getWidth4 = displayMetrics.widthPixels - getWidth3 - getWidth2

        val snackbarView = snackBar.view
        val param = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
        // Height wraps the message, so only the width is fixed.
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT
        param.width = getWidth4
        snackbarView.layoutParams = param

        snackBar.show()
        // Rebinds every row after the snackbar is shown.
        host.binding17.recyclerList.adapter?.notifyDataSetChanged()
    }

    fun dimSecondaryLabels() {
        val recycler = host.binding17.recyclerList
        recycler.childIterator("manageLabelList", recycler)
            .forEach { childView ->
                val holder = host.binding17.recyclerList.findContainingViewHolder(childView)
                if (holder != null && holder is CallbackViewHolder) {
                    val inner = holder.binding
                    inner.secondaryLabel.alpha = 0.5f
                    inner.secondaryLabel.isEnabled = false
                }
            }
    }

    fun resetLabels() {
        // Edit mode is cleared before the rows are restored.
        host.viewModel.editMode = EditMode.NONE
        // Only the holder at adapter position 0 gets its title alpha back; when that row is not
        // laid out, this returns null and the step is skipped.
        val viewHolder0 = host.binding17.recyclerList.findViewHolderForAdapterPosition(0)
        if (viewHolder0 != null && viewHolder0 is CallbackViewHolder) {
            viewHolder0.binding.titleView.alpha = 1f
        }

        val recycler = host.binding17.recyclerList
        recycler.childIterator("manageLabelList", recycler)
            .forEach { childView ->
                val holder = host.binding17.recyclerList.findContainingViewHolder(childView)
                if (holder != null && holder is CallbackViewHolder) {
                    val inner = holder.binding
                    inner.secondaryLabel.alpha = 1f
                    inner.secondaryLabel.isEnabled = true
                }
            }

        val recycler2 = host.binding17.recyclerList
        recycler2.childIterator("manageLabelList", recycler2)
            .forEach { childView ->
                val holder = host.binding17.recyclerList.findContainingViewHolder(childView)
                if (holder != null && holder is CallbackViewHolder) {
                    val inner = holder.binding
                    inner.primaryLabel.alpha = 1f
                    inner.primaryLabel.isEnabled = true
                }
            }

        // Scrolling is re-enabled last, after both label types are active again.
        host.layoutManager.isScrollEnabled = true
    }
}
