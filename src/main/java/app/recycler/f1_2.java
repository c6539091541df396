package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.AdapterDataObserver under its minified name: d is onItemRangeInserted, e
 * onItemRangeRemoved and f onItemRangeMoved (from and to positions).
 */
public abstract class f1_2 extends RecyclerView.AdapterDataObserver {

    public void d(int positionStart, int itemCount) {
    }

    public void e(int positionStart, int itemCount) {
    }

    public void f(int fromPosition, int toPosition) {
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        d(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        e(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        f(fromPosition, toPosition);
    }
}
