package sync;

import androidx.work.Configuration;

/**
 * The WorkManager configuration built from a SyncConfigBuilder: workers are created by its
 * worker factory.
 */
public final class SyncConfiguration {
    public final Configuration configuration;

    public SyncConfiguration(SyncConfigBuilder builder) {
        this.configuration = new Configuration.Builder().setWorkerFactory(builder.workerFactory).build();
    }
}
