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

/**
 * Builds an OverviewViewModel from nine injected providers. Every get() call creates a new view
 * model instead of returning a cached one.
 */
public final class DependencyProvider implements ja.b_2 {
    public final ka.a_2 firstProvider;
    public final ka.a_2 secondProvider;
    public final ka.a_2 thirdProvider;
    public final ka.a_2 fourthProvider;
    public final ka.a_2 fifthProvider;
    public final ka.a_2 sixthProvider;
    public final ka.a_2 seventhProvider;
    public final ka.a_2 eighthProvider;
    public final ka.a_2 ninthProvider;

    public DependencyProvider(ka.a_2 firstProvider, ka.a_2 secondProvider, ka.a_2 thirdProvider, ka.a_2 fourthProvider, ka.a_2 fifthProvider, ka.a_2 sixthProvider, ka.a_2 seventhProvider, ka.a_2 eighthProvider, ka.a_2 ninthProvider) {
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
        // The provider order must match these casts. A provider wired to the wrong type only fails
        // with ClassCastException when get() runs, not when this object is built.
        return new OverviewViewModel((SubscriptionQueries) this.firstProvider.get(), (IncomeRepository) this.secondProvider.get(), (PresetQueries) this.thirdProvider.get(), (CurrencyRepository) this.fourthProvider.get(), (SystemParameterQueries) this.fifthProvider.get(), (ExchangeRateRepository) this.sixthProvider.get(), (NewsRepository) this.seventhProvider.get(), (HomeDataSource) this.eighthProvider.get(), (RegionScorePercentileQueries) this.ninthProvider.get());
    }
}
