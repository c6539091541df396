/*
 * Keeps the state behind a discounts list: preset and subscription data, filter and ordering
 * inputs, user selections and the last load job. The constructor wires six inputs into
 * discountsResult, each through a FilterSettingsLambda with its own index 0 to 5 wrapped in
 * ObserverAdapter, and wires all preset plans into settingsLive with index 6. Three ordering and
 * filter settings are read as system parameters by key. refresh keeps at most one uncancelled
 * LoadListJob by cancelling the stored job before starting the next.
 */
package app.ui;

import app.services.FilterMode;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;
import app.repository.PresetQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;

import com.garsanor.subx.vo.PresetPlanWithRelations;
import com.garsanor.subx.vo.PresetRegionWithPresetSubscription;
import com.garsanor.subx.vo.PresetSubscriptionWithRegionsAndPlans;

import kotlinx.coroutines.Job;

import kotlin.Pair;
import ma.j_2;
import ac.r_2;
import x4.i_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DiscountsViewModel extends ViewModel {
    public final PresetQueries presetRepository;
    public final SystemParameterQueries systemParameterRepository;
    public HomeViewModel viewMode = HomeViewModel.LIST;
    public FilterMode filterTab;
    /**
     * Merged output; as with any MediatorLiveData, its sources only receive updates while
     * discountsResult itself has an active observer.
     */
    public final MediatorLiveData discountsResult = new MediatorLiveData();
    /**
     * Starts as an empty list, never null.
     */
    public List<PresetPlanWithRelations> discounts = new ArrayList();
    public final LiveData presets;
    public final LiveData subscriptions;
    public final MediatorLiveData settingsLive;
    public final MutableLiveData orderByLive;
    public final MutableLiveData myDiscountsOnLive;
    public final MutableLiveData freeTrialOnLive;
    public final MutableLiveData subscriptionsSelectedLive;
    public PresetSubscriptionWithRegionsAndPlans selectedSubscription;
    public PresetRegionWithPresetSubscription selectedPlan;
    public final LinkedHashMap filterDefaults;
    public final LiveData orderByParam;
    public final LiveData myDiscountsParam;
    public final LiveData freeTrialParam;
    /**
     * Job from the latest refresh; null until refresh first runs.
     */
    public Job loadJob;
    /** The search text (SearchTextWatcher), which the filter reads as myDiscountsOnLive. */
    public final androidx.lifecycle.f0_2 searchCriteria = new androidx.lifecycle.f0_2();

    public DiscountsViewModel(PresetQueries presetRepository, SubscriptionQueries subscriptionRepository,
                              SystemParameterQueries systemParameterRepository) {
        this.presetRepository = presetRepository;
        this.systemParameterRepository = systemParameterRepository;

        // Discounted plans feed discountsResult, while the full plan stream read just below feeds
        // only settingsLive.
        this.presets = presetRepository.getDiscountedPresetPlans();
        // subscriptionRepository is used only here and is not kept as a field.
        this.subscriptions = subscriptionRepository.getPresetSubscriptions();
        this.settingsLive = new MediatorLiveData();
        LiveData settingsPresetsLive = presetRepository.getAllPresetPlans();
        this.filterTab = FilterMode.FILTER;
        this.orderByLive = new MutableLiveData();
        // myDiscountsOnLive and searchCriteria are one object, so a value posted to either reaches
        // the index 3 lambda.
        this.myDiscountsOnLive = this.searchCriteria;
        this.freeTrialOnLive = new MutableLiveData();
        this.subscriptionsSelectedLive = new MutableLiveData();
        // Five filter keys, each paired with false.
        this.filterDefaults = j_2.B0(
                new Pair("plans", false),
                new Pair("subscriptions", false),
                new Pair("orderBy", false),
                new Pair("myDiscountsOn", false),
                new Pair("freeTrialOn",false));
        // Each key reads one stored system parameter; these LiveData fields are exposed as they
        // are and are not added as sources of discountsResult.
        this.orderByParam = systemParameterRepository.getSystemParameter("DISCOUNTS_ORDER_BY");
        this.myDiscountsParam = systemParameterRepository.getSystemParameter(
                "DISCOUNTS_FILTER_BY_MY_DISCOUNTS");
        this.freeTrialParam = systemParameterRepository.getSystemParameter(
                "DISCOUNTS_FILTER_BY_FREE_TRIAL");
        // The second argument selects which input the lambda handles; ObserverAdapter gets the
        // same kind 5 for every source.
        FilterSettingsLambda presetsLambda = new FilterSettingsLambda(this, 0);
        discountsResult.addSource(presets, new ObserverAdapter(5, presetsLambda));
        FilterSettingsLambda subscriptionsLambda = new FilterSettingsLambda(this, 1);
        discountsResult.addSource(subscriptions, new ObserverAdapter(5, subscriptionsLambda));
        FilterSettingsLambda orderByLambda = new FilterSettingsLambda(this, 2);
        discountsResult.addSource(orderByLive, new ObserverAdapter(5, orderByLambda));
        FilterSettingsLambda myDiscountsOnLambda = new FilterSettingsLambda(this, 3);
        discountsResult.addSource(myDiscountsOnLive, new ObserverAdapter(5, myDiscountsOnLambda));
        FilterSettingsLambda freeTrialOnLambda = new FilterSettingsLambda(this, 4);
        discountsResult.addSource(freeTrialOnLive, new ObserverAdapter(5, freeTrialOnLambda));
        FilterSettingsLambda subscriptionsSelectedLambda = new FilterSettingsLambda(this, 5);
        discountsResult.addSource(subscriptionsSelectedLive, new ObserverAdapter(5, subscriptionsSelectedLambda));
        FilterSettingsLambda settingsPresetsLambda = new FilterSettingsLambda(this, 6);
        settingsLive.addSource(settingsPresetsLive, new ObserverAdapter(5, settingsPresetsLambda));
    }

    // Cancels any running load and starts a new one in the view model scope.
    public static final void refresh(DiscountsViewModel viewModel) {
        // Cancelling first keeps an earlier load that is still running from going on beside the
        // new one; a null job means refresh has not run before.
        Job job = viewModel.loadJob;
        if (job != null) {
           job.cancel(null);
        }

        viewModel.loadJob = r_2.X(
                i_2.t(viewModel),
                null,
                0,
                new LoadListJob(viewModel, null),
                3);
    }
}
