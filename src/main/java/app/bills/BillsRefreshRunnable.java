package app.bills;

import com.garsanor.subx.ui.bills.BillsFragment;

/**
 * Posted once a bill row opened from the calendar has collapsed (kind 1): the list is paged
 * again and calendar days take clicks again.
 */
public final class BillsRefreshRunnable implements Runnable {
    public final BillsFragment fragment;
    public final int kind;

    public BillsRefreshRunnable(BillsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.isOpenedFromCalendar = false;
        if (kind == 1) {
            fragment.refreshBillList();
        }
        fragment.isDayClickHandling = false;
    }
}
