/*
 * Builds a fresh view model on every get() from five shared repository providers, with switchId,
 * fixed at construction, picking which of three it is. Each call asks all five providers for an
 * instance and casts each one to the repository type that the chosen constructor expects at that
 * position.
 */
package app.bills;

import app.reports.ChartViewModel;
import app.repository.CurrencyRepository;
import app.repository.ExchangeRateRepository;
import app.repository.IncomeRepository;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;
import app.ui2.SubscriptionsViewModel;

import dagger.internal.Factory;

/**
 * One factory for the three view models built from the same five repositories, chosen by switchId:
 * 0 BillsViewModel, 1 ChartViewModel, 2 SubscriptionsViewModel. The component passes the currency
 * and system-parameter providers in swapped order for 1, so each case reads them by position.
 */
public final class BillsViewModelFactory implements Factory {

    /**
     * The providers are raw, so every cast in get() is checked only at run time: a provider bound
     * to the wrong slot passes construction and fails with ClassCastException when get() runs.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final int switchId;

    public BillsViewModelFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider,
            javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.switchId = id;
    }

    @Override
    public final Object get() {
        switch (switchId) {
            // Slots map straight to the constructor: first is subscriptions, second incomes, third
            // system parameters, fourth currency, fifth exchange rates.
            case 0:
                return new BillsViewModel(
                        (SubscriptionQueries) firstProvider.get(),
                        (IncomeRepository) secondProvider.get(),
                        (SystemParameterQueries) thirdProvider.get(),
                        (CurrencyRepository) fourthProvider.get(),
                        (ExchangeRateRepository) fifthProvider.get());
            // Slot three feeds this constructor's currency argument and slot four its system
            // parameters; keep this mapping in step with the component that builds the factory
            // with id 1.
            case 1:
                return new ChartViewModel(
                        (CurrencyRepository) thirdProvider.get(),
                        (ExchangeRateRepository) fifthProvider.get(),
                        (IncomeRepository) secondProvider.get(),
                        (SubscriptionQueries) firstProvider.get(),
                        (SystemParameterQueries) fourthProvider.get());
            // Any switchId other than 0 or 1, negative values included, builds
            // SubscriptionsViewModel.
            default:
                return new SubscriptionsViewModel(
                        (CurrencyRepository) fourthProvider.get(),
                        (ExchangeRateRepository) fifthProvider.get(),
                        (IncomeRepository) secondProvider.get(),
                        (SubscriptionQueries) firstProvider.get(),
                        (SystemParameterQueries) thirdProvider.get());
        }
    }
}
