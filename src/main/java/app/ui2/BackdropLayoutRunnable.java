/*
 * Runs one of two layout steps for the subscriptions backdrop, chosen by the action code given at
 * construction. Code 0 records the bottom sheet's measured height in the fragment's selectedIndex
 * field. Any other code reads that value back to pick the sheet's peek height, then shows either
 * the collapsed or the expanded content. The second step only uses a measured height after the
 * first has stored one; while selectedIndex is -1 it falls back to the header height. Both steps
 * swallow every exception, so a failure leaves the layout unchanged.
 */
package app.ui2;

import com.garsanor.subx.R;
import com.garsanor.subx.ui.subscriptions.SubscriptionsFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BackdropLayoutRunnable implements Runnable {
    public final int action;
    public final SubscriptionsFragment fragment;

    public BackdropLayoutRunnable(SubscriptionsFragment subscriptionsFragment, int i) {
        this.action = i;
        this.fragment = subscriptionsFragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        SubscriptionsFragment subscriptionsFragment = this.fragment;
        switch (i) {
            case 0:
                kotlin.reflect.KProperty[] featureFlagsArr = SubscriptionsFragment.propertyDelegates;
                i9.c_2.r(subscriptionsFragment, "this$0");
                try {
                    subscriptionsFragment.selectedIndex = subscriptionsFragment.getBinding4().bottomSheet.getHeight();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                i9.c_2.r(subscriptionsFragment, "this$0");
                try {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(subscriptionsFragment.getBinding4().bottomSheet);
                    i9.c_2.q(behavior, "from(...)");
                    int dimension = (int) subscriptionsFragment.getResources().getDimension(R.dimen.subscriptions_backdrop_bottom_margin);
                    if (subscriptionsFragment.selectedIndex != -1) {
                        // The peek height is the sheet height minus the header and the bottom
                        // margin, and it is kept only if it exceeds half the sheet height. For
                        // 1200 - 150 - 50 = 1000, which is above 600, it is kept. For 400 - 150 -
                        // 50 = 200, which is not above 200, the header height is used.
                        if (((subscriptionsFragment.selectedIndex - subscriptionsFragment.getBinding4().header.getHeight()) - dimension) > subscriptionsFragment.selectedIndex / 2) {
                            behavior.setPeekHeight((subscriptionsFragment.selectedIndex - subscriptionsFragment.getBinding4().header.getHeight()) - dimension);
                        } else {
                            behavior.setPeekHeight((int) subscriptionsFragment.getResources().getDimension(R.dimen.subscriptions_header_height));
                        }
                    } else {
                        behavior.setPeekHeight((int) subscriptionsFragment.getResources().getDimension(R.dimen.subscriptions_header_height));
                    }
                    // 4 is the collapsed state
                    if (behavior.getState() == 4) {
                        int dimension2 = (int) subscriptionsFragment.getResources().getDimension(R.dimen.subscriptions_header_height);
                        // A collapsed sheet peeking at exactly the header height shows only the
                        // collapsed content and icon; any other state or peek height shows the
                        // expanded content. Visibility 8 is GONE and 0 is VISIBLE.
                        if (behavior.getPeekHeight() == dimension2) {
                            subscriptionsFragment.getBinding4().expandedContent.setVisibility(8);
                            subscriptionsFragment.getBinding4().collapsedContent.setVisibility(0);
                            subscriptionsFragment.getBinding4().collapsedIcon.setVisibility(0);
                        } else {
                            subscriptionsFragment.getBinding4().expandedContent.setVisibility(0);
                            subscriptionsFragment.getBinding4().collapsedContent.setVisibility(8);
                            subscriptionsFragment.getBinding4().collapsedIcon.setVisibility(8);
                        }
                    } else {
                        subscriptionsFragment.getBinding4().expandedContent.setVisibility(0);
                        subscriptionsFragment.getBinding4().collapsedContent.setVisibility(8);
                        subscriptionsFragment.getBinding4().collapsedIcon.setVisibility(8);
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
