package app.drawer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import homeui.HomeItemCallback

/**
 * A row that opens a link when tapped. [callbacks] drops taps that come too fast and gives the
 * fragment whose activity opens the link.
 */
class LabelViewHolder(itemView: View, val callbacks: HomeItemCallback) : RecyclerView.ViewHolder(itemView)
