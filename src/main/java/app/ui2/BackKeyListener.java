/*
 * Consumes the release of the Back key for one of four dialog fragment types, picked by the kind
 * given to the constructor. Each branch casts the stored fragment to its expected type and reads
 * the ordinal of that fragment's current page enum. On the first page it dismisses the dialog. On
 * a later page it either calls popBackStack to a named entry and resets the page, or resets a
 * discount. Returning true swallows the event so the dialog's own Back handling does not run.
 * Returning false, for any other key or action, leaves the event to the default path.
 */
package app.ui2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Chooses the branch in onKey: 0, 1 and 2 each pick a fragment type, and every other value
     * falls to the default branch.
     */
    public final int kind;

    /**
     * Must be an instance of the type that the kind expects; a mismatch throws ClassCastException
     * on the first Back release.
     */
    public final androidx.fragment.app.o_2 fragment;

    public BackKeyListener(androidx.fragment.app.o_2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int kind = this.kind;
        androidx.fragment.app.o_2 fragment = this.fragment;
        boolean handled = false;
        switch (kind) {
            case 0:
                // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the release of
                // Back is handled. The press, a null event and every other key return false.
                if (!(keyCode == 4 && event != null && event.getAction() == 1)) {
                    return false;
                }
                CustomSubCycleDialogFragment customSubCycleDialogFragment = (CustomSubCycleDialogFragment) fragment;
                // Ordinals past 1 fall through both tests and still return true, so Back is
                // swallowed with no action on such a page.
                int ordinal = customSubCycleDialogFragment.currentTab.ordinal();
                if (ordinal == 0) {
                    Dialog dialog2 = customSubCycleDialogFragment.w0;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                } else if (ordinal == 1) {
                    // Navigation goes through the fragment held by the presenter rather than this
                    // one, and that fragment's currentTab is reset to PERIODS after the pop.
                    CustomSubCycleDialogFragment customSubCycleDialogFragment2 = customSubCycleDialogFragment.presenter.fragment;
                    customSubCycleDialogFragment2.j().popBackStack("CustomSubCyclePeriodsFragment", 0);
                    customSubCycleDialogFragment2.currentTab = SubCyclePage.PERIODS;
                }
                return true;
            case 1:
                if (keyCode == 4 && event != null && event.getAction() == 1) {
                    handled = true;
                }
                if (!handled) {
                    return false;
                }
                // Here screen ordinals 1 and 2 both end in applyDiscount(null, null), and the
                // first screen dismisses the dialog from getDialog(). Ordinals above 2 do nothing
                // but still return true.
                CustomSubDiscountDialog customSubDiscountDialog = (CustomSubDiscountDialog) (androidx.fragment.app.Fragment) fragment;
                int ordinal2 = customSubDiscountDialog.screen.ordinal();
                if (ordinal2 == 0) {
                    Dialog dialog3 = customSubDiscountDialog.getDialog();
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                } else if (ordinal2 != 1) {
                    if (ordinal2 == 2) {
                        customSubDiscountDialog.getDiscountUpdater().applyDiscount(null, null);
                    }
                } else {
                    customSubDiscountDialog.getDiscountUpdater().applyDiscount(null, null);
                }
                return true;
            case 2:
                if (keyCode == 4 && event != null && event.getAction() == 1) {
                    handled = true;
                }
                if (!handled) {
                    return false;
                }
                CustomSubNotificationsFragment2 customSubNotificationsFragment2 = (CustomSubNotificationsFragment2) fragment;
                int ordinal3 = customSubNotificationsFragment2.tab.ordinal();
                if (ordinal3 == 0) {
                    Dialog dialog4 = customSubNotificationsFragment2.w0;
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                } else if (ordinal3 == 1) {
                    CustomSubNotificationsFragment2 customSubNotificationsFragment22 = customSubNotificationsFragment2.presenter.sheet;
                    customSubNotificationsFragment22.j().popBackStack("CustomSubNotificationsFragment", 0);
                    customSubNotificationsFragment22.tab = SettingsItemBinding.MAIN;
                }
                return true;
            default:
                if (keyCode == 4 && event != null && event.getAction() == 1) {
                    handled = true;
                }
                if (!handled) {
                    return false;
                }
                // Reached for kind 3 and for any other value not matched above, so an unexpected
                // kind is treated as the icons dialog.
                CustomSubIconsDialogFragment customSubIconsDialogFragment = (CustomSubIconsDialogFragment) fragment;
                int ordinal4 = customSubIconsDialogFragment.currentTab.ordinal();
                if (ordinal4 == 0) {
                    Dialog dialog5 = customSubIconsDialogFragment.w0;
                    if (dialog5 != null) {
                        dialog5.dismiss();
                    }
                } else if (ordinal4 == 1) {
                    CustomSubIconsDialogFragment customSubIconsDialogFragment2 = customSubIconsDialogFragment.helper.fragment;
                    customSubIconsDialogFragment2.j().popBackStack("CustomSubIconsFragment", 0);
                    customSubIconsDialogFragment2.currentTab = IconScreen.MAIN;
                }
                return true;
        }
    }
}
