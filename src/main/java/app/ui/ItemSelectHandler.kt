/*
 * Reacts to events for the user details dialog: type5 0 shows a String message through the view
 * model as DrawerActions and closes the dialog, while any other type ignores its SystemParameter
 * and refreshes the sync status.
 */
package app.ui

import app.drawer.DrawerActions
import com.garsanor.subx.vo.SystemParameter

internal class ItemSelectHandler(
    private val fragment: UserDetailsDialogFragment, private val type5: Int):
    Function1<Any?, Unit> {
    override fun invoke(msgOrNull: Any?) {
        when(type5) {
            0 -> {
                // A null or non-String argument throws here.
                val msg = msgOrNull as String
                val listener = fragment.viewModel
                (listener as DrawerActions?)?.showMessage(msg)
                fragment.dialog?.dismiss()
            }

            else -> {
                val pref = msgOrNull as SystemParameter?
                UserDetailsDialogFragment.updateSyncStatus(fragment)
            }
        }
    }
}
