/*
 * Turns a click into one of several actions on a CustomSubFragment, chosen by the integer code
 * fixed at construction. A code either opens a dialog through the host activity's fragment
 * manager, moves focus to a text field and raises the soft keyboard, shows a snackbar, or replays
 * a click on the primary, interval or date button. Most dialog and focus paths first ask
 * owner.isDebounced() and do nothing when it reports the tap as too soon. The plain replayed
 * button clicks skip that check.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.garsanor.subx.R
import com.garsanor.subx.vo.SubscriptionKind
import app.snackbar.SnackbarBuilder

/**
 * action selects the branch in onClick. A code with no branch of its own reaches the else branch
 * and behaves like 0.
 */
class ActionClickListener(private val owner: CustomSubFragment,
                          private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (action) {
            1 -> {
                if (!owner.isDebounced()) {
                    // Hides the keyboard before opening the label dialog. If hostActivity or its
                    // fragment manager is null, the dialog is built but never shown.
                    owner.hideKeyboard()
                    val labelsDialog = AddLabelDialogFragment(owner.chipHelper,)
                    owner.hostActivity?.supportFragmentManager?.let {
                        labelsDialog.show(it, "AddLabelFragment")
                    }
                }
            }
            2 -> {
                if (!owner.isDebounced()) {
                    owner.hideKeyboard()
                    val iconsDialog = CustomSubIconsDialogFragment(
                        owner.viewModel.currency,
                        owner.chipHelper,
                    )
                    owner.hostActivity?.supportFragmentManager?.let {
                        iconsDialog.show(it, "CustomSubIconsDialogFragment")
                    }
                }
            }
            0 -> {
                // Pressed state is set before performClick and cleared after it, so the button is
                // in its pressed state while its own listener runs. The same pattern is used for
                // every replayed click below.
                owner.binding.primaryButton.isPressed = true
                owner.binding.primaryButton.performClick()
                owner.binding.primaryButton.isPressed = false
            }
            6 -> {
                owner.binding.intervalButton.isPressed = true
                owner.binding.intervalButton.performClick()
                owner.binding.intervalButton.isPressed = false
            }
            7 -> {
                if (!owner.isDebounced()) {
                    owner.hideKeyboard()
                    val intervalFragment = AddIntervalFragment(owner.listenerHelper)
                    owner.hostActivity?.supportFragmentManager?.let {
                        intervalFragment.show(it, "AddIntervalFragment")
                    }
                }
            }
            3 -> {
                if (!owner.isDebounced()) {
                    owner.binding.editText2.requestFocus()
                    val imm = owner.binding.editText2.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(owner.binding.editText2, 0)
                    // The notes field is revealed only when iconInput is null or empty. With any
                    // icon text present, the field is left as it is, though focus and keyboard
                    // still go to editText2.
                    if (owner.viewModel.iconInput.get().isNullOrEmpty()) owner.showField(CustomSubField.NOTES)
                }
            }
            5 -> {  // Add Payment Click
                if (!owner.isDebounced()) {
                    owner.hideKeyboard()
                    val currenciesDialog = AddPaymentDialog(
                        null,
                        owner.fieldHelper,
                    )
                    owner.hostActivity?.supportFragmentManager?.let {
                        currenciesDialog.show(it, "AddPaymentFragment")
                    }
                }
            }
            4 -> {
                owner.binding.dateButton.isPressed = true
                owner.binding.dateButton.performClick()
                owner.binding.dateButton.isPressed = false
            }
            8 -> {
                if (!owner.isDebounced()) {
                    // Subscriptions that are not RECURRENT go straight to the date button.
                    // Recurrent ones are routed by how many entries subscriptionInterval holds.
                    if (owner.viewModel.subscriptionType != SubscriptionKind.RECURRENT) {
                        // owner.lastClickTime is cleared before the forwarded click, so any
                        // debounce that measures from it does not count that click as a repeat of
                        // this one.
                        owner.lastClickTime = 0
                        owner.binding.dateButton.isPressed = true
                        owner.binding.dateButton.performClick()
                        owner.binding.dateButton.isPressed = false
                    } else {
                        val lastInterval = owner.viewModel.subscriptionInterval

                        // A null, empty or single-entry interval sends focus to editText4 for
                        // typing. For example, a list of size 1 focuses the field, while size 2 or
                        // more replays the interval button instead.
                        if (lastInterval.isNullOrEmpty() || lastInterval.size <= 1) {
                            owner.binding.editText4.requestFocus()
                            val imm = owner.binding.editText4.context
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(owner.binding.editText4, 0)

                        } else {
                            owner.lastClickTime = 0
                            owner.binding.intervalButton.isPressed = true
                            owner.binding.intervalButton.performClick()
                            owner.binding.intervalButton.isPressed = false
                        }
                    }
                }
            }
            9 -> {
                owner.binding.dateButton.isPressed = true
                owner.binding.dateButton.performClick()
                owner.binding.dateButton.isPressed = false
            }
            10 -> {
                if (!owner.isDebounced())
                    owner.showSignUpDatePicker()
            }
            11 -> {
                owner.binding.intervalButton.isPressed = true
                owner.binding.intervalButton.performClick()
                owner.binding.intervalButton.isPressed = false
            }
            12 -> {
                owner.binding.run {
                    // Code 12 only informs the user: a snackbar anchored on snackbarAnchor shows
                    // the sign-up disabled message, with no debounce check.
                    SnackbarBuilder.make(
                        this.snackbarAnchor,
                        owner.getString(R.string.CUSTOM_SUB_SIGN_UP_DISABLED_MESSAGE)
                    ).show()
                }
            }
            else -> {
                // Any unlisted code, negative ones included, replays the primary button exactly as
                // code 0 does.
                owner.binding.primaryButton.isPressed = true
                owner.binding.primaryButton.performClick()
                owner.binding.primaryButton.isPressed = false
            }
        }
    }
}
