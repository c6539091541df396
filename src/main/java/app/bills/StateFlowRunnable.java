/*
 * Polls the bills fragment on its stateFlowHandler to settle the first scroll. For two seconds
 * after stateFlowStartTime it re-posts itself every 100 ms and re-applies a pending scroll on any
 * tick where the list is already marked scrolled. After that window it removes itself, ends the
 * loading shimmer and, if auto-scroll is on and nothing has scrolled yet, scrolls to the pending
 * target. With no pending target it scrolls to the nearest bill from now on, or to the latest bill
 * when none lies ahead. An exception thrown before the re-post is swallowed and ends the polling.
 */
package app.bills;

import android.os.Handler;
import android.os.SystemClock;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsanor.subx.ui.bills.BillsFragment;
import com.garsanor.subx.vo.BillWithSubscription;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class StateFlowRunnable implements Runnable {
    public final BillsFragment fragment;

    public StateFlowRunnable(BillsFragment billsFragment) {
        this.fragment = billsFragment;
    }

    @Override
    public final void run() {
        BillsFragment billsFragment = this.fragment;
        try {
            // Re-posts itself every 100 ms for two seconds, then scrolls to the upcoming (or latest) bill.
            if (SystemClock.elapsedRealtime() - billsFragment.stateFlowStartTime <= 2000) {
                // Inside the window a pending scroll is re-applied only once something has marked
                // the list scrolled; otherwise the tick just re-posts.
                if (billsFragment.isScrolled && BillsFragment.hasPendingScroll(billsFragment)) {
                    BillsFragment.scrollToPending(billsFragment);
                }
                Handler handler = billsFragment.stateFlowHandler;
                handler.postDelayed(this, 100L);
                return;
            }
            Handler handler2 = billsFragment.stateFlowHandler;
            // removeCallbacks drops any copy of this runnable still queued on the handler, so the
            // polling stops for good.
            handler2.removeCallbacks(this);
            billsFragment.getBinding().setIsLoading(false);
            billsFragment.getBinding().loadingShimmer.stopShimmer();
            if (billsFragment.autoScrollEnabled && !billsFragment.isScrolled) {
                if (BillsFragment.hasPendingScroll(billsFragment)) {
                    // isScrolled and lastScrollTime are set before scrolling, the same flags the
                    // data observer checks on the next insertion.
                    billsFragment.isScrolled = true;
                    billsFragment.lastScrollTime = SystemClock.elapsedRealtime();
                    BillsFragment.scrollToPending(billsFragment);
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                Iterable iterable = (Iterable) billsFragment.getViewModel().billList;
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    // Keeps bills dated at or after now; compareValues orders a null date first,
                    // so such a bill is left out.
                    if (ComparisonsKt.compareValues(((BillWithSubscription) obj).getBill().getDate(), calendar) >= 0) {
                        arrayList.add(obj);
                    }
                }
                Iterator it = arrayList.iterator();
                Object obj2 = null;
                // Picks the earliest remaining date, keeping the first of equal dates, so with
                // dates 5, 3, 3 the first 3 wins.
                if (it.hasNext()) {
                    Object next = it.next();
                    if (it.hasNext()) {
                        Comparable date = ((BillWithSubscription) next).getBill().getDate();
                        do {
                            Object next2 = it.next();
                            Comparable date2 = ((BillWithSubscription) next2).getBill().getDate();
                            if (date.compareTo(date2) > 0) {
                                next = next2;
                                date = date2;
                            }
                        } while (it.hasNext());
                    }
                    obj2 = next;
                }
                BillWithSubscription billWithSubscription = (BillWithSubscription) obj2;
                // No bill ahead falls back to the latest bill in billList, again keeping the first
                // of equal dates.
                if (billWithSubscription == null) {
                    Iterator it2 = ((Iterable) billsFragment.getViewModel().billList).iterator();
                    if (it2.hasNext()) {
                        obj2 = it2.next();
                        if (it2.hasNext()) {
                            Comparable date3 = ((BillWithSubscription) obj2).getBill().getDate();
                            do {
                                Object next3 = it2.next();
                                Comparable date4 = ((BillWithSubscription) next3).getBill().getDate();
                                if (date3.compareTo(date4) < 0) {
                                    obj2 = next3;
                                    date3 = date4;
                                }
                            } while (it2.hasNext());
                        }
                    }
                    billWithSubscription = (BillWithSubscription) obj2;
                }
                // With an empty billList the pick is null, indexOf gives -1 and nothing scrolls.
                int index = CollectionsKt.indexOf(billsFragment.getViewModel().billList, billWithSubscription);
                if (index != -1) {
                    billsFragment.isScrolled = true;
                    billsFragment.lastScrollTime = SystemClock.elapsedRealtime();
                    // With scrollLocked the flags still record a scroll, so later checks treat the
                    // list as scrolled although it did not move.
                    if (billsFragment.scrollLocked) {
                        return;
                    }
                    LinearLayoutManager linearLayoutManager = billsFragment.layoutManager;
                    // Offset 0 places the chosen bill at the top edge of the list.
                    linearLayoutManager.scrollToPositionWithOffset(index, 0);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
