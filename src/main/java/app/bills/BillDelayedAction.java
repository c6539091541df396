/*
 * Runs the deferred part of a bill change: run() first sets the fragment's sheet and calendar
 * flags, then asks BillActionScheduler for the view model, passing a numeric code, the fragment's
 * handler and a 1000 ms delay, and calls the update or delete that matches kind.
 */
package app.bills;

import android.os.Handler;

import actions.BillActionScheduler;
import com.garsanor.subx.ui.bills.BillsFragment;
import com.garsanor.subx.vo.BillWithSubscription;

/*
 Runs a delayed bill action on the fragment; the kind selects the action and the bill type it applies to.
 */
public final class BillDelayedAction implements Runnable {
    public final BillWithSubscription bill;
    public final BillsFragment fragment;
    /**
     * 0 updates a subscription bill, 1 updates an income bill and 2 deletes a subscription bill; 3
     * and any other value fall to the default, which deletes an income bill.
     */
    public final int kind;

    public BillDelayedAction(BillsFragment fragment, BillWithSubscription bill, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.bill = bill;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BillsFragment fragment = this.fragment;
                BillWithSubscription bill = this.bill;
                // Subscription kinds clear sheetExpanded and income kinds clear sheetHalfExpanded;
                // every kind sets calendarInitialized before the call is scheduled.
                fragment.sheetExpanded = false;
                fragment.calendarInitialized = true;
                Handler handler = fragment.handler;
                // Each kind passes its own code to scheduleAction (21, 20, 22 and 23 for kinds 0
                // to 3) with the same 1000 ms delay on the fragment's handler.
                BillActionScheduler.scheduleAction(fragment, 21, handler, 1000L).updateSubscriptionBill(bill);
                return;
            case 1:
                BillsFragment fragment2 = this.fragment;
                BillWithSubscription bill2 = this.bill;
                fragment2.sheetHalfExpanded = false;
                fragment2.calendarInitialized = true;
                Handler handler2 = fragment2.handler;
                BillActionScheduler.scheduleAction(fragment2, 20, handler2, 1000L).updateIncomeBill(bill2);
                return;
            case 2:
                BillsFragment fragment3 = this.fragment;
                BillWithSubscription bill3 = this.bill;
                fragment3.sheetExpanded = false;
                fragment3.calendarInitialized = true;
                Handler handler3 = fragment3.handler;
                BillActionScheduler.scheduleAction(fragment3, 22, handler3, 1000L).deleteSubscriptionBill(bill3);
                return;
            default:
                BillsFragment fragment4 = this.fragment;
                BillWithSubscription bill4 = this.bill;
                fragment4.sheetHalfExpanded = false;
                fragment4.calendarInitialized = true;
                Handler handler4 = fragment4.handler;
                BillActionScheduler.scheduleAction(fragment4, 23, handler4, 1000L).deleteIncomeBill(bill4);
                return;
        }
    }
}
