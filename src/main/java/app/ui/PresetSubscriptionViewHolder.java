/*
 * Ties one list row's view binding to the PresetSubscriptionWithRegionsAndPlans it shows and to an
 * AddDiscountNotificationRouter; all three fields are final and fixed at construction.
 */
package app.ui;

import app.databinding.SubscriptionItemBinding;
import app.recycler.BaseViewHolder;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;

/**
 * @brief ViewHolder class for a preset subscription item.
 *
 * Holds the item binding, the preset subscription and the navigation callback.
 */
public final class PresetSubscriptionViewHolder extends BaseViewHolder {
    public final SubscriptionItemBinding binding;
    public final PresetSubscriptionWithRegionsAndPlans presetSubscription;
    public final AddDiscountNotificationRouter navigationCallback;

    public PresetSubscriptionViewHolder(SubscriptionItemBinding binding, PresetSubscriptionWithRegionsAndPlans presetSubscription, AddDiscountNotificationRouter navigationCallback) {
        // binding is dereferenced here, so it must be non-null, while the other two arguments go
        // through i9.c_2.r.
        super(binding.e);
        i9.c_2.r(presetSubscription, "presetSubscription");
        i9.c_2.r(navigationCallback, "navigationCallback");
        this.binding = binding;
        this.presetSubscription = presetSubscription;
        this.navigationCallback = navigationCallback;
    }
}
