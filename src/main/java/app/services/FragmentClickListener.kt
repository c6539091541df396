/*
 * Handles taps on the services plans fragment in two ways, chosen by the action number. Action 0
 * focuses the search field and opens the soft keyboard. Any other action flips the saved setting
 * for showing expired plans and shows a message. Both paths do nothing when the navigator reports
 * a rapid tap. The fragment's navigationCallback must be a non-null ServicesNavigator, or the cast
 * throws.
 */
package app.services

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import com.garsanor.subx.R
import kotlinx.coroutines.launch

class FragmentClickListener(private val fragment: ServicesPlansFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (!(fragment.navigationCallback!! as ServicesNavigator).isRapidTap()) {
                    fragment.getBinding().inputSearch.requestFocus()
                    // "input_method" is the standard system service name for InputMethodManager.
                    val inputMethodManager = fragment.getBinding().inputSearch.context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.showSoftInput(fragment.getBinding().inputSearch, 0)
                }
            }

            else -> {
                val navigator = fragment.navigationCallback!! as ServicesNavigator
                if (!navigator.isRapidTap()) {

                    val viewModel = navigator.viewModel()
                    val showExpired = viewModel.showExpired
                    // The setting saved is the opposite of the current showExpired value.
                    if (showExpired) {
                        // The save runs asynchronously, so the message appears before the write
                        // has finished.
                        viewModel.viewModelScope.launch { viewModel.saveShowOldPlans(false) }
                        navigator.showMessage(fragment.getString(R.string.SERVICES_PLANS_OLD_PLANS_OFF))
                    } else if (!showExpired) {
                        viewModel.viewModelScope.launch { viewModel.saveShowOldPlans(true) }
                        navigator.showMessage(fragment.getString(R.string.SERVICES_PLANS_OLD_PLANS_ON))
                    }
                }
            }
        }
    }
}
