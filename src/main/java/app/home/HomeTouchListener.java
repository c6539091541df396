/*
 * Touch listener that turns a finger lift on a home-screen view into a click on another view of
 * the binding, setting that view pressed just around performClick. Action 0 targets barLayout when
 * any of income, balance or expense is nonzero and bottomLayout only when all three are exactly
 * zero; any other action targets headerSummaryCard. Both branches return false, so the touched
 * view still handles the event itself.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;

import com.garsanor.subx.ui.home.HomeFragment;

public final class HomeTouchListener implements View.OnTouchListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeTouchListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.action) {
            case 0:
                // 1 is MotionEvent.ACTION_UP, so only the lift triggers a click; down, move and
                // cancel events pass through untouched.
                if (motionEvent.getAction() == 1) {
                    // Exact 0.0 comparisons: income 0, balance 0 and expense 12.5 still route to
                    // barLayout, while 0.0001 in any one of them counts as nonzero.
                    if (fragment.getViewModel().income == 0.0d) {
                        if (fragment.getViewModel().balance == 0.0d) {
                            if (fragment.getViewModel().expense == 0.0d) {
                                fragment.getBinding().bottomLayout.setPressed(true);
                                fragment.getBinding().bottomLayout.performClick();
                                fragment.getBinding().bottomLayout.setPressed(false);
                            } else {
                                fragment.getBinding().barLayout.setPressed(true);
                                fragment.getBinding().barLayout.performClick();
                                fragment.getBinding().barLayout.setPressed(false);
                            }
                        } else {
                            fragment.getBinding().barLayout.setPressed(true);
                            fragment.getBinding().barLayout.performClick();
                            fragment.getBinding().barLayout.setPressed(false);
                        }
                    } else {
                        fragment.getBinding().barLayout.setPressed(true);
                        fragment.getBinding().barLayout.performClick();
                        fragment.getBinding().barLayout.setPressed(false);
                    }
                }
                return false;
            default:
                // Same release check as action 0, but the target is always headerSummaryCard,
                // whatever the totals are.
                if (motionEvent.getAction() == 1) {
                    fragment.getBinding().headerSummaryCard.setPressed(true);
                    fragment.getBinding().headerSummaryCard.performClick();
                    fragment.getBinding().headerSummaryCard.setPressed(false);
                }
                return false;
        }
    }
}
