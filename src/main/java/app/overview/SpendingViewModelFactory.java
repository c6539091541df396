/*
 * Supplies SpendingViewModel instances to Dagger: the constructor stores one provider per
 * repository, and get() asks each provider for its object, casts it to the repository type
 * SpendingViewModel's constructor expects, and builds a new view model.
 */
package app.overview;

import app.repository.CurrencyRepository;
import app.repository.ExchangeRateRepository;
import app.repository.IncomeRepository;
import app.repository.RegionScorePercentileQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SpendingViewModelFactory implements Factory {
    /**
     * Raw Providers: the types of what they return are checked only by the casts in get().
     */
    public final Provider subscriptionRepositoryProvider;
    public final Provider incomeRepositoryProvider;
    public final Provider currencyRepositoryProvider;
    public final Provider systemParameterRepositoryProvider;
    public final Provider exchangeRateRepositoryProvider;
    public final Provider regionScorePercentileRepositoryProvider;

    /**
     * Takes the providers in the same order as SpendingViewModel's constructor takes the
     * repositories.
     */
    public SpendingViewModelFactory(
            Provider subscriptionRepositoryProvider,
            Provider incomeRepositoryProvider,
            Provider currencyRepositoryProvider,
            Provider systemParameterRepositoryProvider,
            Provider exchangeRateRepositoryProvider,
            Provider regionScorePercentileRepositoryProvider
    ) {
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.incomeRepositoryProvider = incomeRepositoryProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.systemParameterRepositoryProvider = systemParameterRepositoryProvider;
        this.exchangeRateRepositoryProvider = exchangeRateRepositoryProvider;
        this.regionScorePercentileRepositoryProvider = regionScorePercentileRepositoryProvider;
    }

    /**
     * Every call builds a new SpendingViewModel with nothing cached here; a provider returning the
     * wrong type fails with ClassCastException.
     */
    @Override
    public final Object get() {
        return new SpendingViewModel(
                (SubscriptionQueries) subscriptionRepositoryProvider.get(),
                (IncomeRepository) incomeRepositoryProvider.get(),
                (CurrencyRepository) currencyRepositoryProvider.get(),
                (SystemParameterQueries) systemParameterRepositoryProvider.get(),
                (ExchangeRateRepository) exchangeRateRepositoryProvider.get(),
                (RegionScorePercentileQueries) regionScorePercentileRepositoryProvider.get()
        );
    }
}
