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

/**
 * Builds a new MainViewModel on each get(), taking one dependency from each provider.
 */
public final class StateProviderFactory implements ja.b_2 {
    public final ka.a_2 providerEight;
    public final ka.a_2 providerFive;
    public final ka.a_2 providerFour;
    public final ka.a_2 providerNine;
    public final ka.a_2 providerOne;
    public final ka.a_2 providerSeven;
    public final ka.a_2 providerSix;
    public final ka.a_2 providerTen;
    public final ka.a_2 providerThree;
    public final ka.a_2 providerTwo;

    public StateProviderFactory(ka.a_2 providerOne, ka.a_2 providerTwo, ka.a_2 providerThree, ka.a_2 providerFour, ka.a_2 providerFive, ka.a_2 providerSix, ka.a_2 providerSeven, ka.a_2 providerEight, ka.a_2 providerNine, ka.a_2 providerTen) {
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
        // Provider order is fixed. Providers one to ten map to currency, system parameters, cloud
        // notifications, sync operations, subscriptions, incomes, payment methods, labels, presets
        // and icons. Swapping two providers fails only at runtime, with a ClassCastException.
        return new MainViewModel((CurrencyRepository) this.providerOne.get(), (SystemParameterQueries) this.providerTwo.get(), (CloudNotificationRepository) this.providerThree.get(), (CloudSyncOperationRepository) this.providerFour.get(), (SubscriptionQueries) this.providerFive.get(), (IncomeRepository) this.providerSix.get(), (PaymentMethodQueries) this.providerSeven.get(), (LabelRepository) this.providerEight.get(), (PresetQueries) this.providerNine.get(), (IconRepository) this.providerTen.get());
    }
}
