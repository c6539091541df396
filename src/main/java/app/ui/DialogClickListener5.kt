/*
 * Handles the clicks of the price increases screen, with type5 choosing the action: 0 closes the
 * dialog, 1 focuses the search field and opens the keyboard, and any other value opens the filter
 * bottom sheet. Each action does nothing while fragment.itemListener reports it is throttled.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal class DialogClickListener5(
    private val fragment: PriceIncreasesFragment, private val type5: Int)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type5) {
            0 -> {
                if (!fragment.itemListener.isThrottled()) {
                    fragment.dialog?.dismiss()
                }
            }

            1 -> {
                if (!fragment.itemListener.isThrottled()) {
                    // Focus is requested before showSoftInput, so the keyboard attaches to the
                    // search field.
                    fragment.binding23.searchEdit.requestFocus()
                    val imm = fragment.binding23.searchEdit.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(fragment.binding23.searchEdit, 0)
                }
            }

            else -> {
                if (!fragment.itemListener.isThrottled()) {
                    // The sheet starts from the view model's current mode, sort order and both
                    // toggles, and reports back through itemListener.
                    val filter = PriceIncreasesFilterBottomSheet(
                        fragment.viewModel.mode, fragment.viewModel.sortOrder.value,
                        fragment.viewModel.firstToggle.value, fragment.viewModel.secondToggle.value,
                        fragment.itemListener)
                    // Without a host activity the sheet is built but never shown.
                    fragment.listener?.supportFragmentManager?.let {
                        filter.show(it,
                            "PriceIncreasesFilterBottomSheet")
                    }
                }
            }
        }
    }
}
