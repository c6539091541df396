package app.ui;

import java.util.Collections;
import java.util.List;

import app.subscription.ActivePlanFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The price history's score steps. Kind 0 keeps the plans of the region that count for the
 * score; any other kind rates those plans and posts the level to scoreResult.
 */
public final class PresetPlanChainBuilder implements Function1 {
    public final PriceHistoryViewModel viewModel;
    public final int kind;

    public PresetPlanChainBuilder(PriceHistoryViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        List plans = value == null ? Collections.emptyList() : (List) value;
        if (kind == 0) {
            return ActivePlanFilter.filterValidPlans(plans);
        }
        viewModel.scoreResult.setValue(viewModel.calculatePriceHistoryScoreUseCase.calculateScore(plans));
        return Unit.INSTANCE;
    }
}
