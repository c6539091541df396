package app.ui2

import android.text.Editable
import android.text.TextWatcher

/**
 * The icon picker's search field watcher ([type] 0, the only one built: the icon search). Each
 * change stores the text as the view model's search query and pushes it to the preset filter, so
 * the services list is rebuilt for it.
 */
class CustomSubIconsTextWatcher(@Suppress("unused") private val type: Int, private val fragment: CustomSubIconsFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val viewModel = fragment.viewModelHolder!!.viewModel
        viewModel.searchQuery = s.toString()
        viewModel.presetFilter.value = viewModel.searchQuery
    }

    override fun afterTextChanged(s: Editable) {}
}
