/*
 * Focuses the transaction form's amount field and asks the input method manager to show the soft
 * keyboard for it, taking the same steps for every value of switch.
 */
package app.ui2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.databinding.TransactionFormBinding

class FocusInputRunnable(val binding: TransactionFormBinding, val switch: Int) : Runnable {
    override fun run() {
        when (switch) {
            0 -> {
                val b = binding
                b.amountInput.requestFocus()
                val imm = b.amountInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flags of 0 request a plain show, with no implicit or forced flag.
                imm.showSoftInput(b.amountInput, 0)
            }
            else -> {
                binding.amountInput.requestFocus()
                val imm = binding.amountInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.amountInput, 0)
            }
        }
    }
}
