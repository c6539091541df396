/*
 * Provides the data for the services list screen. The constructor looks up several system
 * parameters and all preset subscriptions as LiveData, then feeds combinedPlans from two sources,
 * the presets and filterTrigger. Callers set the mutable filter fields (categoryFilter,
 * priceIncreasesOnly, sortOrder) before posting to filterTrigger, and filterAndSortSubscriptions
 * reads them. Static helpers decide which plans are active or expired. buildIncomePeriods turns a
 * plan history into income intervals that follow one another without gaps.
 */
package app.services;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y0_2;

import app.collections.CollectionUtils;
import collections.CollectionUtils2;
import kotlin.collections.EmptyList;
import androidx.lifecycle.LiveData;
import util.DateUtils;
import app.drawer.CloudSyncQueuer;
import app.indices.IndexOverflow;
import app.repository.PresetQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;
import app.sorting.ListSorter;
import app.subscription.PlanPriceScoreCalculator;

import com.garsanor.subx.vo.Category;
import com.garsanor.subx.vo.CountryCode;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetRegionWithPlans;
import com.garsanor.subx.vo.PresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;
import com.garsanor.subx.vo.SubscriptionIncomeInterval;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ServicesViewModel extends ViewModel {
    public final PresetQueries presetRepository;
    public final SubscriptionQueries subscriptionRepository;
    public final SystemParameterQueries systemParameterRepository;
    public final PlanPriceScoreCalculator calculatePriceHistoryScoreUseCase;
    public FilterMode viewMode = FilterMode.FILTER;
    public Long selectedId;
    /**
     * Its ordinal picks the sort in filterAndSortSubscriptions: 0 uses ListSorter id 17, 1 uses id
     * 18, and any other value leaves the filtered order unchanged.
     */
    public SortOrder sortOrder = SortOrder.POPULARITY;
    public CloudSyncQueuer pendingRequest;
    /**
     * Null means no category filter. Otherwise only presets whose category is this same reference
     * (==) are kept.
     */
    public Category categoryFilter;
    /**
     * When true, only presets whose priceIncreasesEnabled is Boolean.TRUE survive, so a null flag
     * counts as false.
     */
    public boolean priceIncreasesOnly;
    public final LiveData orderByParam;
    public final LiveData categoryParam;
    public final LiveData priceIncreasesParam;
    public final LiveData defaultRegionParam;
    public final LiveData showOldPlansParam;
    public final androidx.lifecycle.e0_2<ArrayList<PresetSubscriptionWithRegionsAndPlans>> combinedPlans = new androidx.lifecycle.e0_2<>();
    public final LiveData<List<PresetSubscriptionWithRegionsAndPlans>> presets;
    public final androidx.lifecycle.f0_2 filterTrigger = new androidx.lifecycle.f0_2();
    public boolean showExpired;
    public String searchQuery = "";
    public CountryCode regionFilter;
    public final LiveData updatePresetsExecDateParam;
    public final LiveData verifiedPlansDisplayDateParam;
    public final androidx.lifecycle.f0_2 updatesLiveData = new androidx.lifecycle.f0_2();
    public final androidx.lifecycle.f0_2 eventsLiveData = new androidx.lifecycle.f0_2();
    /** Filter saves the services dialog runs in the activity's scope. */
    public final MutableLiveData<ActivityActions> updates = new MutableLiveData<>();

    public ServicesViewModel(PresetQueries presetRepository, SubscriptionQueries subscriptionRepository,
                             SystemParameterQueries systemParameterRepository, PlanPriceScoreCalculator calculatePriceHistoryScoreUseCase) {
        this.presetRepository = presetRepository;
        this.subscriptionRepository = subscriptionRepository;
        this.systemParameterRepository = systemParameterRepository;
        this.calculatePriceHistoryScoreUseCase = calculatePriceHistoryScoreUseCase;
        // Each parameter is looked up once, by key, and held in a final field, so observers always
        // attach to the same LiveData instance for the life of this model.
        orderByParam = systemParameterRepository.getSystemParameter("SERVICES_ORDER_BY");
        categoryParam = systemParameterRepository.getSystemParameter("SERVICES_FILTER_BY_CATEGORY");
        priceIncreasesParam = systemParameterRepository.getSystemParameter("SERVICES_FILTER_BY_PRICE_INCREASES");
        defaultRegionParam = systemParameterRepository.getSystemParameter("DEFAULT_REGION");
        showOldPlansParam = systemParameterRepository.getSystemParameter("SHOW_OLD_PLANS");
        presets = presetRepository.getAllPresetSubscriptions();
        updatePresetsExecDateParam = systemParameterRepository.getSystemParameter("UPDATE_PRESETS_EXEC_DATE");
        verifiedPlansDisplayDateParam = systemParameterRepository.getSystemParameter("VERIFIED_PLANS_DISPLAY_DATE");

        // combinedPlans has two sources. A new presets value or any value set on filterTrigger
        // invokes the ServiceListUpdate with mode 0 or 1 respectively.
        combinedPlans.addSource(presets, new y0_2(20, new ServiceListUpdate(this, 0)));
        // Both sources feed the same combinedPlans, so a preset reload and a filter change refresh
        // one list.
        combinedPlans.addSource(filterTrigger, new y0_2(20, new ServiceListUpdate(this, 1)));
    }

    /**
     * Applies the category filter, then the price-increase filter, then the sort, and finally
     * prepends two placeholder rows.
     */
    public static final ArrayList<PresetSubscriptionWithRegionsAndPlans> filterAndSortSubscriptions(ServicesViewModel viewModel, ArrayList<PresetSubscriptionWithRegionsAndPlans> result) {
        result = CollectionUtils.toMutableList(result);

        if (viewModel.categoryFilter != null) {
            List<PresetSubscriptionWithRegionsAndPlans> tmp = new ArrayList<>();
            for (PresetSubscriptionWithRegionsAndPlans r : result) {
                // A preset with a null category is dropped whenever a category filter is set.
                if (r.getPresetSubscription().getCategory() == viewModel.categoryFilter)
                    tmp.add(r);
            }
            result = CollectionUtils.toMutableList(tmp);
        }

        if (viewModel.priceIncreasesOnly) {
            ArrayList<PresetSubscriptionWithRegionsAndPlans> filtered = new ArrayList<>();
            for (PresetSubscriptionWithRegionsAndPlans it : result) {
                Boolean b = it.getPresetSubscription().getPriceIncreasesEnabled();
                if (Boolean.TRUE.equals(b)) {
                    filtered.add(it);
                }
            }
            result = CollectionUtils.toMutableList(filtered);
        }

        // ListSorter picks its comparator by id
        int ordinal = viewModel.sortOrder.ordinal();
        if (ordinal != 0) {
            // Lists of zero or one element are never passed to ListSorter.
            if (ordinal == 1 && result.size() > 1) {
                ListSorter.sort(18, result);
            }
        } else if (result.size() > 1) {
            ListSorter.sort(17, result);
        }
        // placeholder entries with negative ids at the top of the list
        result.add(0, new PresetSubscriptionWithRegionsAndPlans(
                new PresetSubscription(-1L, "", null, 0L, null, null, null,
                        null, null, null), null, EmptyList.INSTANCE));
        // Inserting at index 0 a second time pushes the -1 row down. A sorted [A, B] therefore
        // becomes [-2, -1, A, B]. The placeholders are added after sorting, so they stay on top,
        // and they are added even when every preset was filtered out.
        result.add(0, new PresetSubscriptionWithRegionsAndPlans(
                new PresetSubscription(-2L, "", null, 0L, null, null, null,
                        null, null, null), null, EmptyList.INSTANCE));
        return result;
    }

    /**
     * Keeps a plan when DateUtils.compare(validFrom, now) is at most 0 and validUntil is either
     * null or compares at least 0 with now. A plan with no end date counts as active from its
     * start onward.
     */
    public static ArrayList<PresetPlanWithCurrency> filterActivePlans(List<PresetPlanWithCurrency> plans, Calendar now) {
        ArrayList<PresetPlanWithCurrency> activePlans = new ArrayList<>();
        for (PresetPlanWithCurrency it : plans) {
            if (DateUtils.compare(it.getPresetPlan().getValidFromDate(), now) <= 0
                    && (it.getPresetPlan().getValidUntilDate() == null || DateUtils.compare(it.getPresetPlan().getValidUntilDate(), now) >= 0)) {
                activePlans.add(it);
            }
        }
        return activePlans;
    }

    public static boolean isExpiredPlan(PresetPlanWithCurrency plan, Calendar now) {
        // Only a plan with no successor (nextPresetPlanFKId null) and a non-null end date
        // comparing below now is expired. A plan that has been replaced by a later one is never
        // reported as expired here.
        return plan.getPresetPlan().getNextPresetPlanFKId() == null && plan.getPresetPlan().getValidUntilDate() != null
                && DateUtils.compare(plan.getPresetPlan().getValidUntilDate(), now) < 0;
    }

    public final ArrayList<SubscriptionIncomeInterval> buildIncomePeriods(List<PresetPlanWithCurrency> plansWithCurrency, Calendar now) {
        ArrayList<PresetPlanWithCurrency> tempList = CollectionUtils.toMutableList(plansWithCurrency);

        // keep only valid plans.
        ArrayList<PresetPlanWithCurrency> validPlans = new ArrayList<>();
        for (PresetPlanWithCurrency it : tempList) {
            // Drops plans whose end date compares before now. Open-ended plans are always kept.
            if (it.getPresetPlan().getValidUntilDate() == null
                    || DateUtils.compare(now, it.getPresetPlan().getValidUntilDate()) <= 0) {
                validPlans.add(it);
            }
        }

        tempList = CollectionUtils.toMutableList(validPlans);
        if (tempList.size() > 1) {
            ListSorter.sort(14, tempList);
        }

        ArrayList<SubscriptionIncomeInterval> tempIntervals = new ArrayList<>(CollectionUtils2.sizeOf(tempList));
        for (int i = 0; i < tempList.size(); i++) {
            final PresetPlanWithCurrency presetPlanWithCurrency = tempList.get(i);
            final double amount = presetPlanWithCurrency.getPresetPlan().getAmount();
            // The first plan in sorted order starts at validFrom. Later plans prefer
            // upgradeFromDate when it is set, so an upgrade starts on its upgrade date rather than
            // its validity date.
            final Calendar dateFrom = i == 0 ? presetPlanWithCurrency.getPresetPlan().getValidFromDate() :
                    presetPlanWithCurrency.getPresetPlan().getUpgradeFromDate() != null
                            ? presetPlanWithCurrency.getPresetPlan().getUpgradeFromDate()
                            : presetPlanWithCurrency.getPresetPlan().getValidFromDate();
            // The end prefers upgradeToDate and falls back to validUntil, which may be null.
            final Calendar dateTo = presetPlanWithCurrency.getPresetPlan().getUpgradeToDate() != null
                    ? presetPlanWithCurrency.getPresetPlan().getUpgradeToDate()
                    : presetPlanWithCurrency.getPresetPlan().getValidUntilDate();
            // Id and FK are 0 here, and the second pass copies them unchanged.
            tempIntervals.add(new SubscriptionIncomeInterval(0, 0, amount, dateFrom, dateTo));
        }

        ArrayList<SubscriptionIncomeInterval> incomeIntervalsWithDefinedDateRange = new ArrayList<>();
        tempIntervals = CollectionUtils.toMutableList(tempIntervals);
        if (tempIntervals.size() > 1) {
            ListSorter.sort(15, tempIntervals);
        }
        for (int i = 0; i < tempIntervals.size(); i++) {
            final SubscriptionIncomeInterval current = tempIntervals.get(i);
            final Calendar dateFrom = current.getDateFrom();
            Calendar dateUntil = current.getDateTo();
            // an interval ends the day before the next one starts
            if (i + 1 <= IndexOverflow.lastIndexOf(tempIntervals)) {
                // The next start is cloned before subtracting a day, so the next interval's own
                // dateFrom is not shifted.
                dateUntil = (Calendar) (tempIntervals.get(i + 1).getDateFrom() != null
                        ? tempIntervals.get(i + 1).getDateFrom().clone() : null);
                if (dateUntil != null) dateUntil.add(Calendar.DATE, -1);
            }
            // The outer edges are opened: the first interval gets a null start and the final one a
            // null end. For sorted starts on days 1, 5 and 12 the result is (null, day 4), (day 5,
            // day 11), (day 12, null). A single interval gets null at both ends.
            final Calendar dateFromNormalized = i == 0 ? null : dateFrom;
            final Calendar dateUntilNormalized = i == IndexOverflow.lastIndexOf(tempIntervals) ? null : dateUntil;
            incomeIntervalsWithDefinedDateRange.add(new SubscriptionIncomeInterval(
                    current.getId(),
                    current.getSubscriptionIncomeFKId(),
                    current.getAmount(),
                    dateFromNormalized,
                    dateUntilNormalized));
        }

        if (incomeIntervalsWithDefinedDateRange.size() > 1) {
            // The normalized intervals are sorted again with ListSorter id 16 before they are
            // returned.
            ListSorter.sort(16, incomeIntervalsWithDefinedDateRange);
        }

        return incomeIntervalsWithDefinedDateRange;
    }

    /** The activity's cloud sync queue, given by the services dialog (null until then). */
    public final CloudSyncQueuer getCloudSyncQueuer() {
        return pendingRequest;
    }

    /** Filters and sorts these presets with the current filters (the instance form the list updates call). */
    public final ArrayList<PresetSubscriptionWithRegionsAndPlans> filterAndSortSubscriptions(List<PresetSubscriptionWithRegionsAndPlans> subs) {
        // Wrapping subs in a new ArrayList means the placeholder rows are inserted into this new
        // list and not into the caller's.
        return filterAndSortSubscriptions(this, new ArrayList<>(subs));
    }

    public final List<PresetSubscriptionWithRegionsAndPlans> filterActiveRegions(List<PresetSubscriptionWithRegionsAndPlans> subs) {
        // now is read once, so every plan in this call is tested against the same instant.
        Calendar now = Calendar.getInstance();
        for (PresetSubscriptionWithRegionsAndPlans p : subs) {
            ArrayList<PresetRegionWithPlans> activeRegions = new ArrayList<>();
            for (PresetRegionWithPlans it : p.getPresetRegions()) {
                boolean hasActivePlan = false;
                if (!it.getPresetPlans().isEmpty()) {
                    for (PresetPlanWithCurrency t : it.getPresetPlans()) {
                        // Uses the same active-plan test as filterActivePlans. A region is kept as
                        // soon as one of its plans passes.
                        if (DateUtils.compare(t.getPresetPlan().getValidFromDate(), now) <= 0
                                && (t.getPresetPlan().getValidUntilDate() == null ||
                                DateUtils.compare(t.getPresetPlan().getValidUntilDate(), now) >= 0)) {
                            hasActivePlan = true;
                            break;
                        }
                    }
                }
                if (hasActivePlan) {
                    activeRegions.add(it);
                }
            }
            // Replaces the regions on the caller's own subscription objects, so the input items
            // stay pruned even though a new list is returned.
            p.setPresetRegions(activeRegions);
        }
        ArrayList<PresetSubscriptionWithRegionsAndPlans> withRegions = new ArrayList<>();
        for (PresetSubscriptionWithRegionsAndPlans it : subs) {
            // Subscriptions left with no active region are dropped from the returned list but
            // remain in subs.
            if (!it.getPresetRegions().isEmpty()) {
                withRegions.add(it);
            }
        }
        return withRegions;
    }
}
