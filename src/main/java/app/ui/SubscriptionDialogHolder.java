/*
 * View holder that keeps a card item binding, the CountryCode it shows and two callbacks for later
 * use; the constructor passes binding.e to BaseViewHolder.
 */
package app.ui;

import app.databinding.MaterialCardItemBinding;
import app.drawer.ActionCallback;
import com.garsanor.subx.vo.CountryCode;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.recycler.BaseViewHolder;

public final class SubscriptionDialogHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX;
    public final MaterialCardItemBinding binding;
    public final CountryCode subscription;
    public final ActionCallback navigationCallback;
    public final ModelWrapper dialogCallback;

    static {
        DEFAULT_INDEX = 0;
    }

    public SubscriptionDialogHolder(MaterialCardItemBinding binding, CountryCode subscription, ActionCallback navigationCallback, ModelWrapper dialogCallback) {
        super(binding.e);
        // Only the two callbacks are null-checked; subscription may be null, and a null binding
        // already fails at binding.e above.
        Intrinsics.checkNotNullParameter(navigationCallback, "navigationCallback");
        Intrinsics.checkNotNullParameter(dialogCallback, "dialogCallback");
        this.binding = binding;
        this.subscription = subscription;
        this.navigationCallback = navigationCallback;
        this.dialogCallback = dialogCallback;
    }
}
