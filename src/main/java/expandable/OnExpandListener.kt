package expandable

/**
 * Told by an ExpandableLayout when its inner container has finished expanding (true) or
 * collapsing (false).
 */
fun interface OnExpandListener {
    fun onExpandChanged(expanded: Boolean)
}
