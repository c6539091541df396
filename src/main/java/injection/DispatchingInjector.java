package injection;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Injects an instance with the injector factory bound to its class. The map holds, for each
 * class, a provider of an AndroidInjector.Factory; a new injector is created on every call.
 */
public final class DispatchingInjector implements AndroidInjector<Object> {
    public final Map<?, ?> injectorFactories;

    public DispatchingInjector(Map<?, ?> injectorFactories) {
        this.injectorFactories = injectorFactories;
    }

    /**
     * Fails when no factory is bound to the instance's class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void inject(Object instance) {
        Object provider = injectorFactories.get(instance.getClass());
        if (provider == null) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getName());
        }
        AndroidInjector.Factory<Object> factory = (AndroidInjector.Factory<Object>) ((Provider<?>) provider).get();
        factory.create(instance).inject(instance);
    }
}
