/*
 * Handles a dialog button click by its variant alone; the dialog and the button index are not
 * read. Variants 2 to 7, 9, 11, 12 and 13 each read one static field of a chosen class into a
 * local. All other variants return at once.
 */
package app.bills;

import android.content.DialogInterface;

import app.ui.CallbackViewHolder;
import app.ui.CloudNotificationsFragment;
import app.ui.NavigationHolder;
import app.ui.SyncConflictDialogFragment;
import app.ui.UserDeletionDialogFragment;
import app.ui.UserDetailsDialogFragment;
import app.ui2.CustomIncomeFragment;
import app.ui2.CustomSubFragment;
import app.ui2.NavigationAdapter;
import app.ui2.NavigationViewHolder;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick and is set once at construction.
     */
    public final int variant;

    public SettingsDialogClickListener(int i10) {
        this.variant = i10;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // In Java, reading a static field that is not a compile-time constant first runs its
        // class's static initialization if that has not yet happened. The values read here are not
        // kept.
        switch (this.variant) {
            case 2: {
                kotlin.reflect.KProperty[] properties = CloudNotificationsFragment.propertyRefs;
                return;
            }
            case 3: {
                kotlin.reflect.KProperty[] properties = SyncConflictDialogFragment.$$delegatedProperties;
                return;
            }
            case 4: {
                int value = CallbackViewHolder.DEFAULT_VALUE;
                return;
            }
            case 5: {
                int value = NavigationHolder.VIEW_TYPE;
                return;
            }
            case 6: {
                kotlin.reflect.KProperty[] properties = UserDeletionDialogFragment.bindingProperties;
                return;
            }
            case 7: {
                kotlin.reflect.KProperty[] properties = UserDetailsDialogFragment.bindingProperties;
                return;
            }
            case 9: {
                int value = NavigationAdapter.VIEW_TYPE_ITEM;
                return;
            }
            case 11: {
                int value = NavigationViewHolder.$r8$clinit;
                return;
            }
            case 12: {
                kotlin.reflect.KProperty[] properties = CustomIncomeFragment.propertyRefs;
                return;
            }
            case 13: {
                kotlin.reflect.KProperty[] properties = CustomSubFragment.propertyRefs;
                return;
            }
            // Variants 0, 1, 8 and 10, and any number outside the listed cases, land here.
            default:
                return;
        }
    }
}
