/*
 * Holds the state of the price history dialog: the plan being shown, two lists that the chart axis
 * renderers read, and two LiveData streams. Only two ArrayList instances and one presets
 * MutableLiveData exist; the other list and LiveData fields are aliases, so a write through one
 * name changes what every alias sees. The constructor maps scorePlansInput into scoreResult, so a
 * value set on scorePlansInput reaches the PresetPlanChainBuilder callbacks only while scoreResult
 * is observed.
 */
package app.ui;

import app.repository.PresetQueries;
import app.subscription.ActivePlanFilter;
import app.subscription.PlanPriceScoreCalculator;
import com.garsanor.subx.vo.PresetPlanWithRelations;
import java.util.ArrayList;

public final class PriceHistoryViewModel extends androidx.lifecycle.ViewModel {
    public final PlanPriceScoreCalculator calculatePriceHistoryScoreUseCase;
    public PresetPlanWithRelations currentPlan;
    public final ActivePlanFilter getPriceHistoryScorePlansUseCase;
    public final ArrayList plansHistory;
    public final ArrayList plansList;
    public final PresetQueries presetRepository;
    public final androidx.lifecycle.MutableLiveData presetsInput;
    public final androidx.lifecycle.MediatorLiveData scoreResult = new androidx.lifecycle.MediatorLiveData();
    public final androidx.lifecycle.MutableLiveData scorePlansInput = new androidx.lifecycle.MutableLiveData();
    /**
     * The same lists under the names the dialog fills and the axis renderers read: the dates the
     * price changed (x axis labels) and the distinct prices (y axis labels).
     */
    public final ArrayList<Float> priceDates;
    public final ArrayList<Float> distinctPrices;
    public final ArrayList axisValues;
    public final ArrayList alternateAxisValues;
    /**
     * Same object as getPriceHistoryScorePlansUseCase.
     */
    public final ActivePlanFilter planFilter;
    /** The plans of the region (the chart) and their score, under the names the dialog observes. */
    public final androidx.lifecycle.MutableLiveData priceHistory;
    public final androidx.lifecycle.MediatorLiveData historyState;
    /** Setting the region's id loads its plans. */
    public final RegionIdInput regionId;

    /** The plan the dialog shows. */
    public final PresetPlanWithRelations getPlan() {
        return currentPlan;
    }

    /**
     * Stores the reference only; no LiveData here is notified.
     */
    public final void setPlan(PresetPlanWithRelations plan) {
        currentPlan = plan;
    }

    public PriceHistoryViewModel(PresetQueries presetQueries, PlanPriceScoreCalculator planPriceScoreCalculator, ActivePlanFilter activePlanFilter) {
        i9.c_2.r(presetQueries, "presetRepository");
        i9.c_2.r(planPriceScoreCalculator, "calculatePriceHistoryScoreUseCase");
        i9.c_2.r(activePlanFilter, "getPriceHistoryScorePlansUseCase");
        this.presetRepository = presetQueries;
        this.calculatePriceHistoryScoreUseCase = planPriceScoreCalculator;
        this.getPriceHistoryScorePlansUseCase = activePlanFilter;
        this.presetsInput = new androidx.lifecycle.MutableLiveData();
        this.plansList = new ArrayList<>();
        this.plansHistory = new ArrayList<>();
        // No new lists are made here: priceDates and axisValues share plansList, distinctPrices
        // and alternateAxisValues share plansHistory, and ScoreHistogramRenderer reads plansList
        // and plansHistory directly.
        this.priceDates = this.plansList;
        this.distinctPrices = this.plansHistory;
        this.axisValues = this.plansList;
        this.alternateAxisValues = this.plansHistory;
        this.planFilter = activePlanFilter;
        this.priceHistory = this.presetsInput;
        this.historyState = this.scoreResult;
        this.regionId = new RegionIdInput(this);

        // Transformations.map only runs its function while the mapped LiveData has an active
        // observer, which here is scoreResult through the addSource call below.
        final androidx.lifecycle.LiveData transformer = androidx.lifecycle.Transformations.map(this.scorePlansInput, new PresetPlanChainBuilder(this, 0));

        this.scoreResult.addSource(transformer, new ObserverAdapter(13, new PresetPlanChainBuilder(this, 1)));
    }
}
