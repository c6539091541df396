package app.advices

import android.view.KeyEvent
import android.view.View
import app.ui2.CustomSubFragment

/**
 * Back key on the focused root view of the subscription form (kind 9): the key's release asks
 * through the form's exit dialog whether to leave it. Other keys are left to the view.
 */
class ViewKeyListener(private val kind: Int, private val target: Any) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }
        if (event.action == KeyEvent.ACTION_UP) {
            (target as CustomSubFragment).showExitDialog()
        }
        return true
    }
}
