package app.bills

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.garsanor.subx.vo.PaymentStatus

class BillsEditHelper(val fragment: BillsEditDialogFragment) {
    fun hideKeyboard() {
        // hostContext must be non-null; a null here fails the cast to InputMethodManager and
        // throws.
        val imm = fragment.hostContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(fragment.binding6.container.getWindowToken(), 0)
        }
    }

    /**
     * A null tx keeps the current bill and only switches back to the main page.
     */
    fun showMainEditor(tx: PaymentStatus?) {
        if (tx != null) {
            fragment.bill = tx
        }
        // Go back to the main edit page
        fragment.j().Q(0, "BillsEditMainFragment")
        fragment.page = BillsEditPage.MAIN
    }
}
