/*
 * A Dagger factory that builds a new SummaryViewModel on each get call from seven injected
 * providers. Each provider is queried once per get, and its result is cast to the repository or
 * query type at the matching position in the view model constructor. The casts below, not the
 * provider field names, decide which dependency each provider must supply.
 */
package app.advices;

import app.repository.CurrencyRepository;
import app.repository.ExchangeRateRepository;
import app.repository.IncomeRepository;
import app.repository.PresetQueries;
import app.repository.RegionScorePercentileQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;

public final class ViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider planProvider;
    public final javax.inject.Provider regionProvider;
    public final javax.inject.Provider reportProvider;
    public final javax.inject.Provider serviceProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider paymentProvider;
    public final javax.inject.Provider subscriptionProvider;

    /**
     * Providers must be passed in this order (settings, plan, subscription, region, payment,
     * service, report), because get casts each one to a fixed type.
     */
    public ViewModelFactory(javax.inject.Provider settingsProvider, javax.inject.Provider planProvider, javax.inject.Provider subscriptionProvider, javax.inject.Provider regionProvider,
            javax.inject.Provider paymentProvider, javax.inject.Provider serviceProvider, javax.inject.Provider reportProvider) {
        this.settingsProvider = settingsProvider;
        this.planProvider = planProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.regionProvider = regionProvider;
        this.paymentProvider = paymentProvider;
        this.serviceProvider = serviceProvider;
        this.reportProvider = reportProvider;
    } // end of initialization of instance

    public final Object get() {
        // settingsProvider must yield SubscriptionQueries, planProvider IncomeRepository and
        // subscriptionProvider CurrencyRepository. A provider bound to another type throws
        // ClassCastException here.
        SubscriptionQueries subscriptionQueries = (SubscriptionQueries) this.settingsProvider.get();
        IncomeRepository incomeRepository = (IncomeRepository) this.planProvider.get();
        CurrencyRepository currencyRepository = (CurrencyRepository) this.subscriptionProvider.get();
        // regionProvider yields SystemParameterQueries, paymentProvider ExchangeRateRepository,
        // serviceProvider RegionScorePercentileQueries and reportProvider PresetQueries.
        SystemParameterQueries systemParameterQueries =
                (SystemParameterQueries) regionProvider.get();
        ExchangeRateRepository paymentRepository =
                (ExchangeRateRepository) paymentProvider.get();
        RegionScorePercentileQueries regionScorePercentileQueries =
                (RegionScorePercentileQueries) serviceProvider.get();
        PresetQueries presetQueries = (PresetQueries) this.reportProvider.get();

        // Nothing is cached, so each get call returns a distinct view model.
        SummaryViewModel viewModel = new SummaryViewModel(subscriptionQueries, incomeRepository, currencyRepository,
                systemParameterQueries, paymentRepository, regionScorePercentileQueries, presetQueries);
        return viewModel;
    }
}
