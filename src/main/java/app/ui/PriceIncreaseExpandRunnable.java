package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs once the price increases list has scrolled to the row the screen was opened for: opens that
 * row's details as a tap on it would (the row's expand listener then records it as expanded). A
 * row already open, or not laid out, is left as it is.
 */
public final class PriceIncreaseExpandRunnable implements Runnable {
    public final int position;
    public final PriceIncreasesFragment fragment;

    public PriceIncreaseExpandRunnable(int position, PriceIncreasesFragment fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder holder = fragment.getBinding23().list.findViewHolderForAdapterPosition(position);
        if (holder instanceof PurchaseRequestTask) {
            PurchaseRequestTask row = (PurchaseRequestTask) holder;
            if (!row.request.expandable.isExpanded()) {
                row.request.expandable.performClick();
            }
        }
    }
}
