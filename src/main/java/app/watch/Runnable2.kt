package app.watch

/** Told whenever the adapter it watches changes in any way (see AdapterObserver, kind 5). */
interface Runnable2 {
    fun onDataChanged()
}
