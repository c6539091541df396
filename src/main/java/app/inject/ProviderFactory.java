package app.inject;

import app.provider.ProviderRef;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Wraps a provider so that it creates its value once and then returns that same value.
 */
public final class ProviderFactory {
    private ProviderFactory() {
    }

    @SuppressWarnings("unchecked")
    public static ProviderRef of(Provider<?> delegate) {
        Provider<Object> single = DoubleCheck.provider((Provider<Object>) delegate);
        return single::get;
    }
}
