package app.bills;

import com.garsanor.subx.ui.bills.BillsFragment;

/**
 * Posted once a bill row opened from the calendar has collapsed (kind 1): the list is paged
 * again and calendar days take clicks again. Kind 2 is posted once a row opened by a deep link or
 * a calendar day has expanded: other rows may be opened again.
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
        if (kind == 2) {
            fragment.openingItem = false;
            return;
        }
        fragment.isOpenedFromCalendar = false;
        if (kind == 1) {
            fragment.refreshBillList();
        }
        fragment.isDayClickHandling = false;
    }
}
