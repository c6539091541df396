package sync;

import androidx.work.WorkerFactory;

/**
 * Collects the settings of the app's WorkManager before SyncConfiguration is built from them.
 */
public final class SyncConfigBuilder {
    public WorkerFactory workerFactory;
}
