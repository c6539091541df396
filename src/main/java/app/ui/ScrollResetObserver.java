/*
 * Observer of list changes that snaps a LinearLayoutManager to position 0 with zero offset,
 * putting the first item flush at the top; kind decides which of the three overridden callbacks
 * react. Both int arguments are ignored in every callback.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.recycler.f1_2;

// Scrolls the list back to the top when its items change
public final class ScrollResetObserver extends f1_2 {
    /**
     * d scrolls for every kind, e for kinds 0 through 4, and f only for kinds 0 and 1; other
     * combinations do nothing.
     */
    public final int kind;
    public final LinearLayoutManager layoutManager;

    public ScrollResetObserver(LinearLayoutManager linearLayoutManager, int i) {
        this.kind = i;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void d(int i, int i2) {
        int i3 = this.kind;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        switch (i3) {
            case 0:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
            case 1:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
            case 2:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
            case 3:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
            case 4:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
            default:
                // Kinds 5 and above still scroll here, though e and f ignore them.
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
        }
    }

    @Override
    public final void e(int i, int i2) {
        int i3 = this.kind;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        switch (i3) {
            case 0:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
            case 1:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
            case 2:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
            case 3:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
            case 4:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
            default:
                // Kinds 5 and above leave the scroll position unchanged for this callback.
                return;
        }
    }

    @Override
    public final void f(int i, int i2) {
        int i3 = this.kind;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        switch (i3) {
            case 0:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
            case 1:
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                return;
            default:
                // Only kinds 0 and 1 reset on this callback; kinds 2 and up keep their position.
                return;
        }
    }
}
