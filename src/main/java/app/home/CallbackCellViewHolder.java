/*
 * Holds a card binding and the home data callback in one recycler view holder; a null callback
 * makes the constructor throw before either field is stored.
 */
package app.home;

import app.databinding.ConstraintCardBinding;
import kotlin.jvm.internal.Intrinsics;
import app.recycler.BaseViewHolder;

public final class CallbackCellViewHolder extends BaseViewHolder {
    public static final int TYPE_CELL = 0;
    public final ConstraintCardBinding binding;
    public final HomeDataCallback callback;

    public CallbackCellViewHolder(ConstraintCardBinding binding, HomeDataCallback callback) {
        super(binding.e);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = binding;
        this.callback = callback;
    }
}
