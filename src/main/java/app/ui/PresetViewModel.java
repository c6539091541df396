/*
 * Exposes the preset subscriptions with their regions and plans, and the DEFAULT_REGION system
 * parameter. It also keeps a region selection that is recomputed through a PlanSearchFilter
 * whenever either the presets or the regions change. filterActiveRegions trims each subscription
 * down to the regions that have a plan valid today, and keeps only the subscriptions that still
 * have a region.
 */
package app.ui;

import util.DateUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;

import app.repository.PresetQueries;
import app.repository.SystemParameterQueries;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetRegionWithPlans;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public final class PresetViewModel extends ViewModel {

    public final f0_2<Object> defaultRegion;
    public final androidx.lifecycle.LiveData presets;
    public CountryCode selectedSubscription;
    public String searchText;
    public final f0_2 regions;
    public final e0_2 regionSelection;
    public final f0_2 activeRegions;

    public PresetViewModel(PresetQueries presetRepository, SystemParameterQueries systemParameterRepository) {

        this.regionSelection = new e0_2();
        this.regions = new f0_2();
        this.searchText = "";
        this.activeRegions = new f0_2();

        // The DEFAULT_REGION key is looked up once here, and its values come through the returned
        // LiveData.
        androidx.lifecycle.LiveData presets = presetRepository.getAllPresetSubscriptions();


        androidx.lifecycle.LiveData defaultRegion = systemParameterRepository.getSystemParameter("DEFAULT_REGION");


        this.presets = presets;
        this.defaultRegion = new f0_2<>();
        // Follows the stored parameter; the dialog may also set it itself.
        this.defaultRegion.l(defaultRegion, this.defaultRegion::i);

        PlanSearchFilter filter1 = new PlanSearchFilter(this, 0);
        this.regionSelection.l(presets, new ObserverAdapter(2, filter1));

        PlanSearchFilter filter2 = new PlanSearchFilter(this, 1);
        this.regionSelection.l(regions, new ObserverAdapter(2, filter2));
    }

    /**
     * Mutates its input: each subscription's region list is replaced in place before the filtered
     * list is built, so callers holding the original list also see the trimmed regions.
     */
    public static final ArrayList filterActiveRegions(PresetViewModel this$0, List list) {

        Calendar now = Calendar.getInstance();

        // For example, take a subscription with region A, holding a plan valid since last month
        // with no end date, and region B, whose only plan ended last week: it keeps only A. A
        // subscription whose only region has a plan that starts next month ends up with no
        // regions.
        for (PresetSubscriptionWithRegionsAndPlans presetSubscriptionWithRegionsAndPlans : (List<PresetSubscriptionWithRegionsAndPlans>) list) {
            Iterable iterable = (Iterable) presetSubscriptionWithRegionsAndPlans.getPresetRegions();
            ArrayList regions = new ArrayList<>();
            for (Object obj : iterable) {
                PresetRegionWithPlans presetRegionWithPlans = (PresetRegionWithPlans) obj;

                // A region with no plans at all is dropped without checking any dates.
                boolean hasPlans = !((Collection) presetRegionWithPlans.getPresetPlans()).isEmpty();
                if (hasPlans) {
                    // a region stays only if one of its plans is valid today
                    boolean hasActivePlan = false;
                    for (PresetPlanWithCurrency plan : (Iterable<PresetPlanWithCurrency>) presetRegionWithPlans.getPresetPlans()) {
                        Calendar validFromDate = plan.getPresetPlan().getValidFromDate();
                        // A plan counts when util.DateUtils.compareDates(validFrom, now) <= 0 and validUntil is
                        // either null (open-ended) or util.DateUtils.compareDates(validUntil, now) >= 0.
                        if (util.DateUtils.compareDates(validFromDate, now) <= 0 && (plan.getPresetPlan().getValidUntilDate() == null || util.DateUtils.compareDates(plan.getPresetPlan().getValidUntilDate(), now) >= 0)) {
                            hasActivePlan = true;
                            break;
                        }
                    }

                    if (hasActivePlan) {
                        regions.add(obj);
                    }
                }
            }
            // The region list is replaced with a new list even when no region was dropped.
            presetSubscriptionWithRegionsAndPlans.setPresetRegions(regions);
        }

        Iterable iterable2 = (Iterable) list;
        ArrayList arrayList2 = new ArrayList<>();
        for (Object obj2 : iterable2) {
            Object obj3 = (Object) obj2;

            // The XOR with true negates isEmpty, so only subscriptions with at least one region
            // left are returned, in their original order.
            if (((Collection) ((PresetSubscriptionWithRegionsAndPlans) obj3).getPresetRegions()).isEmpty() ^ true) {
                arrayList2.add(obj2);
            }
        }
        return arrayList2;
    }
}
