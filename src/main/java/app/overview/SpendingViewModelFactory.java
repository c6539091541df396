package app.overview;

import app.repository.CurrencyRepository;
import app.repository.ExchangeRateRepository;
import app.repository.IncomeRepository;
import app.repository.RegionScorePercentileQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;

import ja.b_2;
import ka.a_2;

/**
 * Creates a SpendingViewModel from six providers. The providers are stored as given, and are
 * resolved only when get() is called, never at construction.
 */
public final class SpendingViewModelFactory implements b_2 {
    public final a_2 subscriptionRepositoryProvider;
    public final a_2 incomeRepositoryProvider;
    public final a_2 currencyRepositoryProvider;
    public final a_2 systemParameterRepositoryProvider;
    public final a_2 exchangeRateRepositoryProvider;
    public final a_2 regionScorePercentileRepositoryProvider;

    public SpendingViewModelFactory(
            a_2 subscriptionRepositoryProvider,
            a_2 incomeRepositoryProvider,
            a_2 currencyRepositoryProvider,
            a_2 systemParameterRepositoryProvider,
            a_2 exchangeRateRepositoryProvider,
            a_2 regionScorePercentileRepositoryProvider
    ) {
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.incomeRepositoryProvider = incomeRepositoryProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
        this.systemParameterRepositoryProvider = systemParameterRepositoryProvider;
        this.exchangeRateRepositoryProvider = exchangeRateRepositoryProvider;
        this.regionScorePercentileRepositoryProvider = regionScorePercentileRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new view model. The arguments must follow the constructor's order,
        // and a provider that returns another type fails with ClassCastException.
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
