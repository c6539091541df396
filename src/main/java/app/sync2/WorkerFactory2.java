package app.sync2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;

public final class WorkerFactory2 extends j2.h0_2 {

    public final Map<Class<?>, javax.inject.Provider> workers;

    public WorkerFactory2(final com.google.common.collect.ImmutableMap workers) {
        this.workers = workers;
    }

    @Override
    public ListenableWorker a(final Context appContext, final String workerClassName, final WorkerParameters workerParameters) {
        try {
            // Takes the first entry whose key is the named class or a subtype of it. When several
            // keys match, map iteration order decides which one wins.
            final Map.Entry<Class<?>, javax.inject.Provider> entry = workers.entrySet()
                    .stream()
                    .filter(e -> {
                        try {
                            Class<?> workerClass = Class.forName(workerClassName);
                            return workerClass.isAssignableFrom(e.getKey());
                        } catch (final ClassNotFoundException ignored) {
                            return false;
                        }
                    })
                    .findFirst()
                    .orElse(null);
            // The catch below also swallows this, as well as a provider result that is not an
            // WorkerFactory. Every such case returns null.
            if (entry == null) {
                throw new IllegalArgumentException("could not find worker: " + workerClassName);
            }
            final javax.inject.Provider provider = entry.getValue();
            final WorkerCreator workerCreator = (WorkerCreator) provider.get();
            return ((WorkerFactory) workerCreator).createWorker(workerParameters);
        } catch (Exception ignored) {
            // Any failure falls through to null so that the default factory can be used
        }
        return null;
    }
}
