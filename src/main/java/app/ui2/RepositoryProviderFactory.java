/*
 * Dagger factory that builds a new IconPickerViewModel on each get call, taking an IconRepository
 * from the first provider and PresetQueries from the second.
 */
package app.ui2;

import app.repository.IconRepository;
import app.repository.PresetQueries;

public final class RepositoryProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    public RepositoryProviderFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // The casts throw ClassCastException if either provider yields another type.
        return new IconPickerViewModel((IconRepository) this.firstProvider.get(), (PresetQueries) this.secondProvider.get());
    }
}
