package app.bills;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the bills list restore its scroll position once the first rows are inserted, unless a
 * policy was set on the adapter by then; it then stops observing.
 */
public final class AllowRestorationObserver extends RecyclerView.AdapterDataObserver {
    public final BillsAdapter adapter;

    public AllowRestorationObserver(BillsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        if (!adapter.pending && adapter.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT) {
            adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW);
        }
        adapter.unregisterAdapterDataObserver(this);
    }
}
