/*
 * Builds OverviewViewModel instances for dependency injection: nine providers are stored at
 * construction, and on each get every one of them is asked for its object, which is cast and
 * passed straight to the view model's constructor. Nothing is cached, so every call to get yields
 * a new view model.
 */
package app.home;

import app.repository.CurrencyRepository;
import app.repository.ExchangeRateRepository;
import app.repository.IncomeRepository;
import app.repository.NewsRepository;
import app.repository.PresetQueries;
import app.repository.RegionScorePercentileQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;
import app.subscription.HomeDataSource;

public final class DependencyProvider implements dagger.internal.Factory {
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;
    public final javax.inject.Provider eighthProvider;
    public final javax.inject.Provider ninthProvider;

    /**
     * The argument order must match the casts in get: the first provider has to yield
     * SubscriptionQueries, the second IncomeRepository, and so on to RegionScorePercentileQueries
     * in ninth place, or get fails with a ClassCastException.
     */
    public DependencyProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, javax.inject.Provider sixthProvider, javax.inject.Provider seventhProvider, javax.inject.Provider eighthProvider, javax.inject.Provider ninthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the providers are queried first to ninth,
        // all before the view model's constructor runs.
        return new OverviewViewModel((SubscriptionQueries) this.firstProvider.get(), (IncomeRepository) this.secondProvider.get(), (PresetQueries) this.thirdProvider.get(), (CurrencyRepository) this.fourthProvider.get(), (SystemParameterQueries) this.fifthProvider.get(), (ExchangeRateRepository) this.sixthProvider.get(), (NewsRepository) this.seventhProvider.get(), (HomeDataSource) this.eighthProvider.get(), (RegionScorePercentileQueries) this.ninthProvider.get());
    }
}
