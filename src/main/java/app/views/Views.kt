package app.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * The child views of [group], after checking that the group named [name] is there. The lists call
 * it on the group itself.
 */
fun View.viewsOf(name: String, group: ViewGroup?): Sequence<View> {
    checkNotNull(group) { name }
    return group.children
}

/** The child views of [group], as viewsOf; the label list calls it under this name. */
fun View.childIterator(name: String, group: ViewGroup?): Sequence<View> = viewsOf(name, group)

/** RecyclerView.findViewHolderForAdapterPosition under its minified name. */
fun RecyclerView.K(position: Int): RecyclerView.ViewHolder? = findViewHolderForAdapterPosition(position)

/** RecyclerView.getChildViewHolder under its minified name. */
fun RecyclerView.G(child: View): RecyclerView.ViewHolder? = getChildViewHolder(child)

/** RecyclerView.Adapter.notifyDataSetChanged under its minified name. */
fun RecyclerView.Adapter<*>.d() = notifyDataSetChanged()
