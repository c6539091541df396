/*
 * Dagger factory that builds one of three view models, chosen by the kind given at construction: 0
 * builds PriceIncreasesViewModel, 1 builds ServicesViewModel, and any other value builds
 * SubscriptionEditViewModel. Each get() call asks all four providers again and returns a new
 * instance, so nothing is cached here.
 */
package app.ui;

import app.services.ServicesViewModel;
import app.repository.PresetQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;
import app.subscription.PlanPriceScoreCalculator;
import app.ui2.SubscriptionEditViewModel;
import app.repository.CurrencyRepository;

public final class ViewModelFactory implements dagger.internal.Factory {
    public final int kind;
    public final javax.inject.Provider firstDependency;
    public final javax.inject.Provider secondDependency;
    public final javax.inject.Provider thirdDependency;
    public final javax.inject.Provider fourthDependency;

    public ViewModelFactory(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, javax.inject.Provider thirdDependency, javax.inject.Provider fourthDependency, int selfSelector) {
        this.kind = selfSelector;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
    }

    @Override
    public final Object get() {
        int selector = this.kind;
        javax.inject.Provider dep = this.fourthDependency;
        javax.inject.Provider dependThird = this.thirdDependency;
        javax.inject.Provider dependOn = this.secondDependency;
        javax.inject.Provider dependFirst = this.firstDependency;
        switch (selector) {
            case 0:
                // For kinds 0 and 1, the providers must supply, in order, PresetQueries,
                // SubscriptionQueries, SystemParameterQueries and PlanPriceScoreCalculator.
                return new PriceIncreasesViewModel((PresetQueries) dependFirst.get(), (SubscriptionQueries) dependOn.get(), (SystemParameterQueries) dependThird.get(), (PlanPriceScoreCalculator) dep.get());
            case 1:
                return new ServicesViewModel((PresetQueries) dependFirst.get(), (SubscriptionQueries) dependOn.get(), (SystemParameterQueries) dependThird.get(), (PlanPriceScoreCalculator) dep.get());
            default:
                // The providers' roles change in this case: first must supply SubscriptionQueries,
                // second CurrencyRepository, third PresetQueries and fourth
                // SystemParameterQueries. A provider giving another type fails with a
                // ClassCastException.
                return new SubscriptionEditViewModel((SubscriptionQueries) dependFirst.get(), (CurrencyRepository) dependOn.get(), (PresetQueries) dependThird.get(), (SystemParameterQueries) dep.get());
        }
    }
}
