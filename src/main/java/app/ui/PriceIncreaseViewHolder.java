package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ExpandableServiceBinding;

/**
 * Row holder of the price-increases list: its binding, the time the list was last seen (planId, as
 * the adapter reads it; newer increases are marked) and the screen's controller.
 */
public final class PriceIncreaseViewHolder extends RecyclerView.ViewHolder {
    public final ExpandableServiceBinding binding;
    public final Long planId;
    public final PriceIncreasesController host;

    public PriceIncreaseViewHolder(ExpandableServiceBinding binding, Long planId, PriceIncreasesController host) {
        super(binding.getRoot());
        this.binding = binding;
        this.planId = planId;
        this.host = host;
    }
}
