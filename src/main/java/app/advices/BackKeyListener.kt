package app.advices

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Back key on the focused root view of a full-screen dialog (kind 3 price increases, 4 news):
 * the key's release closes the dialog. Other keys are left to the view.
 */
class BackKeyListener(private val kind: Int, private val fragment: DialogFragment) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false
        }
        if (event.action == KeyEvent.ACTION_UP) {
            fragment.dismiss()
        }
        return true
    }
}
