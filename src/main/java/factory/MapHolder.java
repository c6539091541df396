package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * The ViewModelProvider.Factory that the injected screens get: each view model comes from the
 * provider bound to its class in the injection graph's map (or to a subclass of it).
 */
public final class MapHolder implements ViewModelProvider.Factory {
    public final Map<Class<?>, Provider<?>> providers;

    public MapHolder(Map providers) {
        this.providers = providers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<?> provider = providers.get(modelClass);
        if (provider == null) {
            for (Map.Entry<Class<?>, Provider<?>> entry : providers.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        return (T) provider.get();
    }
}
