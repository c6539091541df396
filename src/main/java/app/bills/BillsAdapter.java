/*
 * Feeds a paged list of bills with their subscriptions into a RecyclerView. Items come from an
 * AsyncPagingDataDiffer, which diffs pages with BillItemDiffCallback on a background dispatcher
 * and reports changes back to this adapter through AdapterListUpdateCallback. The item count,
 * binding and snapshots all read that same differ. Each row uses one layout and one BillViewHolder
 * type, and binding gives the row's expandable layout an ExpandCallback for that item. State
 * restoration starts out prevented and setStrategy can switch the policy later.
 */
package app.bills;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ExpandableItemBinding;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.BillWithSubscription;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.paging.AsyncPagingDataDiffer;
import androidx.paging.ItemSnapshotList;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import kotlinx.coroutines.Dispatchers;

public final class BillsAdapter extends u1.d1_2 {
    public float endMargin;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public boolean pending;
    public final BillsFragmentListener calendarCallback;
    public final BillsFragmentHelper optionsCallback;
    public RecyclerView recyclerView;
    public float startMargin;
    /**
     * One set, shared by the four fields that follow. They all hold this same object, so adding or
     * removing through any one of them is seen through all of them.
     */
    public final HashSet expandedItems = new HashSet();
    /** The open rows, as the fragment and the posted tasks read them. */
    public final HashSet selectedPositions = expandedItems;
    public final HashSet openPositions = expandedItems;
    public final HashSet expandedIds = expandedItems;
    public final HashSet<Integer> expandedPositions = expandedItems;
    /**
     * Diffing runs on the default dispatcher and list updates land on the main one, where
     * AdapterListUpdateCallback turns them into this adapter's change notifications.
     */
    public final AsyncPagingDataDiffer<BillWithSubscription> asyncDiffer = new AsyncPagingDataDiffer<>(BillItemDiffCallback.INSTANCE, new AdapterListUpdateCallback(this), Dispatchers.getMain(), Dispatchers.getDefault());
    /** The paging differ, as the observers read it. */
    public final AsyncPagingDataDiffer<BillWithSubscription> differ = asyncDiffer;

    public BillsAdapter(BillsFragmentHelper billsFragmentHelper, BillsFragmentListener dateSelectListener, androidx.fragment.app.FragmentManager fragmentManager) {
        i9.c_2.r(billsFragmentHelper, "optionsCallback");
        i9.c_2.r(dateSelectListener, "calendarCallback");
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT);
        // The list may restore its scroll position once the first page has been inserted.
        j(new AllowRestorationObserver(this));
        this.optionsCallback = billsFragmentHelper;
        this.calendarCallback = dateSelectListener;
        this.fragmentManager = fragmentManager;
    }

    public final void addLoadStateListener(kotlin.jvm.functions.Function1 listener) {
        this.asyncDiffer.addLoadStateListener(listener);
    }

    public final ItemSnapshotList<BillWithSubscription> getItems() {
        // Gives the same result as snapshot(): the differ's current items, with placeholders
        // counted.
        return this.asyncDiffer.snapshot();
    }

    @Override
    public final int a() {
        return this.asyncDiffer.getItemCount();
    }

    @Override
    public final long b(int i10) {
        // Every position reports -1, whatever the index, so rows carry no stable id and the
        // differ's notifications alone keep them in place.
        return -1L;
    }

    @Override
    public final void e(RecyclerView recyclerView) {
        i9.c_2.r(recyclerView, "recyclerView");
        // Both margins are read as pixel values from dimension resources of the list's own
        // context, and they are set before the bind listener is added.
        this.startMargin = recyclerView.getContext().getResources().getDimension(R.dimen.subscriptions_fragment_sub_cell_bottom_bar_start_margin);
        this.endMargin = recyclerView.getContext().getResources().getDimension(R.dimen.subscriptions_fragment_sub_cell_bottom_bar_end_margin);
        recyclerView.addOnChildAttachStateChangeListener(new BillBindListener(recyclerView, this));
        this.recyclerView = recyclerView;
    }

    @Override
    public final void f(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i10) {
        BillViewHolder billViewHolder = (BillViewHolder) viewHolder;
        // The differ flags the fetch itself, so a placeholder read here triggers the next page.
        Object item = this.asyncDiffer.getItem(i10);
        BillWithSubscription billWithSubscription = (BillWithSubscription) item;
        billViewHolder.bind(billWithSubscription);
        billViewHolder.binding.expandableLayout.setOnExpandListener(new ExpandCallback(this, billWithSubscription, billViewHolder, 0));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder h(RecyclerView recyclerView, int i10) {
        i9.c_2.r(recyclerView, "parent");
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        ExpandableItemBinding expandableItemBindingInflate = (ExpandableItemBinding) androidx.databinding.p_2.g(inflater, R.layout.bills_fragment_bill_cell, recyclerView, false, null);
        i9.c_2.q(expandableItemBindingInflate, "inflate(...)");
        BillsFragmentHelper billsFragmentHelper = this.optionsCallback;
        androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
        return new BillViewHolder(expandableItemBindingInflate, billsFragmentHelper, fragmentManager);
    }

    public final void setStrategy(int i10) {
        this.pending = true;
        // The argument counts from 1 in StateRestorationPolicy order: 1 gives ALLOW, 2
        // PREVENT_WHEN_EMPTY and 3 PREVENT. An argument of 0 or above 3 throws an
        // ArrayIndexOutOfBoundsException, after pending has already been set to true.
        setStateRestorationPolicy(StateRestorationPolicy.values()[i10 - 1]);
    }

    /** The loaded items with their placeholder counts. */
    public final ItemSnapshotList<BillWithSubscription> snapshot() {
        return this.asyncDiffer.snapshot();
    }

    /** Reloads the list from a new paging source. */
    public final void refresh() {
        this.asyncDiffer.refresh();
    }
}
