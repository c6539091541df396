package app.advices;

import app.repository.CurrencyRepository;
import app.repository.ExchangeRateRepository;
import app.repository.IncomeRepository;
import app.repository.PresetQueries;
import app.repository.RegionScorePercentileQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;

public final class ViewModelFactory implements ja.b_2 {
    public final ka.a_2 planProvider;
    public final ka.a_2 regionProvider;
    public final ka.a_2 reportProvider;
    public final ka.a_2 serviceProvider;
    public final ka.a_2 settingsProvider;
    public final ka.a_2 paymentProvider;
    public final ka.a_2 subscriptionProvider;

    public ViewModelFactory(ka.a_2 settingsProvider, ka.a_2 planProvider, ka.a_2 subscriptionProvider, ka.a_2 regionProvider,
            ka.a_2 paymentProvider, ka.a_2 serviceProvider, ka.a_2 reportProvider) {
        this.settingsProvider = settingsProvider;
        this.planProvider = planProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.regionProvider = regionProvider;
        this.paymentProvider = paymentProvider;
        this.serviceProvider = serviceProvider;
        this.reportProvider = reportProvider;
    } // end of initialization of instance

    public final Object get() {
        SubscriptionQueries subscriptionQueries = (SubscriptionQueries) this.settingsProvider.get();
        IncomeRepository incomeRepository = (IncomeRepository) this.planProvider.get();
        CurrencyRepository currencyRepository = (CurrencyRepository) this.subscriptionProvider.get();
        SystemParameterQueries systemParameterQueries =
                (SystemParameterQueries) regionProvider.get();
        ExchangeRateRepository paymentRepository =
                (ExchangeRateRepository) paymentProvider.get();
        RegionScorePercentileQueries regionScorePercentileQueries =
                (RegionScorePercentileQueries) serviceProvider.get();
        PresetQueries presetQueries = (PresetQueries) this.reportProvider.get();

        SummaryViewModel viewModel = new SummaryViewModel(subscriptionQueries, incomeRepository, currencyRepository,
                systemParameterQueries, paymentRepository, regionScorePercentileQueries, presetQueries);
        return viewModel;
    }
}
