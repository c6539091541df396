/*
 * Holds a card row's binding, the Currency it shows and two callbacks, one for navigation actions
 * and one StateHolder2 for dialog state.
 */
package app.ui;

import app.databinding.CardItemBinding;
import app.drawer.ActionCallback;
import app.recycler.BaseViewHolder;
import com.garsanor.subx.vo.Currency;
import kotlin.jvm.internal.Intrinsics;

public final class DialogNavigationViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final StateHolder2 dialogCallback;
    public final CardItemBinding binding;
    public final Currency item;
    public final ActionCallback navigation;

    public DialogNavigationViewHolder(CardItemBinding binding, Currency item, ActionCallback navigationCallback, StateHolder2 dialogCallback) {
        super(binding.getRoot());
        // Only the two callbacks are null-checked; binding and item are not, so a null Currency is
        // accepted.
        Intrinsics.checkNotNullParameter(navigationCallback, "navigationCallback");
        Intrinsics.checkNotNullParameter(dialogCallback, "dialogCallback");
        this.binding = binding;
        this.item = item;
        this.navigation = navigationCallback;
        this.dialogCallback = dialogCallback;
    }
}
