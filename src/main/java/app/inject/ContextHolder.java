package app.inject;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Provides the Application the object graph was built for.
 */
public final class ContextHolder implements Factory<Application> {
    public final Application application;

    public ContextHolder(Application application) {
        this.application = application;
    }

    @Override
    public Application get() {
        return application;
    }
}
