/*
 * Routes a ListAdapter's callbacks to the letter-named methods, as d1_2 does. Here the item count
 * comes from the list handed to submitList, which the diff callback compares, so no count method
 * is needed.
 */
package u1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ListAdapter under its minified name: the short methods that the adapters override and call,
 * each handing on to the real one.
 */
public abstract class v0_2 extends ListAdapter<Object, RecyclerView.ViewHolder> {

    @SuppressWarnings("unchecked")
    protected v0_2(DiffUtil.ItemCallback<?> diffCallback) {
        // The unchecked cast lets a subclass pass a callback typed for its own items. That
        // callback must still accept every object actually submitted, or the diff fails with
        // ClassCastException.
        super((DiffUtil.ItemCallback<Object>) diffCallback);
    }

    /** onBindViewHolder. */
    public abstract void f(RecyclerView.ViewHolder holder, int position);

    /** onCreateViewHolder. */
    public abstract RecyclerView.ViewHolder h(RecyclerView parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        f(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return h((RecyclerView) parent, viewType);
    }

    /** onAttachedToRecyclerView. */
    public void e(RecyclerView recyclerView) {
        // This calls super directly, because calling the override below would recurse without end.
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        e(recyclerView);
    }

    /** registerAdapterDataObserver. */
    public void j(RecyclerView.AdapterDataObserver observer) {
        registerAdapterDataObserver(observer);
    }

    /** getItem. */
    public Object k(int position) {
        // Reads the current submitted list, so the position must be below its size.
        return getItem(position);
    }
}
