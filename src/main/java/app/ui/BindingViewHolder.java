/*
 * Keeps a row's inflated ItemBaseBinding together with the root view it hands to the base holder.
 */
package app.ui;

import app.databinding.ItemBaseBinding;
import app.recycler.BaseViewHolder;

public final class BindingViewHolder extends BaseViewHolder {
    public final ItemBaseBinding binding;

    public BindingViewHolder(ItemBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
