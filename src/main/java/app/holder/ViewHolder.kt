package app.holder

/** Holds whether its adapter's data changed since it was last bound (see AdapterObserver, kind 6). */
class ViewHolder {
    var dataChanged = false
}
