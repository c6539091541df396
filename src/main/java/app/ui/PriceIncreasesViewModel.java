/*
 * Gathers what the price increases screen shows into uiState, a MediatorLiveData fed by six
 * sources: all preset plans, the preset subscriptions, and four MutableLiveData inputs for the
 * order, the my-subscriptions toggle, the pending-increases toggle and the plans toggle. Each
 * source sends its new values to a SubscriptionCallback, and its index from 0 to 5 tells the
 * sources apart. Several fields are aliases of these inputs under the names the filter sheet uses.
 * reload cancels any running load and starts a new one, and orderPlansByChain turns one plan and a
 * plan list into the price chain of that plan's region.
 */
package app.ui;

import app.services.FilterMode;
import app.coordinator.ItemComparator;
import androidx.lifecycle.LiveData;
import app.repository.PresetQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;
import app.subscription.PlanPriceScoreCalculator;
import com.garsanor.subx.vo.PresetPlanWithCurrency;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class PriceIncreasesViewModel extends androidx.lifecycle.ViewModel {
    public final PlanPriceScoreCalculator calculatePriceHistoryScoreUseCase;
    public final androidx.lifecycle.MediatorLiveData uiState;
    public final SystemParameterQueries systemParameters;
    public List plans = new ArrayList();
    public final LiveData presetsLiveData;
    public final LiveData subscriptionsLiveData;
    public FilterMode filterMode = FilterMode.FILTER;
    public final androidx.lifecycle.MutableLiveData orderByInput;
    public final androidx.lifecycle.MutableLiveData mySubscriptionsOnInput;
    public final androidx.lifecycle.MutableLiveData pendingIncreasesOnInput;
    public final androidx.lifecycle.MutableLiveData plansInput;
    /** The filter sheet's two toggles: the my-subscriptions filter and the pending-increases filter. */
    public final androidx.lifecycle.MutableLiveData monthlyFilter;
    public final androidx.lifecycle.MutableLiveData compactMode;
    public final LinkedHashMap filterState;
    /**
     * The three saved system parameters for the order and the two filters are read once in the
     * constructor as LiveData; none of them is a source of uiState.
     */
    public final LiveData orderByParam;
    public final LiveData mySubscriptionsOnParam;
    public final LiveData pendingIncreasesOnParam;
    public kotlinx.coroutines.Job loadJob;
    /** The search field's text, posted on every change (SearchTextWatcher). */
    public final androidx.lifecycle.f0_2 searchCriteria = new androidx.lifecycle.f0_2();

    public PriceIncreasesViewModel(PresetQueries presetRepository, SubscriptionQueries subscriptionQueries, SystemParameterQueries systemParameterQueries, PlanPriceScoreCalculator calculatePriceHistoryScoreUseCase) {
        i9.c_2.r(presetRepository, "presetRepository");
        i9.c_2.r(subscriptionQueries, "subscriptionRepository");
        i9.c_2.r(systemParameterQueries, "systemParameterRepository");
        i9.c_2.r(calculatePriceHistoryScoreUseCase, "calculatePriceHistoryScoreUseCase");
        this.systemParameters = systemParameterQueries;
        this.calculatePriceHistoryScoreUseCase = calculatePriceHistoryScoreUseCase;
        this.uiState = new androidx.lifecycle.MediatorLiveData();
        this.plans = new ArrayList();
        this.presetsLiveData = presetRepository.getAllPresetPlans();
        this.subscriptionsLiveData = subscriptionQueries.getPresetSubscriptions();
        this.filterMode = FilterMode.FILTER;
        this.orderByInput = new androidx.lifecycle.MutableLiveData();
        // mySubscriptionsOnInput is the searchCriteria instance itself, so whatever is set on
        // searchCriteria reaches uiState through the callback with index 3.
        this.mySubscriptionsOnInput = this.searchCriteria;
        this.pendingIncreasesOnInput = new androidx.lifecycle.MutableLiveData();
        this.plansInput = new androidx.lifecycle.MutableLiveData();
        // monthlyFilter and compactMode are the same objects as pendingIncreasesOnInput and
        // plansInput, which getFirstToggle and getSecondToggle also return.
        this.monthlyFilter = this.pendingIncreasesOnInput;
        this.compactMode = this.plansInput;
        // filterState is built from these five pairs, plans, subscriptions, orderBy,
        // mySubscriptionsOn and pendingIncreasesOn, each paired with false.
        kotlin.Pair[] pairs = new kotlin.Pair[]{new kotlin.Pair("plans", false), new kotlin.Pair("subscriptions", false), new kotlin.Pair("orderBy", false), new kotlin.Pair("mySubscriptionsOn", false), new kotlin.Pair("pendingIncreasesOn", false)};
        this.filterState = ma.j_2.B0(pairs);
        this.orderByParam = systemParameterQueries.getSystemParameter("PRICE_INCREASES_ORDER_BY");
        this.mySubscriptionsOnParam = systemParameterQueries.getSystemParameter("PRICE_INCREASES_FILTER_BY_MY_SUBSCRIPTIONS");
        this.pendingIncreasesOnParam = systemParameterQueries.getSystemParameter("PRICE_INCREASES_FILTER_BY_PENDING_INCREASES");
        // The mediator only observes these sources while uiState itself has an active observer,
        // and each input is added exactly once.
        this.uiState.addSource(this.presetsLiveData, new ObserverAdapter(15, new SubscriptionCallback(this, 0)));
        this.uiState.addSource(this.subscriptionsLiveData, new ObserverAdapter(15, new SubscriptionCallback(this, 1)));
        this.uiState.addSource(this.orderByInput, new ObserverAdapter(15, new SubscriptionCallback(this, 2)));
        this.uiState.addSource(this.mySubscriptionsOnInput, new ObserverAdapter(15, new SubscriptionCallback(this, 3)));
        this.uiState.addSource(this.pendingIncreasesOnInput, new ObserverAdapter(15, new SubscriptionCallback(this, 4)));
        this.uiState.addSource(this.plansInput, new ObserverAdapter(15, new SubscriptionCallback(this, 5)));
    }

    /** The filter sheet's inputs: its mode, the order, and the my-subscriptions and pending-increases toggles. */
    public final FilterMode getMode() {
        return this.filterMode;
    }

    public final androidx.lifecycle.MutableLiveData<ExchangeRateCompanion> getSortOrder() {
        return this.orderByInput;
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getFirstToggle() {
        return this.pendingIncreasesOnInput;
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getSecondToggle() {
        return this.plansInput;
    }

    public final void reload() {
        reload(this);
    }

    /**
     * Cancels the previous job if one is stored, then stores the new one, so loadJob always refers
     * to the latest load; an earlier load is asked to stop instead of running alongside it.
     */
    public static final void reload(PriceIncreasesViewModel viewModel) {
        kotlinx.coroutines.Job job = viewModel.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        viewModel.loadJob = ac.r_2.X(x4.i_2.t(viewModel), null, 0, new LoadPlansContinuation(viewModel), 3);
    }

    /**
     * Returns presetPlanNow and the plans linked to it by nextPresetPlanFKId within its region,
     * each copied as a PresetPlanWithCurrency. Example: take A(id 1, next 2), B(id 2, next 3) and
     * C(id 3, no next) in one region, with presetPlanNow B. The backward walk adds B, then A; the
     * forward walk adds C, giving B, A, C before the final step.
     */
    public static final ArrayList orderPlansByChain(PriceIncreasesViewModel pviewModel, PresetPlanWithRelations presetPlanNow, List presetPlans) {
        // Only a dereference: a null view model fails here with a NullPointerException.
        pviewModel.getClass();
        ArrayList result = new ArrayList();
        Iterable originalPresetPlanList = (Iterable) presetPlans;

        // 1. Filtrar los planes de la misma región que el plan actual
        List collection = new ArrayList();
        // Regions are matched by id, so plans of other regions are never followed, even if their
        // links point into this chain.
        for (Object element : originalPresetPlanList) {
            if (((PresetPlanWithRelations) element).getPresetRegion().getPresetRegion().getPresetRegionId() == presetPlanNow.getPresetRegion().getPresetRegion().getPresetRegionId()) {
                collection.add(element);
            }
        }

        // 2. Recorrer hacia atrás: planes cuyo siguiente plan es el actual
        PresetPlanWithRelations currentPlan = presetPlanNow;
        while (currentPlan != null) {
            // presetPlanNow is added first, even when it is not in presetPlans.
            result.add(new PresetPlanWithCurrency(currentPlan.getPresetPlan(), currentPlan.getCurrency()));
            PresetPlanWithRelations finalCurrentPlan = currentPlan;
            currentPlan = null;
            // Only the first plan in list order whose next link names the current plan is taken; a
            // second predecessor with the same link is skipped. The walk ends only when no plan
            // points back, so the region's links must not form a cycle.
            for (Object presetPlan : collection) {
                Long nextPresetPlanFKId = ((PresetPlanWithRelations) presetPlan).getPresetPlan().getNextPresetPlanFKId();
                if (nextPresetPlanFKId != null && nextPresetPlanFKId == finalCurrentPlan.getPresetPlan().getPresetPlanId()) {
                    currentPlan = (PresetPlanWithRelations) presetPlan;
                    break;
                }
            }
        }

        // 3. Recorrer hacia adelante siguiendo nextPresetPlanFKId
        currentPlan = null;
        // Looks for the plan whose id equals presetPlanNow's own next link; with no such link, or
        // no such plan in the region, nothing after presetPlanNow is added.
        for (Object presetPlan : collection) {
            Long nextPresetPlanFKId = presetPlanNow.getPresetPlan().getNextPresetPlanFKId();
            if (nextPresetPlanFKId != null && nextPresetPlanFKId == ((PresetPlanWithRelations) presetPlan).getPresetPlan().getPresetPlanId()) {
                currentPlan = (PresetPlanWithRelations) presetPlan;
                break;
            }
        }
        while (currentPlan != null) {
            result.add(new PresetPlanWithCurrency(currentPlan.getPresetPlan(), currentPlan.getCurrency()));
            PresetPlanWithRelations finalCurrentPlan = currentPlan;
            currentPlan = null;
            for (Object presetPlan : collection) {
                Long nextPresetPlanFKId = finalCurrentPlan.getPresetPlan().getNextPresetPlanFKId();
                if (nextPresetPlanFKId != null && nextPresetPlanFKId == ((PresetPlanWithRelations) presetPlan).getPresetPlan().getPresetPlanId()) {
                    currentPlan = (PresetPlanWithRelations) presetPlan;
                    break;
                }
            }
        }
        // A result holding only the current plan is returned without calling ma.l_2.p1 with the
        // ItemComparator.
        if (result.size() > 1) {
            final var comp = new ItemComparator(13);
            ma.l_2.p1(result, comp);
        }
        return result;
    }
}
