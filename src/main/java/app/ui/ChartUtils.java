/*
 * View holder for a list row that keeps the row's generated binding together with a delay in
 * milliseconds supplied by its creator.
 */
package app.ui;

import app.recycler.BaseViewHolder;
import app.databinding.ItemRowBinding;

public final class ChartUtils extends BaseViewHolder {

    public final long delayMillis;
    public final ItemRowBinding binding;

    public ChartUtils(ItemRowBinding itemRowBinding, long delayMillis) {
        super(itemRowBinding.getRoot());
        this.binding = itemRowBinding;
        this.delayMillis = delayMillis;
    }
}
