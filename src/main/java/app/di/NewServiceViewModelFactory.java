package app.di;

import app.repository.CurrencyRepository;
import app.viewmodel.NewServiceViewModel;

/**
 * Builds a new NewServiceViewModel on each get(), from the currency repository provider.
 */
public final class NewServiceViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider provider;

    public NewServiceViewModelFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new NewServiceViewModel((CurrencyRepository) this.provider.get());
    }
}
