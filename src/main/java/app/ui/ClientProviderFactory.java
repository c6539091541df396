/*
 * Dagger factory that builds a new PasscodeSetupViewModel on each get() call, taking its
 * SystemParameterQueries from the injected provider.
 */
package app.ui;

import app.repository.SystemParameterQueries;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientProviderFactory implements Factory {
    public final Provider provider;

    public ClientProviderFactory(Provider provider) {
        this.provider = provider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return new PasscodeSetupViewModel((SystemParameterQueries) this.provider.get());
    }
}
