/*
 * Pairs a list binding with the home data callback in one recycler view holder; as in the card
 * holder, a null callback throws before either field is set.
 */
package app.home;

import app.databinding.AbstractListBinding;
import kotlin.jvm.internal.Intrinsics;
import app.recycler.BaseViewHolder;

public final class ListCellViewHolder extends BaseViewHolder {
    public static final int TYPE_CELL = 0;
    public final AbstractListBinding binding;
    public final HomeDataCallback callback;

    public ListCellViewHolder(AbstractListBinding binding, HomeDataCallback callback) {
        super(binding.e);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = binding;
        this.callback = callback;
    }
}
