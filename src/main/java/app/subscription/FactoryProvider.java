/*
 * One Factory class serves five constructions, picked by switchId: HomeDataSource, NewsViewModel,
 * LabelListViewModel, PaymentMethodsViewModel, or, for any other id, SubscriptionIncomeViewModel.
 * Each get call builds a new object and pulls one value from each of the three providers in the
 * order first, second, third. Each value is cast to the type that its position means for that id.
 */
package app.subscription;

import app.repository.CurrencyRepository;
import app.repository.IconRepository;
import app.repository.IncomeRepository;
import app.repository.LabelRepository;
import app.repository.NewsRepository;
import app.repository.PaymentMethodQueries;
import app.repository.PresetQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;

import app.news.NewsViewModel;

import app.ui2.LabelListViewModel;
import app.ui2.PaymentMethodsViewModel;
import app.ui2.SubscriptionIncomeViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FactoryProvider implements Factory {

    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    /**
     * Fixed at construction, it decides both the result type and how the three provider values are
     * cast.
     */
    public final int switchId;

    public FactoryProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, int id) {
        this.switchId = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // Providers wired for one id but used with another fail with ClassCastException at the
        // cast.
        Object object;
        switch (switchId) {
            case 0:
                object = new HomeDataSource(
                        (NewsRepository)firstProvider.get(),
                        (IconRepository)secondProvider.get(),
                        (PresetQueries)thirdProvider.get()
                );
                break;
            case 1:
                // Case 1 takes a HomeDataSource, the type that case 0 builds.
                object = new NewsViewModel(
                        (HomeDataSource)firstProvider.get(),
                        (SubscriptionQueries)secondProvider.get(),
                     (SystemParameterQueries) thirdProvider.get());
                break;
            case 2:
                object = new LabelListViewModel(
                        (LabelRepository)firstProvider.get(),
                        (SubscriptionQueries)secondProvider.get(),
                        (IncomeRepository) thirdProvider.get()
                );
                break;
            case 3:
                object = new PaymentMethodsViewModel(
                        (PaymentMethodQueries)firstProvider.get(),
                        (SubscriptionQueries)secondProvider.get(),
                        (IncomeRepository)thirdProvider.get()
                );
                break;
            default:
                // Any id above 3, or any negative id, lands here.
                object = new SubscriptionIncomeViewModel(
                        (IncomeRepository)firstProvider.get(),
                        (CurrencyRepository)secondProvider.get(),
                     (SystemParameterQueries)thirdProvider.get());
                break;
        }
        return object;
    }
}
