/*
 * Routes the standard adapter callbacks that RecyclerView calls to the letter-named methods.
 * Subclasses must supply a, f and h, while b and e fall back to RecyclerView.Adapter's own
 * behaviour unless overridden.
 */
package u1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under its minified name: the short methods that the adapters override and
 * call, each handing on to the real one.
 */
public abstract class d1_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** getItemCount. */
    public abstract int a();

    @Override
    public int getItemCount() {
        return a();
    }

    /** getItemId. */
    public long b(int position) {
        // This calls super directly, because calling getItemId here would go back through the
        // override below and recurse without end.
        return super.getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return b(position);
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
        // The cast holds only when the parent is a RecyclerView; any other ViewGroup throws
        // ClassCastException.
        return h((RecyclerView) parent, viewType);
    }

    /** onAttachedToRecyclerView. */
    public void e(RecyclerView recyclerView) {
        // This calls super for the same reason as b: going through the override would recurse.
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
}
