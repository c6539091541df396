/*
 * A Dagger factory that builds a new MainViewModel on every get call, pulling one instance from
 * each of its ten providers. Provider order is positional: providerOne supplies the
 * CurrencyRepository. The rest follow in order: system parameters, cloud notifications, cloud sync
 * operations, subscriptions, incomes, payment methods, labels and presets, with icons from
 * providerTen. Nothing is cached here, so whether repositories are shared depends on what the
 * providers return.
 */
package app.drawer;

import app.repository.CloudNotificationRepository;
import app.repository.CloudSyncOperationRepository;
import app.repository.CurrencyRepository;
import app.repository.IconRepository;
import app.repository.IncomeRepository;
import app.repository.LabelRepository;
import app.repository.PaymentMethodQueries;
import app.repository.PresetQueries;
import app.repository.SubscriptionQueries;
import app.repository.SystemParameterQueries;

public final class StateProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider providerEight;
    public final javax.inject.Provider providerFive;
    public final javax.inject.Provider providerFour;
    public final javax.inject.Provider providerNine;
    public final javax.inject.Provider providerOne;
    public final javax.inject.Provider providerSeven;
    public final javax.inject.Provider providerSix;
    public final javax.inject.Provider providerTen;
    public final javax.inject.Provider providerThree;
    public final javax.inject.Provider providerTwo;

    /**
     * Providers must be passed in the order get consumes them; a mismatch fails with
     * ClassCastException only when get casts the result.
     */
    public StateProviderFactory(javax.inject.Provider providerOne, javax.inject.Provider providerTwo, javax.inject.Provider providerThree, javax.inject.Provider providerFour, javax.inject.Provider providerFive, javax.inject.Provider providerSix, javax.inject.Provider providerSeven, javax.inject.Provider providerEight, javax.inject.Provider providerNine, javax.inject.Provider providerTen) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
        this.providerFour = providerFour;
        this.providerFive = providerFive;
        this.providerSix = providerSix;
        this.providerSeven = providerSeven;
        this.providerEight = providerEight;
        this.providerNine = providerNine;
        this.providerTen = providerTen;
    }

    @Override
    public final Object get() {
        // Each call builds a fresh view model; two calls give two instances that share
        // repositories only if the providers return the same objects.
        return new MainViewModel((CurrencyRepository) this.providerOne.get(), (SystemParameterQueries) this.providerTwo.get(), (CloudNotificationRepository) this.providerThree.get(), (CloudSyncOperationRepository) this.providerFour.get(), (SubscriptionQueries) this.providerFive.get(), (IncomeRepository) this.providerSix.get(), (PaymentMethodQueries) this.providerSeven.get(), (LabelRepository) this.providerEight.get(), (PresetQueries) this.providerNine.get(), (IconRepository) this.providerTen.get());
    }
}
