package app.dialogs

/** A dialog that its positive button closes by cancelling it. */
interface CancelableDialog {
    fun cancel()
}
