package app.services

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Click handling of [ServicesFragment], selected by [kind]: 0 focuses the search field and shows
 * the keyboard, any other value opens the filter bottom sheet. Nothing happens while busy.
 */
class FilterClickListener(private val fragment: ServicesFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // "input_method" is the input method service name; flag 0 asks to show the keyboard
            // with no extra options.
            0 -> if (!(fragment.viewModel as ServicesNavigator).isRapidTap()) { fragment.binding.searchInput.requestFocus(); (fragment.binding.searchInput.context.getSystemService("input_method") as InputMethodManager).showSoftInput(fragment.binding.searchInput, 0) }
            else -> {
                val controller = fragment.viewModel as ServicesNavigator
                if (!controller.isRapidTap()) {
                    // The sheet is built from the current view mode, sort, category and price
                    // filter, so it opens with those selections.
                    val sheet = ServicesFilterSheet(controller.viewModel().viewMode, controller.viewModel().sortOrder, controller.viewModel().categoryFilter, controller.viewModel().priceIncreasesOnly, fragment.viewModel)
                    // Without a parent activity, the sheet is not shown.
                    fragment.activity?.supportFragmentManager?.let { sheet.show(it, "ServicesFilterBottomSheet") }
                }
            }
        }
    }
}
