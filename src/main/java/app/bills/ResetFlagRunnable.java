package app.bills;

import com.garsanor.subx.ui.bills.BillsFragment;

/**
 * Posted once a bill change has been saved: the list may refresh again on changes of the
 * subscriptions (kind 1) or of the incomes (kind 0).
 */
public final class ResetFlagRunnable implements Runnable {
    public final BillsFragment fragment;
    public final int kind;

    public ResetFlagRunnable(BillsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            fragment.sheetExpanded = false;
        } else {
            fragment.sheetHalfExpanded = false;
        }
        fragment.calendarInitialized = false;
    }
}
