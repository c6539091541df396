package app.ui2;

import android.app.Dialog;

/**
 * Posted once the options sheet of a long-pressed subscription row is shown: its dialog's
 * dismissal lets the rows open a sheet again, then reaches the sheet itself.
 */
public final class SheetDelayedRunnable implements Runnable {
    public final int kind;
    public final InputDebounceState holder;
    public final SubscriptionOptionsSheet sheet;

    public SheetDelayedRunnable(int kind, InputDebounceState holder, SubscriptionOptionsSheet sheet) {
        this.kind = kind;
        this.holder = holder;
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        Dialog dialog = sheet.w0;
        if (dialog != null) {
            dialog.setOnDismissListener(new DismissListener(kind, holder, sheet));
        }
    }
}
