/*
 * Lets a caller close a CustomSubCycleDialogFragment's dialog, and does nothing when w0 holds no
 * dialog.
 */
package app.ui2;

import android.app.Dialog;

public final class DialogDismisser {
    public final CustomSubCycleDialogFragment fragment;

    public DialogDismisser(CustomSubCycleDialogFragment customSubCycleDialogFragment) {
        this.fragment = customSubCycleDialogFragment;
    }

    public final void dismiss() {
        Dialog dialog = this.fragment.w0;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
