package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.databinding.AbstractFormBinding
import app.databinding.AddItemBinding
import app.databinding.EditItemBinding

/**
 * Focuses the search field and shows the soft keyboard for it.
 */
class ShowKeyboardRunnable(private val searchEdit: EditText,
                           private val input: Int)
    : Runnable  {
    /** A label row: its name field. */
    constructor(binding: AbstractFormBinding, input: Int) : this(binding.searchEdit as EditText, input)

    /** A payment method row: its name field. */
    constructor(binding: AddItemBinding, input: Int) : this(binding.input as EditText, input)

    /** A payment method row of the manage list: its name field. */
    constructor(binding: EditItemBinding, input: Int) : this(binding.input as EditText, input)

    override fun run() {
        val context = input
        when (context) {
            0 -> {
                searchEdit.requestFocus()
                val inputMethodManager = searchEdit.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.showSoftInput(
                    searchEdit, 0
                )
            }
            else -> {
                searchEdit.requestFocus()
                val inputMethodManager = searchEdit.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.showSoftInput(
                    searchEdit, 0
                )
            }
        }
    }
}
