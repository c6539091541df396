package app.ui

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * Positive button of a form's exit question: closes the form without saving. [kind] tells the
 * form that created it apart.
 */
class ExitDialogListener(val fragment: DialogFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.dismiss()
    }
}
