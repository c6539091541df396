/*
 * Reacts to an observed value by updating one of three screens, picked by the kind given at
 * construction. For kind 1 the value is a Currency, stored as the helper fragment's filter. For
 * any other kind it is a SystemParameter, whose text is parsed into a CountryCode and stored as
 * the screen's current region; the screen's chosen subscription is then selected again. On the
 * services screen the earlier region and plan are also selected again, in subscription, region,
 * plan order.
 */
package app.ui;

import java.util.Iterator;
import app.services.ServicesFragment2;
import app.services.ServicesNavigator;
import com.garsanor.subx.vo.Currency;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.PresetRegionWithPlans;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.SystemParameter;

/**
 * Applies region and currency updates to the screen that owns it; {@code kind} selects the screen.
 */
public final class ChangeObserver implements androidx.lifecycle.g0_2 {
    
    /**
     * 0 routes to AddDiscountNotificationFragment, 1 to NewServiceHelper and any other value to
     * ServicesFragment2; target must be an instance of the matching class or the cast in d throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * obj must be a SystemParameter for kind 0 and the default branch, and a Currency for kind 1.
     */
    @Override
    public final void d(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AddDiscountNotificationFragment addDiscountNotificationFragment = (AddDiscountNotificationFragment) target;
                SystemParameter systemParameter = (SystemParameter) obj;
                kotlin.reflect.KProperty[] delegatedProperties = AddDiscountNotificationFragment.bindingDelegates;
                i9.c_2.r(addDiscountNotificationFragment, "this$0");
                androidx.lifecycle.ViewModelLazy viewModelLazy = addDiscountNotificationFragment.viewModel;
                i9.c_2.r(systemParameter, "systemParameter");
                // CountryCode.valueOf throws when the parameter's value names no constant, so any
                // such value falls back to NOREGION and never leaves the old region in place.
                try {
                    CountryCode valueOf = CountryCode.valueOf(systemParameter.getValue());
                    ((PresetViewModel) viewModelLazy.getValue()).selectedSubscription = valueOf;
                } catch (Exception unused) {
                    ((PresetViewModel) viewModelLazy.getValue()).selectedSubscription = CountryCode.NOREGION;
                }
                // With no discount subscription set, only the region changes; otherwise the same
                // subscription is selected again so the new region takes effect.
                PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans = addDiscountNotificationFragment.discount;
                if (presetSubscriptionWithRegionsAndPlans != null) {
                    addDiscountNotificationFragment.presetsCallbacks.selectSubscription(presetSubscriptionWithRegionsAndPlans, true);
                }
                break;
            case 1:
                NewServiceHelper newServiceHelper = (NewServiceHelper) target;
                Currency currency2 = (Currency) obj;
                i9.c_2.r(newServiceHelper, "this$0");
                i9.c_2.r(currency2, "currency");
                // Only the field is set; nothing here refreshes the fragment.
                newServiceHelper.fragment.filter = currency2;
                break;
            default:
                ServicesFragment2 servicesFragment2 = (ServicesFragment2) target;
                SystemParameter systemParameter2 = (SystemParameter) obj;
                kotlin.reflect.KProperty[] delegatedProperties2 = ServicesFragment2.bindingProperties;
                i9.c_2.r(servicesFragment2, "this$0");
                i9.c_2.r(systemParameter2, "systemParameter");
                // Same parse-or-NOREGION rule as case 0, stored on the services view model's
                // region.
                try {
                    CountryCode valueOf2 = CountryCode.valueOf(systemParameter2.getValue());
                    servicesFragment2.getViewModel().region = valueOf2;
                } catch (Exception unused2) {
                    servicesFragment2.getViewModel().region = CountryCode.NOREGION;
                }
                PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans2 = servicesFragment2.service;
                if (presetSubscriptionWithRegionsAndPlans2 != null) {
                    ServicesNavigator servicesNavigator = servicesFragment2.navigator;
                    servicesNavigator.selectSubscription(presetSubscriptionWithRegionsAndPlans2, true);
                    Object match = null;
                    // With a plan chosen, the plan's own region is looked up instead of the view
                    // model region; without one, the else branch selects the region matching the
                    // value parsed above.
                    PresetPlanWithRelations presetPlanWithRelations = servicesFragment2.plan;
                    if (presetPlanWithRelations != null) {
                        // Linear search for the first preset region whose region equals the plan's
                        // region by ==; next ends null when none matches.
                        Iterator it = presetSubscriptionWithRegionsAndPlans2.getPresetRegions().iterator();
                        Object next;
                        while (true) {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                            if (((PresetRegionWithPlans) next).getPresetRegion().getRegion() == presetPlanWithRelations.getPresetRegion().getPresetRegion().getRegion()) {
                                break;
                            }
                        }
                        PresetRegionWithPlans presetRegionWithPlans = (PresetRegionWithPlans) next;
                        // If the plan's region is absent from this subscription, neither a region
                        // nor a plan is selected.
                        if (presetRegionWithPlans != null) {
                            servicesNavigator.selectRegion(presetSubscriptionWithRegionsAndPlans2, presetRegionWithPlans, true);
                            for (Object next2 : presetRegionWithPlans.getPresetPlans()) {
                                // Plans are matched by preset plan id; for example a saved plan
                                // with id 12 selects the first preset plan in this region whose id
                                // is also 12.
                                if (((PresetPlanWithCurrency) next2).getPresetPlan().getPresetPlanId() == presetPlanWithRelations.getPresetPlan().getPresetPlanId()) {
                                    match = next2;
                                    break;
                                }
                            }
                            PresetPlanWithCurrency presetPlanWithCurrency = (PresetPlanWithCurrency) match;
                            if (presetPlanWithCurrency != null) {
                                // Runs after selectRegion so the region is in place before the
                                // plan under it is selected.
                                servicesNavigator.selectPlan(presetSubscriptionWithRegionsAndPlans2, presetRegionWithPlans.getPresetRegion(), presetPlanWithCurrency, true);
                            }
                        }
                    } else {
                        // match is still null here because the plan branch did not run.
                        for (Object next3 : presetSubscriptionWithRegionsAndPlans2.getPresetRegions()) {
                            if (((PresetRegionWithPlans) next3).getPresetRegion().getRegion() == servicesFragment2.getViewModel().region) {
                                match = next3;
                                break;
                            }
                        }
                        PresetRegionWithPlans presetRegionWithPlans2 = (PresetRegionWithPlans) match;
                        // When no preset region matches, nothing is selected.
                        if (presetRegionWithPlans2 != null) {
                            servicesNavigator.selectRegion(presetSubscriptionWithRegionsAndPlans2, presetRegionWithPlans2, true);
                        }
                    }
                }
                break;
        }
    }
}
