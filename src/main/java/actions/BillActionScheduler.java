package actions;

import android.os.Handler;

import app.bills.BillsViewModel;
import app.bills.ResetFlagRunnable;

import com.garsanor.subx.ui.bills.BillsFragment;

/**
 * Starts a bill action of the bills tab: the flags that hold back the list's refresh while the
 * action is saved are reset after the delay, and the view model that runs the action is handed
 * back. Codes 12 to 29 tell the actions apart; the subscription ones reset the subscriptions'
 * flag, the others the incomes'.
 */
public final class BillActionScheduler {
    private static final int[] SUBSCRIPTION_CODES = {12, 14, 15, 18, 21, 22, 24, 26, 27};

    private BillActionScheduler() {
    }

    public static BillsViewModel scheduleAction(BillsFragment fragment, int code, Handler handler, long delayMillis) {
        int kind = 0;
        for (int subscriptionCode : SUBSCRIPTION_CODES) {
            if (subscriptionCode == code) {
                kind = 1;
            }
        }
        handler.postDelayed(new ResetFlagRunnable(fragment, kind), delayMillis);
        return fragment.getViewModel();
    }
}
