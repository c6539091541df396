package app.bills;

import android.content.DialogInterface;

import app.ui2.SubscriptionOptionsSheet;
import app.ui2.SwipeActionCallback;
import i9.c_2;

/* the dismiss listeners for options dialog and sheet */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {

    public final u1.m0_2 owner;
    public final a8.h_2 sheet;
    public final int kind; // 0 for Bill options, otherwise Subscription options sheet

    /**
     * kind must match the real types of owner and sheet, because onDismiss casts them by kind. A
     * mismatched pair throws ClassCastException.
     */
    public SheetDismissListener(u1.m0_2 owner, a8.h_2 sheet, int kind) {
        this.owner = owner;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        // Both branches do the same three things in the same order. They clear the open-sheet flag,
        // then let the callback show options again, then forward the event to the sheet's own
        // onDismiss. This way the swipe callback already sees the sheet as closed when the sheet
        // handles its dismissal.
        switch (kind) {
            case 0:
                BillOptionsSwipeCallback billCallback = (BillOptionsSwipeCallback) owner;
                BillsOptionsSheet optionsBottomSheet = (BillsOptionsSheet) sheet;

                c_2.r(billCallback, "this$0");
                c_2.r(optionsBottomSheet, "$optionsBottomSheet");
                ((BillOptionsSwipeCallback) billCallback).optionsCallback.isPending = false;
                ((BillOptionsSwipeCallback) billCallback).canShowOptions = true;
                optionsBottomSheet.onDismiss(it);
                break;
            default:
                SwipeActionCallback subscriptionCallback = (SwipeActionCallback) owner;
                SubscriptionOptionsSheet subscriptionOptionsSheet = (SubscriptionOptionsSheet) sheet;

                c_2.r(subscriptionCallback, "this$0");
                c_2.r(subscriptionOptionsSheet, "$optionsBottomSheet");
                ((SwipeActionCallback) subscriptionCallback).optionsCallback.selected = false;
                ((SwipeActionCallback) subscriptionCallback).canShowOptions = true;
                subscriptionOptionsSheet.onDismiss(it);
        }
    }
}
