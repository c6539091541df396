package app.ui2

/**
 * What the label picker's list and bindings ask of its presenter (AddLabelPresenter): switching
 * between adding and managing labels, and re-enabling the rows.
 */
interface ManageViewModel {
    fun enterAddMode()
    fun enterManageMode()
    fun enableLabelItems()
}
