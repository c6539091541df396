/*
 * View holder for one region card, keeping the subscription, the region it shows, the navigation
 * callback, an optional selected id and a Calendar taken at construction.
 */
package app.services;

import com.garsanor.subx.vo.PresetRegion;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;

import java.util.Calendar;

import app.databinding.MaterialCardBinding2;
import app.recycler.BaseViewHolder;

public final class PresetRegionItem extends BaseViewHolder {

    public static final int STABILITY;
    public final MaterialCardBinding2 host;
    public final PresetSubscriptionWithRegionsAndPlans presetSubscription;
    /**
     * The region this card is built for, stored beside the whole subscription it came from.
     */
    public final PresetRegion presetRegion;
    public final NavigationActions navigationCallback;
    /**
     * Boxed and not checked in the constructor, unlike the three arguments before it, so it can be
     * null.
     */
    public final Long selectedId;
    public final Calendar calendar;

    static {
        STABILITY = 0;
    }

    public PresetRegionItem(MaterialCardBinding2 materialCardBinding, PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans, PresetRegion presetRegion, NavigationActions navigationActions, Long l) {
        super(materialCardBinding.e);
        i9.c_2.r(presetSubscriptionWithRegionsAndPlans, "presetSubscription");
        i9.c_2.r(presetRegion, "presetRegion");
        i9.c_2.r(navigationActions, "navigationCallback");
        this.host = materialCardBinding;
        this.presetSubscription = presetSubscriptionWithRegionsAndPlans;
        this.presetRegion = presetRegion;
        this.navigationCallback = navigationActions;
        this.selectedId = l;
        // Set to the time the holder is created.
        this.calendar = Calendar.getInstance();
    }
}
