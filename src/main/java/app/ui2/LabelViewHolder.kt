package app.ui2

/** A row of the label dialog's list: the holder LabelListAdapter makes. */
typealias LabelViewHolder = NavigationAdapter
