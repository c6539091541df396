/*
 * Wraps a summary row binding with a StateHolder for the adapter; the row view given to the
 * superclass is taken from the binding.
 */
package app.bills;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SummaryRowBinding;

public final class BillItemViewHolder extends RecyclerView.ViewHolder {
    public final SummaryRowBinding binding;
    public final StateHolder callback;

    public BillItemViewHolder(SummaryRowBinding binding, StateHolder callback) {
        super(binding.e);
        this.binding = binding;
        this.callback = callback;
    }
}
