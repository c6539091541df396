package app.ui2

/**
 * Marker type of the holders that hand a dialog to the actions run after it (see
 * [DelegatingCallback]); it declares no members.
 */
interface BillsFragmentRunnable
