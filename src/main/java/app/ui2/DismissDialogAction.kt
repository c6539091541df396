/*
 * Closes the dialog held by the container's delegate; does nothing when that dialog is null.
 */
package app.ui2

class DismissDialogAction(
    private val dialogContainer: DelegatingCallback
): () -> Unit {

    override fun invoke() {
        dialogContainer.delegate.dialog?.dismiss()
    }
}
