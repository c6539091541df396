package app.bills;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ExpandableItemBinding;

import com.garsanor.subx.R;
import com.garsanor.subx.vo.BillWithSubscription;

import java.util.ArrayList;
import java.util.HashSet;

import app.runner.a3_2;
import app.runner.b3_2;
import app.runner.e4_2;
import app.runner.v2_2;
import app.runner.z2_2;

/**
 * Adapter whose rows are read from asyncDiffer's pages rather than held in a list of its own.
 */
public final class BillsAdapter extends u1.d1_2 {
    public float endMargin;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public boolean pending;
    public final BillsFragmentListener calendarCallback;
    public final BillsFragmentHelper optionsCallback;
    public RecyclerView recyclerView;
    public float startMargin;
    public final HashSet expandedItems = new HashSet();
    /** The open rows, as the fragment and the posted tasks read them. */
    public final HashSet selectedPositions = expandedItems;
    public final HashSet openPositions = expandedItems;
    public final n1.h_2 asyncDiffer = new n1.h_2(new u1.c_2(this), nd.q.a, id.k0_2.a);

    public BillsAdapter(BillsFragmentHelper billsFragmentHelper, BillsFragmentListener dateSelectListener, androidx.fragment.app.FragmentManager fragmentManager) {
        i9.c_2.r(billsFragmentHelper, "optionsCallback");
        i9.c_2.r(dateSelectListener, "calendarCallback");
        this.c = 3;
        this.a.g();
        // One allowRestoration object is shared by both listeners below, so both act on the same
        // state.
        z2_2 allowRestoration = new z2_2(this);
        j(new a3_2(0, this, allowRestoration));
        addLoadStateListener(new b3_2(this, allowRestoration));
        this.optionsCallback = billsFragmentHelper;
        this.calendarCallback = dateSelectListener;
        this.fragmentManager = fragmentManager;
    }

    public final void addLoadStateListener(kotlin.jvm.functions.Function1 listener) {
        n1.h_2 differ = this.asyncDiffer;
        differ.getClass();
        differ.c.a(listener);
    }

    /**
     * Flattens every page's items in page order and wraps them with the placeholder counts.
     * Example: 2 before, 3 after, pages [a, b] and [c] give counts 2 and 3 around [a, b, c]; empty
     * pages add nothing.
     */
    public final n1.r0_2 getItems() {
        v2_2 presenter = this.asyncDiffer.c.a;
        int placeholdersBefore = presenter.c;
        int placeholdersAfter = presenter.d;
        ArrayList pages = presenter.a;
        ArrayList list = new ArrayList<>();
        for (e4_2 page : (ArrayList<e4_2>) pages) {
            ma.m_2.s1((Iterable) page.b, list);
        }
        return new n1.r0_2(placeholdersBefore, placeholdersAfter, list);
    }

    @Override
    public final int a() {
        return this.asyncDiffer.c.a.f();
    }

    @Override
    public final long b(int i10) {
        // Every position reports -1, so no row carries an id of its own.
        return -1L;
    }

    @Override
    public final void e(RecyclerView recyclerView) {
        i9.c_2.r(recyclerView, "recyclerView");
        this.startMargin = recyclerView.getContext().getResources().getDimension(R.dimen.subscriptions_fragment_sub_cell_bottom_bar_start_margin);
        this.endMargin = recyclerView.getContext().getResources().getDimension(R.dimen.subscriptions_fragment_sub_cell_bottom_bar_end_margin);
        recyclerView.j(new BillBindListener(recyclerView, this));
        this.recyclerView = recyclerView;
    }

    @Override
    public final void f(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i10) {
        BillViewHolder billViewHolder = (BillViewHolder) viewHolder;
        n1.h_2 differ = this.asyncDiffer;
        Object item;
        try {
            // The flag is raised only around the item fetch; the finally clears it even if the
            // fetch throws, so it never stays set for later calls.
            differ.b = true;
            item = differ.c.b(i10);
        } finally {
            differ.b = false;
        }
        BillWithSubscription billWithSubscription = (BillWithSubscription) item;
        billViewHolder.bind(billWithSubscription);
        // Set on every bind so the callback refers to the item bound now, not one from an earlier
        // use of a recycled holder.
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
        this.c = i10;
        a.g();
    }
}
