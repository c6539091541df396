package app.ui2

/**
 * What the payment method picker's list and tasks ask of its presenter (AddPaymentMethodPresenter):
 * switching between adding and managing, re-enabling the rows, closing, and reporting a duplicate
 * or a renamed method.
 */
interface AddPaymentMethodActions {
    fun showAddMode()
    fun showManageMode()
    fun enableItems()
    fun hideKeyboardAndDismiss()
    fun showDuplicateError(name: String)
    fun notifyPaymentRenamed(oldPaymentName: String, s: String?)
}
