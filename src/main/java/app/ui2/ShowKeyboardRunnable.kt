/*
 * Focuses the item's input field and asks the input method manager to show the soft keyboard for
 * it, when run.
 */
package app.ui2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.databinding.AddItemBinding

class ShowKeyboardRunnable(val binding : AddItemBinding, val mode : Int) : Runnable{
    override fun run() {
    // Focus comes first, since the keyboard is shown for the focused view.
    binding.input.requestFocus()
    val imm =
        binding.input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.input, 0)
    }
}
