/*
 * Keeps the bills screen in step with the paged adapter. Whenever RecyclerView reports items
 * inserted or removed, it copies the adapter's current snapshot into the view model's billList and
 * rebuilds everything derived from it: the live data, the empty flag, the first and last year, the
 * calendar markers, the pending total and count, and the no-current-year flag. Both callbacks then
 * pick the nearest bill from now on, or the latest bill when none lies ahead, and store its index.
 * Only the insertion path also moves the selection to the bill's new index and may scroll the list
 * to that bill. It also reads an edge item through the differ when a requested year lies outside
 * the loaded years. All state is kept in the fragment and its view model except hasScrolled, which
 * this observer keeps between callbacks.
 */
package app.bills;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.AsyncPagingDataDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsanor.subx.ui.bills.BillsFragment;
import com.garsanor.subx.vo.BillWithSubscription;
import com.garsanor.subx.vo.BillingEventType;

import app.advices.CommonUtils;
import app.databinding.CalendarFragmentBinding;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BillsDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Becomes true the first time an insertion scrolls to the upcoming bill and stays true, so
     * later insertions pass the scroll gate whatever their index.
     */
    public boolean hasScrolled;
    public final BillsFragment fragment;

    public BillsDataObserver(BillsFragment billsFragment) {
        this.fragment = billsFragment;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        BillsViewModel mergePagedList;
        BillsViewModel mergePagedList2;
        BillsViewModel mergePagedList3;
        // A scroll flagged no more than 100 ms before this insertion is reset, so the scroll
        // target below is worked out again for the new items; an older scroll flag stays set and
        // blocks the automatic scroll.
        if (this.fragment.isScrolled && SystemClock.elapsedRealtime() - this.fragment.lastScrollTime <= 100) {
            this.fragment.isScrolled = false;
        }
        Calendar calendar = Calendar.getInstance();
        BillsAdapter adapter = this.fragment.adapter;
        // Only the first selected position is used. billList still holds the previous snapshot at
        // this point, because it is replaced only after the selection is remapped, so num indexes
        // the old list.
        Integer num = (Integer) CollectionsKt.firstOrNull(adapter.selectedPositions);
        if (num != null) {
            BillsFragment billsFragment = this.fragment;
            if (!((Collection) billsFragment.getViewModel().billList).isEmpty() && num.intValue() < billsFragment.getViewModel().billList.size()) {
                // Keep the selection on the same bill after items were inserted.
                BillWithSubscription billWithSubscription = (BillWithSubscription) billsFragment.getViewModel().billList.get(num);
                BillsAdapter billsAdapter = billsFragment.adapter;
                // indexOf matches by equals in the new snapshot. For example, a selection at 3
                // with two bills inserted before it gives newIndex 5, so the set is cleared and
                // then holds 5. A bill that is gone gives -1 and leaves the selection empty.
                int newIndex = billsAdapter.snapshot().getItems().indexOf(billWithSubscription);
                if (num.intValue() != newIndex) {
                    BillsAdapter billsAdapter2 = billsFragment.adapter;
                    billsAdapter2.selectedPositions.clear();
                    if (newIndex != -1) {
                        BillsAdapter billsAdapter3 = billsFragment.adapter;
                        billsAdapter3.selectedPositions.add(newIndex);
                    }
                }
            }
        }
        mergePagedList = this.fragment.getViewModel();
        BillsAdapter billsAdapter4 = this.fragment.adapter;
        List items = billsAdapter4.snapshot().getItems();
        // From here on billList is the adapter's new snapshot, and every later lookup in this
        // method reads it.
        mergePagedList.billList = items;
        MutableLiveData liveData = this.fragment.getViewModel().billsLiveData;
        BillsAdapter billsAdapter5 = this.fragment.adapter;
        liveData.setValue(billsAdapter5.snapshot().getItems());
        CalendarFragmentBinding binding = this.fragment.getBinding();
        BillsAdapter billsAdapter6 = this.fragment.adapter;
        binding.setEmpty(billsAdapter6.snapshot().getItems().isEmpty());
        BillsAdapter billsAdapter7 = this.fragment.adapter;
        // firstYear and lastYear come from the first and last snapshot items and serve as the
        // loaded year range. On an empty snapshot both keep their previous values.
        BillWithSubscription billWithSubscription2 = (BillWithSubscription) CollectionsKt.firstOrNull(billsAdapter7.snapshot().getItems());
        BillsAdapter billsAdapter8 = this.fragment.adapter;
        BillWithSubscription billWithSubscription3 = (BillWithSubscription) CollectionsKt.lastOrNull(billsAdapter8.snapshot().getItems());
        if (billWithSubscription2 != null) {
            mergePagedList3 = this.fragment.getViewModel();
            mergePagedList3.firstYear = CommonUtils.billDateField(billWithSubscription2, 1);
        }
        if (billWithSubscription3 != null) {
            mergePagedList2 = this.fragment.getViewModel();
            mergePagedList2.lastYear = CommonUtils.billDateField(billWithSubscription3, 1);
        }
        // calendarEvents is rebuilt from scratch with one pair per bill: its date as a local date
        // in the device zone, and a flag that is true when the bill has an amount or is an
        // END_OF_DISCOUNT event. Several pairs for the same date are all kept.
        this.fragment.getViewModel().calendarEvents.clear();
        BillsAdapter billsAdapter9 = this.fragment.adapter;
        for (BillWithSubscription billWithSubscription : (List<BillWithSubscription>) billsAdapter9.snapshot().getItems()) {
            this.fragment.getViewModel().calendarEvents.add(new Pair<>(LocalDateTime.ofInstant(billWithSubscription.getBill().getDate().toInstant(), ZoneId.systemDefault()).toLocalDate(), Boolean.valueOf(billWithSubscription.getBill().getAmount() != null || billWithSubscription.getBill().getType() == BillingEventType.END_OF_DISCOUNT)));
        }
        // Today's position and the calendar redraw come after calendarEvents is rebuilt, so the
        // markers match the new list.
        this.fragment.getViewModel().updateTodayPosition(this.fragment.today);
        this.fragment.getBinding().billsCalendar.notifyCalendarChanged();
        mergePagedList = this.fragment.getViewModel();
        // Animates the total of the pending bills (totalAmount with true) and their count, both
        // taken from the new billList.
        BillsFragment.animateValues(this.fragment, mergePagedList.totalAmount(this.fragment.getViewModel().filterPendingBills(this.fragment.getViewModel().billList), true), this.fragment.getViewModel().countPendingBills(this.fragment.getViewModel().billList));
        CalendarFragmentBinding binding2 = this.fragment.getBinding();
        mergePagedList3 = this.fragment.getViewModel();
        binding2.setNoCurrentYearBills(!BillsViewModel.hasBillInCurrentYear(this.fragment.getViewModel().billList));
        // Nearest bill from today on, else the latest bill.
        Iterable iterable = (Iterable) this.fragment.getViewModel().billList;
        ArrayList arrayList = new ArrayList();
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // compareValues keeps bills dated at or after this moment. It orders a null date
            // before any value, so such a bill is left out.
            if (ComparisonsKt.compareValues(((BillWithSubscription) next).getBill().getDate(), calendar) >= 0) {
                arrayList.add(next);
            }
        }
        // Finds the earliest date in one pass. The current pick is replaced only by a strictly
        // earlier date, so with dates 5, 3, 3 the first 3 wins; an empty list leaves the pick
        // null.
        Iterator it3 = arrayList.iterator();
        Object next2 = null;
        if (it3.hasNext()) {
            next2 = it3.next();
            if (it3.hasNext()) {
                Comparable date = ((BillWithSubscription) next2).getBill().getDate();
                do {
                    Object next3 = it3.next();
                    Comparable date2 = ((BillWithSubscription) next3).getBill().getDate();
                    if (date.compareTo(date2) > 0) {
                        next2 = next3;
                        date = date2;
                    }
                } while (it3.hasNext());
            }
        }
        BillWithSubscription billWithSubscription4 = (BillWithSubscription) next2;
        // When no bill lies ahead, the fallback is the latest bill of the whole list, again
        // keeping the first of equal dates. An empty billList leaves it null and skips everything
        // below.
        if (billWithSubscription4 == null) {
            Iterator it4 = ((Iterable) this.fragment.getViewModel().billList).iterator();
            if (it4.hasNext()) {
                next2 = it4.next();
                if (it4.hasNext()) {
                    Comparable date3 = ((BillWithSubscription) next2).getBill().getDate();
                    do {
                        Object next4 = it4.next();
                        Comparable date4 = ((BillWithSubscription) next4).getBill().getDate();
                        if (date3.compareTo(date4) < 0) {
                            next2 = next4;
                            date3 = date4;
                        }
                    } while (it4.hasNext());
                }
            }
            billWithSubscription4 = (BillWithSubscription) next2;
        }
        if (billWithSubscription4 != null) {
            BillsFragment billsFragment2 = this.fragment;
            int upcomingIndex = billsFragment2.getViewModel().billList.indexOf(billWithSubscription4);
            if (upcomingIndex != -1) {
                // upcomingIndex is always updated, but scrollIndex, initialIndex and the automatic
                // scroll happen only while the list is not marked scrolled.
                billsFragment2.getViewModel().upcomingIndex = upcomingIndex;
                if (!billsFragment2.isScrolled) {
                    billsFragment2.getViewModel().scrollIndex = upcomingIndex;
                    billsFragment2.getViewModel().initialIndex = upcomingIndex;
                    // The second pick takes bills whose year field is at least the current year
                    // (Calendar.get(1) is YEAR), then the earliest of them, else the latest bill.
                    // It only decides whether to scroll; the scroll itself still goes to
                    // upcomingIndex.
                    Iterable iterable2 = (Iterable) billsFragment2.getViewModel().billList;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj : iterable2) {
                        if (CommonUtils.billDateField((BillWithSubscription) obj, 1) >= calendar.get(1)) {
                            arrayList2.add(obj);
                        }
                    }
                    Iterator it5 = arrayList2.iterator();
                    Object next5 = null;
                    if (it5.hasNext()) {
                        next5 = it5.next();
                        if (it5.hasNext()) {
                            Comparable date5 = ((BillWithSubscription) next5).getBill().getDate();
                            do {
                                Object next6 = it5.next();
                                Comparable date6 = ((BillWithSubscription) next6).getBill().getDate();
                                if (date5.compareTo(date6) > 0) {
                                    next5 = next6;
                                    date5 = date6;
                                }
                            } while (it5.hasNext());
                        }
                    }
                    BillWithSubscription billWithSubscription5 = (BillWithSubscription) next5;
                    if (billWithSubscription5 == null) {
                        Iterator it6 = ((Iterable) billsFragment2.getViewModel().billList).iterator();
                        if (it6.hasNext()) {
                            next5 = it6.next();
                            if (it6.hasNext()) {
                                Comparable date7 = ((BillWithSubscription) next5).getBill().getDate();
                                do {
                                    Object next7 = it6.next();
                                    Comparable date8 = ((BillWithSubscription) next7).getBill().getDate();
                                    if (date7.compareTo(date8) < 0) {
                                        next5 = next7;
                                        date7 = date8;
                                    }
                                } while (it6.hasNext());
                            }
                        }
                        billWithSubscription5 = (BillWithSubscription) next5;
                    }
                    if (billWithSubscription5 != null) {
                        int yearIndex = billsFragment2.getViewModel().billList.indexOf(billWithSubscription5);
                        // The scroll goes ahead when auto-scroll is on, when the year-based index
                        // has reached minScrollIndex, or when this observer has scrolled before.
                        // For example, with minScrollIndex 10, yearIndex 4 and the other two
                        // false, nothing happens and the loading state stays on.
                        if (yearIndex != -1 && (billsFragment2.autoScrollEnabled || yearIndex >= billsFragment2.getViewModel().minScrollIndex || this.hasScrolled)) {
                            // The flags and the time are recorded even when scrollLocked blocks
                            // the actual scroll, so the 100 ms check at the top of the next
                            // insertion can reset them.
                            billsFragment2.isScrolled = true;
                            this.hasScrolled = true;
                            billsFragment2.lastScrollTime = SystemClock.elapsedRealtime();
                            if (!billsFragment2.scrollLocked) {
                                LinearLayoutManager linearLayoutManager = billsFragment2.layoutManager;
                                // Offset 0 places the upcoming bill at the top edge of the list.
                                linearLayoutManager.scrollToPositionWithOffset(upcomingIndex, 0);
                            }
                            // The loading state and shimmer end only once a scroll target has been
                            // accepted here.
                            billsFragment2.getBinding().setIsLoading(false);
                            billsFragment2.getBinding().loadingShimmer.stopShimmer();
                        }
                    }
                }
            }
        }
        // Requested-year handling runs only when a request is flagged and the requested year and
        // both range bounds are set (-1 means unset).
        if (this.fragment.getViewModel().yearRequested && this.fragment.getViewModel().requestedYear != -1 && this.fragment.getViewModel().firstYear != -1 && this.fragment.getViewModel().lastYear != -1) {
            // A requested year inside the loaded range, for example 2021 within 2019 to 2023, is
            // satisfied, so the request is cleared and nothing loads.
            if (this.fragment.getViewModel().firstYear <= this.fragment.getViewModel().requestedYear && this.fragment.getViewModel().lastYear >= this.fragment.getViewModel().requestedYear) {
                this.fragment.getViewModel().requestedYear = -1;
                this.fragment.getViewModel().yearRequested = false;
                return;
            }
            // Reading an edge item makes paging load further pages.
            if (this.fragment.getViewModel().requestedYear > this.fragment.getViewModel().lastYear) {
                BillsAdapter billsAdapter10 = this.fragment.adapter;
                if (billsAdapter10 != null) {
                    // billList was just set to the snapshot, so size - 1 is the last loaded
                    // position, the end that paging appends after.
                    int size = this.fragment.getViewModel().billList.size() - 1;
                    AsyncPagingDataDiffer asyncDiffer = billsAdapter10.differ;
                    try {
                        // getItem marks the read as the list's own, so paging loads further; the
                        // returned item is not used.
                        asyncDiffer.getItem(size);
                        return;
                    } finally {
                    }
                }
                return;
            }
            // A requested year before the first loaded year reads position 0, the edge that paging
            // prepends before.
            if (this.fragment.getViewModel().requestedYear < this.fragment.getViewModel().firstYear) {
                BillsAdapter billsAdapter11 = this.fragment.adapter;
                if (billsAdapter11 != null) {
                    AsyncPagingDataDiffer asyncDiffer2 = billsAdapter11.differ;
                    try {
                        asyncDiffer2.getItem(0);
                        return;
                    } finally {
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        BillsViewModel mergePagedList;
        BillsViewModel mergePagedList2;
        BillsViewModel mergePagedList3;
        Calendar calendar = Calendar.getInstance();
        mergePagedList = this.fragment.getViewModel();
        BillsAdapter billsAdapter = this.fragment.adapter;
        List items = billsAdapter.snapshot().getItems();
        // billList is replaced before anything derived from it, so the totals and the index below
        // read the list without the removed items.
        mergePagedList.billList = items;
        MutableLiveData liveData = this.fragment.getViewModel().billsLiveData;
        BillsAdapter billsAdapter2 = this.fragment.adapter;
        liveData.setValue(billsAdapter2.snapshot().getItems());
        CalendarFragmentBinding binding = this.fragment.getBinding();
        BillsAdapter billsAdapter3 = this.fragment.adapter;
        binding.setEmpty(billsAdapter3.snapshot().getItems().isEmpty());
        BillsAdapter billsAdapter4 = this.fragment.adapter;
        BillWithSubscription billWithSubscription = (BillWithSubscription) CollectionsKt.firstOrNull(billsAdapter4.snapshot().getItems());
        BillsAdapter billsAdapter5 = this.fragment.adapter;
        BillWithSubscription billWithSubscription2 = (BillWithSubscription) CollectionsKt.lastOrNull(billsAdapter5.snapshot().getItems());
        if (billWithSubscription != null) {
            mergePagedList3 = this.fragment.getViewModel();
            mergePagedList3.firstYear = CommonUtils.billDateField(billWithSubscription, 1);
        }
        if (billWithSubscription2 != null) {
            mergePagedList2 = this.fragment.getViewModel();
            mergePagedList2.lastYear = CommonUtils.billDateField(billWithSubscription2, 1);
        }
        this.fragment.getViewModel().calendarEvents.clear();
        BillsAdapter billsAdapter6 = this.fragment.adapter;
        for (BillWithSubscription billWithSubscription3 : (List<BillWithSubscription>) billsAdapter6.snapshot().getItems()) {
            this.fragment.getViewModel().calendarEvents.add(new Pair<>(LocalDateTime.ofInstant(billWithSubscription3.getBill().getDate().toInstant(), ZoneId.systemDefault()).toLocalDate(), Boolean.valueOf(billWithSubscription3.getBill().getAmount() != null || billWithSubscription3.getBill().getType() == BillingEventType.END_OF_DISCOUNT)));
        }
        this.fragment.getViewModel().updateTodayPosition(this.fragment.today);
        this.fragment.getBinding().billsCalendar.notifyCalendarChanged();
        BillsFragment billsFragment = this.fragment;
        BillsFragment.animateValues(billsFragment, billsFragment.getViewModel().totalAmount(this.fragment.getViewModel().filterPendingBills(this.fragment.getViewModel().billList), true), this.fragment.getViewModel().countPendingBills(this.fragment.getViewModel().billList));
        CalendarFragmentBinding binding2 = this.fragment.getBinding();
        mergePagedList = this.fragment.getViewModel();
        binding2.setNoCurrentYearBills(!BillsViewModel.hasBillInCurrentYear(this.fragment.getViewModel().billList));
        Iterable iterable = (Iterable) this.fragment.getViewModel().billList;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            // Same filter as on insertion: only bills dated at or after now, with null dates
            // ordered first and so excluded.
            if (ComparisonsKt.compareValues(((BillWithSubscription) obj).getBill().getDate(), calendar) >= 0) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        Object next = null;
        if (it.hasNext()) {
            next = it.next();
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
        }
        BillWithSubscription billWithSubscription4 = (BillWithSubscription) next;
        // No bill ahead falls back to the latest bill; an empty list leaves it null and the
        // indices untouched.
        if (billWithSubscription4 == null) {
            Iterator it2 = ((Iterable) this.fragment.getViewModel().billList).iterator();
            if (it2.hasNext()) {
                next = it2.next();
                if (it2.hasNext()) {
                    Comparable date3 = ((BillWithSubscription) next).getBill().getDate();
                    do {
                        Object next3 = it2.next();
                        Comparable date4 = ((BillWithSubscription) next3).getBill().getDate();
                        if (date3.compareTo(date4) < 0) {
                            next = next3;
                            date3 = date4;
                        }
                    } while (it2.hasNext());
                }
            }
            billWithSubscription4 = (BillWithSubscription) next;
        }
        if (billWithSubscription4 != null) {
            BillsFragment billsFragment2 = this.fragment;
            int index = CollectionsKt.indexOf(billsFragment2.getViewModel().billList, billWithSubscription4);
            // Unlike insertion, all three indices are set here whatever isScrolled is, and no
            // scroll is started.
            if (index != -1) {
                billsFragment2.getViewModel().upcomingIndex = index;
                billsFragment2.getViewModel().scrollIndex = index;
                billsFragment2.getViewModel().initialIndex = index;
            }
        }
    }
}
