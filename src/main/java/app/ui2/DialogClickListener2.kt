/*
 * Handles clicks on a CustomSubTaxesFragment by action code. Code 0 hides the keyboard and
 * dismisses the dialog; any other code focuses focusField and opens the soft keyboard on it.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class DialogClickListener2: View.OnClickListener {
    private val owner: CustomSubTaxesFragment
    private val action: Int
    constructor(
        owner: CustomSubTaxesFragment,
        action: Int
    ) {
        this.owner = owner
        this.action = action
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val mListener = owner.hostActivity
                val mbinding = owner.binding
                // The keyboard is hidden against inputField's window token before the dialog goes
                // away; hostActivity has to be non-null here for the cast to succeed.
                val imm =
                    mListener?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(mbinding.inputField.windowToken, 0)
                }
                owner.dialog?.dismiss()
            }
            else -> {
                val mbinding1 = owner.binding
                // showSoftInput acts on the focused view, so focus is requested first.
                mbinding1.focusField.requestFocus()
                with (mbinding1.focusField.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager) { showSoftInput(mbinding1.focusField, 0) }
            }
        }
    }
}
