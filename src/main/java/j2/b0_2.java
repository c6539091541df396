/*
 * Wraps a builder for repeating work: the constructor fixes the worker class and the repeat
 * interval with its unit, and a() builds the request from them.
 */
package j2;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

/** WorkManager's PeriodicWorkRequest.Builder under its minified name. */
public final class b0_2 {
    private final PeriodicWorkRequest.Builder builder;

    public b0_2(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
        this.builder = new PeriodicWorkRequest.Builder(workerClass, repeatInterval, repeatIntervalTimeUnit);
    }

    /** build */
    public PeriodicWorkRequest a() {
        return builder.build();
    }
}
