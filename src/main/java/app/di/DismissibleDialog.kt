package app.di

/** A screen shown as a dialog that its host can close. */
interface DismissibleDialog {
    fun dismissDialog()
}
