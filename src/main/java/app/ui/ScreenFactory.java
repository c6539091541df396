/*
 * Serves as an injection Provider that builds a new view model on each get(), choosing the type by
 * kind and pulling each of its three constructor arguments from the matching stored Provider. Kind
 * 0 gives DiscountsViewModel, 1 LabelViewModel, 2 PaymentListViewModel, and any other value
 * PriceHistoryViewModel.
 */
package app.ui;

import javax.inject.Provider;
import app.repository.IncomeRepository;
import app.repository.LabelRepository;
import app.repository.PaymentMethodQueries;
import app.repository.PresetQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;
import app.subscription.ActivePlanFilter;
import app.subscription.PlanPriceScoreCalculator;

// Creates the view model selected by kind from three dependencies
public final class ScreenFactory implements Provider {
    /**
     * Read on every get(), so one factory always builds the same view model type.
     */
    public final int kind;
    public final Provider first;
    public final Provider second;
    public final Provider third;

    /**
     * Each Provider must supply the type that its chosen kind casts it to. A mismatch only shows
     * up in get() as a ClassCastException.
     */
    public ScreenFactory(Provider dependency, Provider dependency2, Provider dependency3, int i) {
        this.kind = i;
        this.first = dependency;
        this.second = dependency2;
        this.third = dependency3;
    }

    @Override
    public final Object get() {
        // The local names run in reverse: dependency3 is first and dependency is third, so first
        // always fills the first constructor argument and third the last.
        int i = this.kind;
        Provider dependency = this.third;
        Provider dependency2 = this.second;
        Provider dependency3 = this.first;
        switch (i) {
            case 0:
                // Each Provider is asked again on every call, so whether a dependency is shared
                // between view models depends on that Provider.
                return new DiscountsViewModel((PresetQueries) dependency3.get(), (SubscriptionQueries) dependency2.get(), (SystemParameterQueries) dependency.get());
            case 1:
                return new LabelViewModel((LabelRepository) dependency3.get(), (SubscriptionQueries) dependency2.get(), (IncomeRepository) dependency.get());
            case 2:
                return new PaymentListViewModel((PaymentMethodQueries) dependency3.get(), (SubscriptionQueries) dependency2.get(), (IncomeRepository) dependency.get());
            default:
                return new PriceHistoryViewModel((PresetQueries) dependency3.get(), (PlanPriceScoreCalculator) dependency2.get(), (ActivePlanFilter) dependency.get());
        }
    }
}
