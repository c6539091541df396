package app.bills;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key of the bill edit dialog: on the status page it goes back to the main page, on the main
 * page it closes the dialog.
 */
public final class BillsBackKeyListener implements DialogInterface.OnKeyListener {
    public final BillsEditDialogFragment fragment;

    public BillsBackKeyListener(BillsEditDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            if (fragment.page == BillsEditPage.STATUSES) {
                fragment.helper.showMainEditor(null);
            } else {
                Dialog shown = fragment.w0;
                if (shown != null) {
                    shown.dismiss();
                }
            }
        }
        return true;
    }
}
