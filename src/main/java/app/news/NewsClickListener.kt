/*
 * One click handler serves three NewsFragment views, and the index fixed at construction picks the
 * action. Every branch first asks the fragment's ClickDebouncer through isRapidClick and does
 * nothing when it reports a rapid click.
 */
package app.news

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal class NewsClickListener(private val fragment: NewsFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(index) {
            0 -> {
                if (!fragment.listener.isRapidClick()) {
                    fragment.w0?.dismiss()
                }
            }
            1 -> {
                if (!fragment.listener.isRapidClick()) {
                    // Focus the search input and open the keyboard
                    fragment.binding.searchInput.requestFocus()
                    val imm = fragment.binding.searchInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Flags 0 asks for the keyboard without extra show flags.
                    imm.showSoftInput(fragment.binding.searchInput, 0)
                }
            }
            else -> {
                if (!fragment.listener.isRapidClick()) {
                    // Any index other than 0 or 1 lands here, and NewsFragment passes 2 from
                    // cardView. The sheet gets the current language and my-subscriptions filter
                    // values plus the fragment's sheetCallback.
                    val bottomSheetFragment = NewsFilterBottomSheet(fragment.viewModel.languageFilter.d(),
                        fragment.viewModel.mySubscriptionsFilter.d(), fragment.sheetCallback)
                    (fragment.hostActivity?.supportFragmentManager)?.let {
                        bottomSheetFragment.show(it, "NewsFilterBottomSheet")
                    }
                }
            }
        }
    }
}
