package app.recycler;

import android.view.ViewGroup;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The common base of the app's list adapters: a ListAdapter of BaseViewHolder rows whose
 * subclasses build their rows from the RecyclerView they are shown in.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends ListAdapter<T, VH> {
    protected BaseListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /** Builds a row for parent, the list that shows it. */
    public abstract VH onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
