package app.bills;

import android.app.Dialog;

/**
 * Posted once an options sheet opened by a swipe is shown: its dialog then reports the dismissal
 * to the swipe callback too (kind 0 bills, any other the subscriptions).
 */
public final class SheetDismissSetup implements Runnable {
    public final u1.m0_2 owner;
    public final a8.h_2 sheet;
    public final int kind;

    public SheetDismissSetup(u1.m0_2 owner, a8.h_2 sheet, int kind) {
        this.owner = owner;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Dialog dialog = sheet.getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(new SheetDismissListener(owner, sheet, kind));
        }
    }
}
