/*
 * Routes clicks in the icon picker to one of several behaviours chosen by the action id. Ids 0 to
 * 4 close the dialog, toggle between add and delete mode, open or close the search bar, and switch
 * between the common and services tabs; any other id opens the custom tab and launches an image
 * picker. The listener keeps no state of its own and reads and writes everything through the
 * fragment and its viewModelHolder. viewModelHolder must be set before any click that uses it, or
 * the `!!` throws.
 */
package app.ui2

import android.view.View
import com.garsanor.subx.MainActivity
import com.garsanor.subx.R
import androidx.core.content.ContextCompat
import android.content.Context
import android.os.SystemClock
import android.view.inputmethod.InputMethodManager

class ActionClickListener2(private val fragment: CustomSubIconsFragment, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                fragment.hideKeyboard()
                // The safe call means nothing is dismissed when the hosting fragment has no
                // dialog, though the keyboard is still hidden.
                fragment.viewModelHolder!!.fragment.dialog?.dismiss()
            }
            1 -> {
                // ADD switches to DELETE and swaps the icon. Any other state, including null, goes
                // through resetEditIcon instead.
                if (fragment.viewModelHolder!!.viewModel.actionState.value == IconsActionMode.ADD) {
                    if (fragment.viewModelHolder!!.viewModel.actionState.value == IconsActionMode.ADD) {
                        fragment.binding.searchIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_edit_off_black_24dp))
                        fragment.viewModelHolder!!.viewModel.actionState.value = IconsActionMode.DELETE
                    }
                } else {
                    fragment.resetEditIcon()
                }
            }
            2 -> {
                // Ignore clicks within 500 ms of the previous one
                if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 500);else {
                    // Only accepted clicks record the time, so ignored taps do not extend the
                    // window. For example, clicks at 10000, 10300 and 10600 ms: the second is
                    // dropped because 300 < 500, and the third runs because 600 ≥ 500.
                    fragment.lastClickTime = SystemClock.elapsedRealtime()
                    if (fragment.isSearchVisible) {
                        fragment.isSearchVisible = false
                        fragment.hideKeyboard()
                        fragment.binding.header.visibility = View.VISIBLE
                        fragment.binding.searchLayout.visibility = View.GONE
                        fragment.binding.searchClear.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_baseline_search_black_24dp))
                        // While the bar is hidden, the indicator stays visible only if a non-empty
                        // query is still filtering the list.
                        fragment.binding.customSubIconsSearchOn.visibility =
                            if (fragment.viewModelHolder!!.viewModel.searchQuery.isNotEmpty()) View.VISIBLE else View.GONE
                    } else {
                        fragment.isSearchVisible = true
                        fragment.binding.header.visibility = View.GONE
                        fragment.binding.searchLayout.visibility = View.VISIBLE
                        fragment.binding.searchClear.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_search_off_black_24dp))
                        // Focus is requested first because the soft keyboard is shown for the
                        // focused input view. The flags argument of 0 asks for no special
                        // behaviour.
                        fragment.binding.searchInput.requestFocus()
                        (fragment.binding.searchInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                            fragment.binding.searchInput,
                            0,
                        )
                        fragment.binding.customSubIconsSearchOn.visibility = View.GONE
                    }
                }
            }
            3 -> {
                // A click on the tab that is already selected does nothing. The category is read
                // from the holder's fragment.
                if (fragment.viewModelHolder!!.fragment.category == IconsCategoryTab.COMMON) {
                    fragment.showServiceIcons()
                    fragment.selectTab(IconsCategoryTab.SERVICES, animate = false)
                }
            }
            4 -> {
                if (fragment.viewModelHolder!!.fragment.category == IconsCategoryTab.SERVICES) {
                    fragment.showCommonIcons()
                    fragment.selectTab(IconsCategoryTab.COMMON, animate = false)
                }
            }
            else -> {
                fragment.selectTab(IconsCategoryTab.CUSTOM, animate = false)
                fragment.iconAdapterProvider.fragment.let {
                    (it.requireActivity() as MainActivity).markScreenLockResume()
                    it.hideKeyboard()
                    it.binding.searchBar.visibility = View.VISIBLE
                    // Asks for any image MIME type. Nothing launches if the launcher is null.
                    it.iconPickerLauncher?.launch("image/*");
                }
            }
        }
    }
}
