package app.ui;

import app.services.ServicesViewModel;
import app.repository.PresetQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;
import app.subscription.PlanPriceScoreCalculator;
import app.ui2.SubscriptionEditViewModel;
import app.repository.CurrencyRepository;

/**
 * One provider for three view models, chosen by kind: 0 builds PriceIncreasesViewModel, 1 builds
 * ServicesViewModel, and anything else builds SubscriptionEditViewModel.
 */
public final class ViewModelFactory implements ja.b_2 {
    public final int kind;
    public final ka.a_2 firstDependency;
    public final ka.a_2 secondDependency;
    public final ka.a_2 thirdDependency;
    public final ka.a_2 fourthDependency;

    /**
     * Slot order matters because get casts each slot to a type that depends on kind. For example,
     * the first slot is PresetQueries for kinds 0 and 1 but SubscriptionQueries otherwise, and a
     * mismatch fails with a ClassCastException in get.
     */
    public ViewModelFactory(ka.a_2 firstDependency, ka.a_2 secondDependency, ka.a_2 thirdDependency, ka.a_2 fourthDependency, int selfSelector) {
        this.kind = selfSelector;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
    }

    @Override
    public final Object get() {
        int selector = this.kind;
        ka.a_2 dep = this.fourthDependency;
        ka.a_2 dependThird = this.thirdDependency;
        ka.a_2 dependOn = this.secondDependency;
        ka.a_2 dependFirst = this.firstDependency;
        switch (selector) {
            case 0:
                return new PriceIncreasesViewModel((PresetQueries) dependFirst.get(), (SubscriptionQueries) dependOn.get(), (SystemParameterQueries) dependThird.get(), (PlanPriceScoreCalculator) dep.get());
            case 1:
                return new ServicesViewModel((PresetQueries) dependFirst.get(), (SubscriptionQueries) dependOn.get(), (SystemParameterQueries) dependThird.get(), (PlanPriceScoreCalculator) dep.get());
            default:
                return new SubscriptionEditViewModel((SubscriptionQueries) dependFirst.get(), (CurrencyRepository) dependOn.get(), (PresetQueries) dependThird.get(), (SystemParameterQueries) dep.get());
        }
    }
}
