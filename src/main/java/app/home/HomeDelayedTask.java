/*
 * Runnable that performs deferred home-screen work chosen by an action code, for example when
 * HomeClickListener posts it to the scroll view. Code 8 smoothly scrolls the scroll view to its
 * origin, and code 9 copies the chart income and expense entries into the shown entries. Every
 * other code calls adjustLayoutHeight and swallows any exception it throws, so a failed adjustment
 * just ends the task quietly.
 */
package app.home;

import androidx.core.widget.NestedScrollView;

import com.garsanor.subx.ui.home.HomeFragment;

public final class HomeDelayedTask implements Runnable {
    /**
     * Only 8 and 9 have distinct work; all other values, including negatives and numbers above 10,
     * adjust the layout height.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeDelayedTask(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Any exception from the height adjustment is discarded, so nothing propagates to
                // the looper that runs this task.
                try {
                    fragment.adjustLayoutHeight();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                try {
                    fragment.adjustLayoutHeight();
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 2:
                try {
                    fragment.adjustLayoutHeight();
                    return;
                } catch (Exception unused3) {
                    return;
                }
            case 3:
                try {
                    fragment.adjustLayoutHeight();
                    return;
                } catch (Exception unused4) {
                    return;
                }
            case 4:
                try {
                    fragment.adjustLayoutHeight();
                    return;
                } catch (Exception unused5) {
                    return;
                }
            case 5:
                try {
                    fragment.adjustLayoutHeight();
                    return;
                } catch (Exception unused6) {
                    return;
                }
            case 6:
                try {
                    fragment.adjustLayoutHeight();
                    return;
                } catch (Exception unused7) {
                    return;
                }
            case 7:
                try {
                    fragment.adjustLayoutHeight();
                    return;
                } catch (Exception unused8) {
                    return;
                }
            case 8:
                // Scrolls by the negation of both current offsets; at scrollX 0 and scrollY 500
                // this calls smoothScrollBy(0, -500), ending at 0,0.
                NestedScrollView nestedScrollView = fragment.getBinding().scrollView;
                NestedScrollView nestedScrollView2 = nestedScrollView;
                // scroll back to the top
                nestedScrollView2.smoothScrollBy(0 - nestedScrollView2.getScrollX(), 0 - nestedScrollView2.getScrollY());
                return;
            case 9:
                // The shown income entries are set first, then the shown expense entries, each
                // taken from the view model's chart entries.
                fragment.getViewModel().setShownIncomeEntries(fragment.getViewModel().getChartIncomeEntries());
                fragment.getViewModel().setShownExpenseEntries(fragment.getViewModel().getChartExpenseEntries());
                return;
            case 10:
                try {
                    fragment.adjustLayoutHeight();
                    return;
                } catch (Exception unused9) {
                    return;
                }
            default:
                try {
                    fragment.adjustLayoutHeight();
                    return;
                } catch (Exception unused10) {
                    return;
                }
        }
    }
}
