package app.ui2

/**
 * Marker type of the holders that hand a dialog to the actions run after it (see
 * [DelegatingCallback]); it declares no members. Such a holder is also the [ListState] that the
 * payment rows and the add-payment binding hold.
 */
interface BillsFragmentRunnable : ListState
