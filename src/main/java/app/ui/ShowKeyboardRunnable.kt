package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.garsanor.subx.databinding.LayoutPairButton

/**
 * Focuses the search field and shows the soft keyboard for it.
 */
class ShowKeyboardRunnable(private val binding: LayoutPairButton,
                           private val input: Int)
    : Runnable  {
    override fun run() {
        val context = input
        when (context) {
            0 -> {
                binding.searchEdit.requestFocus()
                val inputMethodManager = binding.searchEdit.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.showSoftInput(
                    binding.searchEdit, 0
                )
            }
            else -> {
                binding.searchEdit.requestFocus()
                val inputMethodManager = binding.searchEdit.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.showSoftInput(
                    binding.searchEdit, 0
                )
            }
        }
    }
}
