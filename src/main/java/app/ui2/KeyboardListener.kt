package app.ui2

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Kind 0 is the interval dialog: when the soft keyboard closes, its amount field loses focus, so
 * the field's focus listener tidies the typed number.
 */
class KeyboardListener(private val kind: Int, private val fragment: AddIntervalEditFragment) :
    KeyboardVisibilityEventListener {

    override fun onVisibilityChanged(isOpen: Boolean) {
        if (kind == 0 && !isOpen) {
            fragment.binding.mInputField.clearFocus()
        }
    }
}
