package app.ui;

import app.repository.SystemParameterQueries;
import ja.b_2;
import javax.inject.Provider;

public final class ClientProviderFactory implements b_2 {
    public final Provider provider;

    public ClientProviderFactory(Provider provider) {
        this.provider = provider;
    }

    @Override // ja.b_2
    public final Object get() {
        // Builds a fresh view model on every call. A provider value of another type throws
        // ClassCastException.
        return new PasscodeSetupViewModel((SystemParameterQueries) this.provider.get());
    }
}
