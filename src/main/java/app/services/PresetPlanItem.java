/*
 * View holder for one card built from a subscription with its regions and plans, keeping that
 * subscription, the navigation callback, an optional selected id and a Calendar taken at
 * construction.
 */
package app.services;

import java.util.Calendar;

import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;

import app.databinding.CardItemBaseBinding;
import app.recycler.BaseViewHolder;

public final class PresetPlanItem extends BaseViewHolder {

    public static final int STABILITY;
    public final CardItemBaseBinding host;
    public final PresetSubscriptionWithRegionsAndPlans presetSubscription;
    public final NavigationActions navigationCallback;
    /**
     * Boxed Long with no check in the constructor, so it can be null.
     */
    public final Long selectedId;
    public final Calendar calendar;

    static {
        STABILITY = 0;
    }

    public PresetPlanItem(CardItemBaseBinding cardItemBaseBinding, PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans, NavigationActions navigationActions, Long l) {
        super(cardItemBaseBinding.e);
        i9.c_2.r(presetSubscriptionWithRegionsAndPlans, "presetSubscription");
        i9.c_2.r(navigationActions, "navigationCallback");
        this.host = cardItemBaseBinding;
        this.presetSubscription = presetSubscriptionWithRegionsAndPlans;
        this.navigationCallback = navigationActions;
        this.selectedId = l;
        // One Calendar per holder, holding the moment the holder was created.
        this.calendar = Calendar.getInstance();
    }
}
