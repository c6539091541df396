/*
 * Helpers for the bill edit dialog: one hides the soft keyboard for the dialog's root window when
 * the input method is active, the other returns to the main edit page.
 */
package app.bills

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.garsanor.subx.vo.PaymentStatus

class BillsEditHelper(@JvmField val fragment: BillsEditDialogFragment) {
    fun hideKeyboard() {
        val imm = fragment.hostActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(fragment.getBinding().root.getWindowToken(), 0)
        }
    }

    fun showMainEditor(tx: PaymentStatus?) {
        // A null status leaves the dialog's current payment status unchanged.
        if (tx != null) {
            fragment.currentPaymentStatus = tx
        }
        // Go back to the main edit page
        fragment.j().popBackStack("BillsEditMainFragment", 0)
        fragment.page = BillsEditPage.MAIN
    }
}
