package app.ui;

import app.databinding.ItemRowBinding;
import app.recycler.BaseViewHolder;

/**
 * Row holder of the notifications inbox: its binding and the time the inbox was last seen, against
 * which newer notifications are shown as unread.
 */
public final class BoundItem extends BaseViewHolder {
    public final ItemRowBinding binding;
    public final long lastSeenTime;

    public BoundItem(ItemRowBinding binding, long lastSeenTime) {
        super(binding.getRoot());
        this.binding = binding;
        this.lastSeenTime = lastSeenTime;
    }
}
